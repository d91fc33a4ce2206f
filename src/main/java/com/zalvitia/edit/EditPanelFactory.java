/*
 * Builds a single-field text entry dialog on top of BasePanel and reports its outcome through
 * EditPanelListener. Callers get an instance from create, then chain setListener and setValues,
 * and optionally setSize, setTitleResId or hideExtra, before showing it. Every exit goes through
 * finish. finish plays a click sound and passes a result code and the entered text to the
 * listener. It then hides the keyboard and dismisses the panel, except when the exit came from the
 * back key.
 */
package com.zalvitia.edit;

import android.content.Context;

import com.comm.init.ThemeResources;
import com.comm.init.ThemeResources.ThemeResourceIds;
import com.comm.init.ViewRegistry;
import com.comm.view.BasePanel;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.ResStrings;
import com.lib.with.util.TextUtil;
import com.lib.with.vtil.Toaster;
import com.lib.with.vtil.ViewWrap;
import com.mcu.game.cross.quiz.free.R;

public class EditPanelFactory {
	public static class EditPanel extends BasePanel {
		/**
		 * The result is 1 with the typed text on submit, 0 with null when the close view is
		 * tapped, and 9 with null on back.
		 */
		public interface EditPanelListener {
			public void onResult(int result, String name);
		}

		EditPanelListener listener;
		ViewWrap.Wrapper input;

		private EditPanel(final Context context) {
			super(context, R.layout.dit_edit11, 0);
			setup();
			headerView.setOnClick(() -> noop());
			closeView.setOnClick(() -> onClose());
			ThemeResourceIds style = ThemeResources.getIds(context);
			input = ViewWrap.find(context, root, R.id.groEdit).setTextColor(style.getThemeBodyContent());
			middleView.hide();
			// Submitting needs non-empty text. An empty field shows a toast and leaves the panel
			// open.
			actionView.setOnClick(new ViewWrap.Wrapper.ClickAction() {
				@Override
				public void onClick() {
					String name = input.getText();
					if (TextUtil.isNotEmpty(name)) {
						dismiss();
						finish(1, true, name);
					} else {
						Toaster.make(context, ResStrings.get(context, R.string.mcu_please_enter_a_value)).show();
					}
				}
			});
			ViewRegistry.get(context).register(titleView).register(extraView).register(actionView);
		}

		private static void noop() {
		}

		private void onClose() {
			finish(0, true, null);
		}

		/**
		 * The finish flag is false only for the back key. That path notifies the listener but does
		 * not hide the keyboard or dismiss the panel here.
		 */
		private void finish(int result, boolean finish, String name) {
			SoundManager.get(context).playClick();
			if (listener != null) {
				listener.onResult(result, name);
			}
			if (finish) {
				hideKeyboard();
				dismiss();
			}
		}

		public EditPanel setSize(int w, int h) {
			super.resize(w, h);
			return this;
		}

		public EditPanel hideExtra() {
			ViewRegistry.get(context).registerAll(extraView);
			return this;
		}

		public EditPanel setTitleResId(int resId) {
			super.setTitleRes(resId);
			return this;
		}

		@Override
		public void onBack() {
			finish(9, false, null);
		}

		public EditPanel setListener(EditPanelListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * If name and hint are both empty, the input keeps whatever text or hint it already had.
		 * In every case the input is then given focus.
		 */
		public EditPanel setValues(String title, String extra, String body, String name, String hint) {
			titleView.setText(title);
			extraView.setText(extra);
			actionView.setText(body);
			// a given value wins over the hint
			if (TextUtil.isNotEmpty(name)) {
				input.setText(name);
			} else if (TextUtil.isNotEmpty(hint)) {
				input.setHint(hint);
			}
			focusInput(input);
			return this;
		}
	}

	public static EditPanel create(Context context) {
		return new EditPanel(context);
	}

	private EditPanelFactory() {
	}
}
