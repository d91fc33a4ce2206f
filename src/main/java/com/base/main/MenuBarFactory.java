/*
 * Builds an opinion popup with a text field: the user types feedback and the yes button, labelled
 * Send, passes it to OpinionStore. Results reach the listener as codes: 0 from the close button, 1
 * once the send callback returns, whether or not it succeeded, and 9 from a touch outside, which
 * keeps the popup open. bindTexts fills in the title, message and button text and puts input on
 * the field; setOffsets, setTheme and attachClose are chainable adjustments.
 */
package com.base.main;

import android.content.Context;

import com.base.data.FeedbackStore;
import com.comm.fire.OpinionStore;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.comm.view.PopupView;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.ResStrings;
import com.lib.with.util.TextUtil;
import com.lib.with.vtil.Toaster;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class MenuBarFactory {
	private MenuBarFactory() { }
	
	public static MenuBar create( Context context ) {
		return new MenuBar( context );
	}
	//   ======================================== menu bar
	//
	public static class MenuBar extends PopupView {
		public interface MenuBarListener {
			void onAction( int code );
		}
		
		MenuBarListener listener;
		
		private MenuBar(Context context) {
			super(context, R.layout.main_bar_menuoption_dit, 0);
			
			bindViews();
			
			// The top button gets an empty action, so tapping it does nothing.
			topButton.setOnClick( () -> {} );
			closeButton.setOnClick( () -> onDismiss() );
			editButton = ViewFinder.find(context, root, R.id.groEdit).setTextStyle( ThemeResources.getIds(context).getThemeBodyContent() );
			// The no button is hidden, leaving yes as the only way to send.
			noButton.hide();
			yesButton.setOnClick( () -> submitOpinion(context));
			
			
			ViewRegistry.get(context).register( titleView, yesButton );
		}
		
		private void onDismiss() {
			notifyResult( 0, true );
		}
		//   ======================================== request
		//
		
		ViewFinder.Item editButton;
		private void submitOpinion(final Context context) {
			// The keyboard is hidden and the popup dismissed before the text is read. When there
			// is no text, nothing is sent, a toast asks for a value and the listener is not called.
			hideKeyboard();
			dismiss();
			
			String request = editButton.getEditText().getText().toString();
			if ( TextUtil.hasText( request ) ) {
				OpinionStore.get(context).send(request, null, new OpinionStore.Writer.Callback() {
					@Override public void onResult(boolean done, int kind, ArrayList<FeedbackStore.FeedbackRecord> records) {
						// done only chooses between the thank-you and the retry toast; code 1 is
						// reported in both cases.
						Toaster
							.make(context, done ? 
									ResStrings.get(context, R.string.mcu_reflected_thank_you) : 
									ResStrings.get(context, R.string.mcu_failed_to_save_please_try_again_in_a_few_minutes) )
							.show();
						
						notifyResult( 1, true );
					}
				});
		
			} else {
				Toaster.make(context, ResStrings.get(context, R.string.mcu_please_enter_a_value)).show();
			}
		}
		//   ======================================== popup
		//
		
		private void notifyResult( int result, boolean dismiss ) {
			// Plays a click and reports the code; when dismissing it hides the keyboard before
			// closing the popup.
			SoundManager.get(context).playClick();
			
			if (listener != null) listener.onAction( result );
			if (dismiss) {
				hideKeyboard();
				dismiss();
			}
		}
		//   ======================================== offsets
		//
		public MenuBar setOffsets(int xOffset, int yOffset) {
			super.setOffset(xOffset, yOffset);
			return this;
		}
		//   ======================================== close button
		//
		public MenuBar attachClose() {
			// Registers messageView with ViewRegistry and returns this for chaining.
			ViewRegistry.get(context).register( messageView );
			return this;
		}
		
		//   ======================================== theme
		//
		public MenuBar setTheme( int layout ) {
			super.setStyle( layout );
			return this;
		}
		//   ======================================== outside touched
		//
		@Override public void onOutsideTouch() {
			notifyResult( 9, false );
		}

		//   ======================================== listener
		//
		public MenuBar setListener( MenuBarListener listener ) {
			this.listener = listener;
			
			return this;
		}
		//   ======================================== texts
		//
		public MenuBar bindTexts() {
			
			titleView.setText("Opinion");			
			messageView.setText( ResStrings.get(context, R.string.mcu_you_have_an_inconvenience) + "\n" +
					ResStrings.get(context, R.string.mcu_if_you_let_me_know_i_will_reflect_it_as_much_as_possible) + "\n" +
					ResStrings.get(context, R.string.mcu_thank_you) + ".\n" );

			yesButton.setText( "Send" );
			// Input is requested on the edit field last, after all texts are set.
			requestInput( editButton );
			
			return this;
		}
	}
}
