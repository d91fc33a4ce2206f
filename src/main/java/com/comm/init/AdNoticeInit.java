/*
 * Runs app start-up work, then registers three fixed Korean help notices about ads, ad removal and
 * complaints. Callers get a setup object from getSetup and call showAdNotices on it, which
 * initializes the config store, starts sync, logs an event and then adds the notices.
 */
package com.comm.init;

import android.content.Context;

import com.base.cont.ConfigStore;
import com.comm.fire.EventTracker;
import com.comm.fire.FireSync;
import com.comm.fire.NoticeBoard;

public class AdNoticeInit {

	private static AdNoticeInit instance;

	private AdNoticeInit() {

	}

	private AdNoticeSetup createSetup(Context context) {
		return new AdNoticeSetup(context);
	}

	/**
	 * Creates the outer instance once, because the inner AdNoticeSetup needs one, and returns a
	 * new setup on each call.
	 */
	public static AdNoticeSetup getSetup(Context context) {
		if (instance == null) instance = new AdNoticeInit();
		return instance.createSetup(context);
	}

	public class AdNoticeSetup {

		private Context context;

		private AdNoticeSetup(Context context) {
			this.context = context;
		}

		public AdNoticeSetup showAdNotices() {
			ConfigStore.get(context).initialize();
			FireSync.get(context).start(null);
			EventTracker.from(context).logEvent("UProjectInit", "None", null);
			// All three notices use group 1 with ids 1 to 3, and each has a title, a body and a
			// short answer line.
			NoticeBoard.from(context).addNotice(1, 1, "광고가 너무 많이 나와요",
					"광고가 많이 나와서 불편하셨나요? "
							+ "저희 앱은 무료이기 때문에, 광고가 "
							+ "없으면, 시스템을 운영할 수가 없습니다."
							+ "\n게임 종료 이후에 1번만 발생하니, "
							+ "조금만 기다려 주세요. " + "감사합니다.",
					"조금만 기다려 주세요.");
			NoticeBoard.from(context).addNotice(1, 2, "광고를 제거할 수 없나요?",
					"광고 제거를 원하시나요? " + "메뉴에서 광고제거 버튼을 눌러, 유료 "
							+ "결제를 하시면 광고를 모두 제거할 수 있습니다. " + "감사합니다.",
					"유료 구매를 하시면 됩니다.");
			NoticeBoard.from(context).addNotice(1, 3, "불만 있으신가요?",
					"오른쪽 위의 버튼을 눌러 불만 제보를 해 주세요. 감사합니다.", "불만 제보를 해 주세요.");
			return this;
		}

	}

}
