package com.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lib.with.vtil.ViewFinder;
import com.lib.with.vtil.ViewWrap;
import com.mcu.game.cross.quiz.free.R;

/**
 * A modal panel over a dimmed screen. It finds its standard parts itself: the dimmed outside,
 * close (ditClose), option one (ditYes), option two (ditNo), title (ditTitle) and message
 * (ditMessage); a part its layout lacks is a detached view. The back key calls onCancel.
 */
public class BaseDialog {
	protected Context context;
	protected View rootView;
	protected ViewGroup root;
	protected Dialog dialog;
	private final FrameLayout frame;

	protected ViewWrap.Wrapper outsideView, closeView, optionOneView, optionTwoView, titleView, messageView;
	protected ViewWrap.Wrapper closeButton, firstButton, secondButton, thirdButton, titleText, messageText;

	public BaseDialog(Context context, int layout, int mode) {
		this.context = context;
		frame = new FrameLayout(context);
		rootView = LayoutInflater.from(context).inflate(layout, frame, false);
		root = (ViewGroup) rootView;
		frame.addView(rootView, new FrameLayout.LayoutParams(rootView.getLayoutParams().width,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		rootView.setClickable(true);
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		applyColor(mode == 2 ? 80 : 55);
		dialog.setOnKeyListener((d, keyCode, event) -> {
			if (keyCode != KeyEvent.KEYCODE_BACK) return false;
			if (event.getAction() == KeyEvent.ACTION_UP) onCancel();
			return true;
		});

		outsideView = new ViewWrap.Wrapper(context, frame);
		closeView = part(R.id.ditClose);
		optionOneView = part(R.id.ditYes);
		optionTwoView = part(R.id.ditNo);
		titleView = part(R.id.ditTitle);
		messageView = part(R.id.ditMessage);
		closeButton = outsideView;
		firstButton = closeView;
		secondButton = optionOneView;
		thirdButton = optionTwoView;
		titleText = titleView;
		messageText = messageView;
	}
	private ViewWrap.Wrapper part(int id) {
		View v = rootView.findViewById(id);
		return new ViewWrap.Wrapper(context, v != null ? v : new View(context));
	}

	/** A tap on the dimmed outside cancels, unless the subclass gives the outside its own action. */
	public void initDialog() {
		outsideView.setOnClick(this::onCancel);
	}
	public void initViews() { initDialog(); }

	/** The back key; by default it closes the panel. */
	public void onCancel() {
		onBackKey();
	}
	/** The back key under YesNoView's name. */
	public void onBackKey() {
		dismiss();
	}

	public BaseDialog show() {
		dialog.show();
		return this;
	}
	public void dismiss() {
		if (dialog.isShowing()) dialog.dismiss();
	}
	public void close() { dismiss(); }

	// ---------------------------------------------------------------- look
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
	}
	/** Panel size in dp. */
	public void resize(int width, int height) {
		ViewGroup.LayoutParams params = rootView.getLayoutParams();
		params.width = dp(width);
		params.height = dp(height);
		rootView.setLayoutParams(params);
	}
	/** Panel width as a percentage of the screen width. */
	public void applyStyle(int percent) {
		ViewGroup.LayoutParams params = rootView.getLayoutParams();
		params.width = context.getResources().getDisplayMetrics().widthPixels * percent / 100;
		rootView.setLayoutParams(params);
	}
	/** How dark the outside is, as a percentage. */
	public void applyColor(int percent) {
		frame.setBackgroundColor((255 * percent / 100) << 24);
	}
	/** Moves the panel from the centre by the given dp. */
	public void setOffset(int x, int y) {
		rootView.setTranslationX(dp(x));
		rootView.setTranslationY(dp(y));
	}
	public void setTitleRes(int text) {
		titleView.setText(context.getString(text));
	}
	public void setTextRes(int text) {
		messageView.setText(context.getString(text));
	}

	// ---------------------------------------------------------------- keyboard
	public void requestInput(ViewFinder.Holder input) {
		View edit = input.getEditText();
		edit.requestFocus();
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edit, 0);
	}
	public void hideKeyboard() {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(frame.getWindowToken(), 0);
	}
}
