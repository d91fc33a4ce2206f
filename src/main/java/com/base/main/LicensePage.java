/*
 * Hosts the license row of the main body. Tapping the row opens a three-text dialog: a title, the
 * notice covering the word meanings, and a link label. Choosing option code 1 in that dialog opens
 * the dictionary's web page through ExternalIntents.
 */
package com.base.main;

import android.content.Context;
import android.view.ViewGroup;

import com.zalvitia.yesno.YesNo13Dialog;
import com.lib.view.views.LayoutView;
import com.lib.with.util.ExternalIntents;
import com.lib.with.vtil.ViewKit;
import com.mcu.game.cross.quiz.free.R;

public class LicensePage {


    private LicensePage(){}


    public static LicenseView create(Context con, ViewGroup parent){
        return new LicenseView(con, parent);
    }


    public static class LicenseView extends LayoutView {

        ViewKit.Holder licenseButton;


        private LicenseView(Context con, ViewGroup parent) {
            super(con, parent, R.layout.main_body_license);
            //groLicense
            licenseButton = ViewKit.find(con, parent, R.id.groLicense)
                    .setOnTap(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            YesNo13Dialog.create(con)
                                    .setListener(new YesNo13Dialog.YesNo13DialogView.YesNo13Listener() {
                                        @Override
                                        public void onOptionSelected(int code) {
                                            // Only code 1 opens the link; other option codes are
                                            // ignored here.
                                            if(code == 1){
                                                ExternalIntents.with(con)
                                                        .openWebLink("https://opendict.korean.go.kr/main")
                                                        .start();
                                            }
                                        }
                                    }).setThreeTexts("License",
                                            "크리에이티브 커먼즈 저작자표시-동일조건변경허락 2.0 대한민국 라이선스\n" +
                                                    "국립국어원(우리말샘)에 의해 창작된 단어의 뜻\n" +
                                                    "(https://opendict.korean.go.kr/main)은 크리에이티브 커먼즈\n" +
                                                    "(https://creativecommons.org/licenses/by-sa/2.0/kr)에 따라 이용할 수 있습니다.",
                                            "바로가기")
                                    .setColorIndex(44)
                                    .setStyleIndex(83).show();
                        }
                    }).setTextColorRes(R.color.white);
        }

        public void load() {

        }
    }
}
