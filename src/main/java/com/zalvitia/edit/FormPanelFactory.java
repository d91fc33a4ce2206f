/*
 * Builds a three-field form dialog on BasePanel, with three labels (body1 to body3) each paired
 * with an input (input1 to input3), and hands the result to FormPanelListener. Callers chain
 * create, setListener and either setFirstValues or setAllValues. The action view submits, the
 * close view cancels and the back key reports without closing. Each route runs finish, which plays
 * a click and calls the listener. Except on back, finish also hides the keyboard and dismisses the
 * panel.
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

public class FormPanelFactory {
	public static class FormPanel extends BasePanel {
		public interface FormPanelListener {
			/**
			 * The result is 1 with the three input texts on submit, 0 on close and 9 on back. In
			 * the last two cases all three names are null.
			 */
			public void onResult(int result, String name1, String name2, String name3);
		}

		FormPanelListener listener;
		ViewWrap.Wrapper body1;
		ViewWrap.Wrapper input1;
		ViewWrap.Wrapper body2;
		ViewWrap.Wrapper input2;
		ViewWrap.Wrapper body3;
		ViewWrap.Wrapper input3;

		private FormPanel(final Context context) {
			super(context, R.layout.dit_edit13_3, 0);
			setup();
			ThemeResourceIds style = ThemeResources.getIds(context);
			headerView.setOnClick(new ViewWrap.Wrapper.ClickAction() {
				@Override
				public void onClick() {
					// do nothing
				}
			});
			closeView.setOnClick(new ViewWrap.Wrapper.ClickAction() {
				@Override
				public void onClick() {
					finish(0, true, null, null, null);
				}
			});
			middleView.hide();
			body1 = ViewWrap.find(context, root, R.id.groBody1).setTextColor(style.getThemeBodyContent());
			input1 = ViewWrap.find(context, root, R.id.groEdit1).setTextColor(style.getThemeBodyContent());
			body2 = ViewWrap.find(context, root, R.id.groBody2).setTextColor(style.getThemeBodyContent());
			input2 = ViewWrap.find(context, root, R.id.groEdit2).setTextColor(style.getThemeBodyContent());
			body3 = ViewWrap.find(context, root, R.id.groBody3).setTextColor(style.getThemeBodyContent());
			input3 = ViewWrap.find(context, root, R.id.groEdit3).setTextColor(style.getThemeBodyContent());
			// On submit, name1 is the first input's text and must be non-empty. name2 and name3
			// are passed as read and may be empty.
			actionView.setOnClick(new ViewWrap.Wrapper.ClickAction() {
				@Override
				public void onClick() {
					String name = input1.getText();
					// only the first field is required
					if (TextUtil.isNotEmpty(name)) {
						dismiss();
						finish(1, true, name, input2.getText(), input3.getText());
					} else {
						Toaster.make(context, ResStrings.get(context, R.string.mcu_please_enter_a_value)).show();
					}
				}
			});
			// The three labels are registered with the view registry alongside the title and
			// action views. The inputs are not registered.
			ViewRegistry.get(context).register(titleView).register(body1).register(body2).register(body3)
					.register(actionView);
		}

		private void finish(int result, boolean finish, String name1, String name2, String name3) {
			SoundManager.get(context).playClick();
			if (listener != null) {
				listener.onResult(result, name1, name2, name3);
			}
			if (finish) {
				hideKeyboard();
				dismiss();
			}
		}

		@Override
		public void onBack() {
			finish(9, false, null, null, null);
		}

		public FormPanel setListener(FormPanelListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * name1 to name3 here are the label texts for the three fields, not input values. The
		 * first input receives focus.
		 */
		public FormPanel setFirstValues(String title, String body, String name1, String name2, String name3) {
			titleView.setText(title);
			actionView.setText(body);
			body1.setText(name1);
			body2.setText(name2);
			body3.setText(name3);
			focusInput(input1);
			return this;
		}

		/**
		 * Labels are applied first and the inputs filled afterwards, so focus has already been
		 * requested on input1 when its text is set.
		 */
		public FormPanel setAllValues(String title, String body, String name1, String name2, String name3,
				String value1, String value2, String value3) {
			setFirstValues(title, body, name1, name2, name3);
			input1.setText(value1);
			input2.setText(value2);
			input3.setText(value3);
			return this;
		}
	}

	public static FormPanel create(Context context) {
		return new FormPanel(context);
	}

	private FormPanelFactory() {
	}
}
