package com.lib.with.vtil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.fram.anim.AnimBuilder;

import java.util.ArrayList;

/**
 * Finds views and wraps them in a chainable handle. A handle stands for one view; when that view is
 * a group, text calls go to its first TextView, sub-text calls to its second and image calls to its
 * first ImageView.
 */
public class ViewFinder {

	protected ViewFinder() { }

	public static ViewWrap.Wrapper find(Context context, View parent, int id) {
		return new ViewWrap.Wrapper(context, parent.findViewById(id));
	}
	public static ViewWrap.Wrapper group(Context context, View parent, int id) {
		return find(context, parent, id);
	}
	public static ViewWrap.Wrapper findGroup(Context context, View parent, int id) {
		return find(context, parent, id);
	}
	public static ViewWrap.Wrapper layout(Context context, View parent, int id) {
		return find(context, parent, id);
	}
	public static ViewGroup findLayout(Context context, View parent, int id) {
		return parent.findViewById(id);
	}
	public static ViewWrap.Wrapper findByName(Context context, View parent, String name) {
		return find(context, parent, context.getResources().getIdentifier(name, "id", context.getPackageName()));
	}

	// Compound controls. The handle is on the outer group, which reaches the inner
	// text and button by the group rules; the inner button passes its taps to the group.
	public static ViewWrap.Wrapper combo(Context context, View parent, int group, int inner, int text, int button) {
		return button(context, parent, group, button);
	}
	public static ViewWrap.Wrapper text(Context context, View parent, int group, int text) {
		return find(context, parent, group);
	}
	public static ViewWrap.Wrapper button(Context context, View parent, int group, int button) {
		parent.findViewById(button).setClickable(false);
		return find(context, parent, group);
	}

	/**
	 * The one view handle. Every setter returns the handle itself, typed as the handle class that
	 * all the other handle names extend, so a chain keeps whichever name the caller uses.
	 */
	public static class Holder {
		public interface OnClick { void onClick(); }
		public interface OnLongClick { boolean onLongClick(); }
		public interface OnAnimationEnd { boolean onEnd(); }
		/** The smallest text size in sp that setTextSize applies. */
		public static final int READABLE_SIZE = 10;

		protected Context context;
		protected View view;
		private int tag;
		private int soundType;

		public Holder(Context context, View view) {
			this.context = context;
			this.view = view;
		}

		protected ViewWrap.Wrapper self() {
			return (ViewWrap.Wrapper) this;
		}
		public View getView() {
			return view;
		}

		// ---------------------------------------------------------------- children
		private TextView textAt(int index) {
			ArrayList<TextView> found = new ArrayList<>();
			collectTexts(view, found);
			return found.size() > index ? found.get(index) : null;
		}
		/** A TextView tagged "title" is the title part; the text parts are the other TextViews. */
		private static void collectTexts(View v, ArrayList<TextView> found) {
			if (v instanceof TextView) {
				if (!"title".equals(v.getTag())) found.add((TextView) v);
			} else if (v instanceof ViewGroup) {
				ViewGroup g = (ViewGroup) v;
				for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), found);
			}
		}
		private static ImageView findImage(View v) {
			if (v instanceof ImageView) return (ImageView) v;
			if (v instanceof ViewGroup) {
				ViewGroup g = (ViewGroup) v;
				for (int i = 0; i < g.getChildCount(); i++) {
					ImageView found = findImage(g.getChildAt(i));
					if (found != null) return found;
				}
			}
			return null;
		}
		public ImageView getImageView() {
			return findImage(view);
		}
		public EditText getEditText() {
			TextView t = textAt(0);
			return t instanceof EditText ? (EditText) t : null;
		}

		/** A resource id (package byte 0x7f or 0x01) is resolved; anything else is taken as ARGB. */
		protected int colorOf(int value) {
			int pkg = value >>> 24;
			return pkg == 0x7f || pkg == 0x01 ? context.getColor(value) : value;
		}

		// ---------------------------------------------------------------- visibility
		public ViewWrap.Wrapper setVisibility(int visibility) {
			view.setVisibility(visibility);
			return self();
		}
		public ViewWrap.Wrapper show() {
			return setVisibility(View.VISIBLE);
		}
		public ViewWrap.Wrapper hide() {
			return setVisibility(View.GONE);
		}
		public ViewWrap.Wrapper disable() {
			view.setEnabled(false);
			view.setClickable(false);
			return self();
		}

		// ---------------------------------------------------------------- touch
		/** Pressed feedback: the view dims while it is held. */
		public ViewWrap.Wrapper enablePress() {
			view.setClickable(true);
			view.setOnTouchListener((v, e) -> {
				v.setAlpha(e.getActionMasked() == android.view.MotionEvent.ACTION_DOWN ? 0.6f : 1f);
				return false;
			});
			return self();
		}
		public ViewWrap.Wrapper clickable() {
			view.setClickable(true);
			return self();
		}
		public ViewWrap.Wrapper setSoundType(int type) {
			soundType = type;
			return self();
		}
		public ViewWrap.Wrapper setOnClick(OnClick listener) {
			view.setOnClickListener(v -> {
				if (soundType > 0) v.playSoundEffect(android.view.SoundEffectConstants.CLICK);
				listener.onClick();
			});
			return self();
		}
		public ViewWrap.Wrapper setOnTap(OnClick listener) { return setOnClick(listener); }
		public ViewWrap.Wrapper setOnPress(OnClick listener) { return setOnClick(listener); }
		public ViewWrap.Wrapper setClickListener(OnClick listener) { return setOnClick(listener); }
		public ViewWrap.Wrapper setOnLongClick(OnLongClick listener) {
			view.setOnLongClickListener(v -> listener.onLongClick());
			return self();
		}

		// ---------------------------------------------------------------- text
		public ViewWrap.Wrapper setText(String text) {
			TextView t = textAt(0);
			if (t != null) t.setText(text);
			return self();
		}
		/** A number is shown as its digits. */
		public ViewWrap.Wrapper setText(int number) {
			return setText(String.valueOf(number));
		}
		public ViewWrap.Wrapper setSubText(String text) {
			TextView t = textAt(1);
			if (t != null) t.setText(text);
			return self();
		}
		public ViewWrap.Wrapper setTitle(String text) {
			View title = view.findViewWithTag("title");
			if (title instanceof TextView) ((TextView) title).setText(text);
			else setText(text);
			return self();
		}
		public String getText() {
			TextView t = textAt(0);
			return t == null ? "" : t.getText().toString();
		}
		public ViewWrap.Wrapper setHint(String hint) {
			textAt(0).setHint(hint);
			return self();
		}
		/** Size in sp; a size below READABLE_SIZE keeps the layout's size. */
		public ViewWrap.Wrapper setTextSize(int size) {
			if (size >= READABLE_SIZE) textAt(0).setTextSize(size);
			return self();
		}
		public ViewWrap.Wrapper setTextColor(int color) {
			TextView t = textAt(0);
			if (t != null) t.setTextColor(colorOf(color));
			return self();
		}
		public ViewWrap.Wrapper setTextStyle(int color) { return setTextColor(color); }
		public ViewWrap.Wrapper setSubTextColor(int color) {
			TextView t = textAt(1);
			if (t != null) t.setTextColor(colorOf(color));
			return self();
		}
		public ViewWrap.Wrapper setSubTextStyle(int color) { return setSubTextColor(color); }
		public ViewWrap.Wrapper setTextColorRes(int colorRes) { return setTextColor(colorRes); }
		public ViewWrap.Wrapper singleLine() {
			TextView t = textAt(0);
			t.setSingleLine(true);
			t.setEllipsize(TextUtils.TruncateAt.END);
			return self();
		}
		public ViewWrap.Wrapper setTypeface(Typeface typeface) {
			ArrayList<TextView> found = new ArrayList<>();
			collectTexts(view, found);
			for (TextView t : found) t.setTypeface(typeface);
			return self();
		}

		// ---------------------------------------------------------------- images
		/** The image of the view; a view with no image takes it as its background. */
		public ViewWrap.Wrapper setImage(int drawable) {
			ImageView image = getImageView();
			if (image != null) image.setImageResource(drawable);
			else view.setBackgroundResource(drawable);
			return self();
		}
		public ViewWrap.Wrapper setImageRes(int drawable) { return setImage(drawable); }
		public ViewWrap.Wrapper setDrawable(int drawable) { return setImage(drawable); }
		/** An icon goes into the image view, or left of the text when there is none. */
		public ViewWrap.Wrapper setIcon(int drawable) {
			ImageView image = getImageView();
			if (image != null) image.setImageResource(drawable);
			else textAt(0).setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
			return self();
		}
		public ViewWrap.Wrapper setIconRes(int drawable) { return setIcon(drawable); }
		/** The frame is the background of the image view. */
		public ViewWrap.Wrapper setFrameRes(int drawable) {
			ImageView image = getImageView();
			(image != null ? image : view).setBackgroundResource(drawable);
			return self();
		}
		public ViewWrap.Wrapper setTint(int color) {
			ImageView image = getImageView();
			if (image != null) image.setImageTintList(ColorStateList.valueOf(colorOf(color)));
			else view.setBackgroundTintList(ColorStateList.valueOf(colorOf(color)));
			return self();
		}

		// ---------------------------------------------------------------- background
		public ViewWrap.Wrapper setBackground(int drawable) {
			view.setBackgroundResource(drawable);
			return self();
		}
		public ViewWrap.Wrapper setBackgroundRes(int drawable) { return setBackground(drawable); }
		public ViewWrap.Wrapper setBackgroundColor(int color) {
			view.setBackgroundColor(colorOf(color));
			return self();
		}
		public ViewWrap.Wrapper setPadding(int padding) {
			view.setPadding(padding, padding, padding, padding);
			return self();
		}
		public ViewWrap.Wrapper setBorder(int width, int color, float radius) {
			GradientDrawable border = new GradientDrawable();
			border.setStroke(width, colorOf(color));
			border.setCornerRadius(radius);
			view.setBackground(border);
			return self();
		}

		// ---------------------------------------------------------------- tag
		public ViewWrap.Wrapper setTag(int tag) {
			this.tag = tag;
			return self();
		}
		public int getTag() {
			return tag;
		}

		// ---------------------------------------------------------------- text place and image address
		/** Where the text sits in its view, as android.view.Gravity flags (3 = left). */
		public ViewWrap.Wrapper setTextLayout(int gravity) {
			textAt(0).setGravity(gravity | android.view.Gravity.CENTER_VERTICAL);
			return self();
		}
		public ViewWrap.Wrapper setSubTextLayout(int gravity) {
			textAt(1).setGravity(gravity | android.view.Gravity.CENTER_VERTICAL);
			return self();
		}
		/** The image from a local address (file, content or android.resource); nothing is fetched from the network. */
		public ViewWrap.Wrapper setImageUrl(String url) {
			getImageView().setImageURI(android.net.Uri.parse(url));
			return self();
		}

		// ---------------------------------------------------------------- styles, place and animation
		public ViewWrap.Wrapper setBackgroundStyle(int drawable) { return setBackground(drawable); }
		/** The background of the first text. */
		public ViewWrap.Wrapper setTextBackground(int drawable) {
			textAt(0).setBackgroundResource(drawable);
			return self();
		}
		public ViewWrap.Wrapper setTitleColor(int color) { return setTextColor(color); }
		/** A switch: a view the user taps to turn something on or off. */
		public ViewWrap.Wrapper asSwitch() { return clickable(); }
		/** The view's place in its window. */
		public int getPosX() {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			return at[0];
		}
		public int getPosY() {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			return at[1];
		}
		/** Plays the animation; end (may be null) is told once its time is over. */
		public ViewWrap.Wrapper animate(Animation anim, OnAnimationEnd end) {
			view.startAnimation(anim);
			if (end != null) new Handler(Looper.getMainLooper()).postDelayed(end::onEnd, anim.computeDurationHint());
			return self();
		}
		public ViewWrap.Wrapper animate(AnimBuilder anim, OnAnimationEnd end) { return animate(anim.build(view), end); }
		public ViewWrap.Wrapper startAnimation(Animation anim, OnAnimationEnd end) { return animate(anim, end); }

		// ---------------------------------------------------------------- other names
		public ViewWrap.Wrapper onClick(OnClick listener) { return setOnClick(listener); }
		public ViewWrap.Wrapper background(int drawable) { return setBackground(drawable); }
		public ViewWrap.Wrapper setBackColor(int drawable) { return setBackground(drawable); }
		public ViewWrap.Wrapper textColor(int color) { return setTextColor(color); }

		// ---------------------------------------------------------------- hit test, strokes and more setters
		/** True when the screen point x, y lies on the view. */
		public boolean contains(int x, int y) {
			int[] at = new int[2];
			view.getLocationOnScreen(at);
			return x >= at[0] && y >= at[1] && x < at[0] + view.getWidth() && y < at[1] + view.getHeight();
		}
		/** A new stroke laid over the view; a frame stroke outlines it. */
		public com.lib.view.drawnew.Stroke createStroke(boolean frame) {
			com.lib.view.drawnew.Stroke stroke = new com.lib.view.drawnew.Stroke(frame);
			view.setForeground(stroke);
			return stroke;
		}
		public ViewWrap.Wrapper setBackgroundByName(String drawableName) {
			return setBackground(com.lib.with.util.ResourceFinder.from(context).getDrawableId(drawableName));
		}
		/** The image shown while the view is held down. */
		public ViewWrap.Wrapper setPressedImage(int drawable) {
			ImageView image = getImageView();
			android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
			states.addState(new int[] { android.R.attr.state_pressed }, context.getDrawable(drawable));
			states.addState(new int[0], image.getDrawable());
			image.setImageDrawable(states);
			return self();
		}
		public ViewWrap.Wrapper enableTouch() { return enablePress(); }
		public ViewWrap.Wrapper setFont(int color) { return setSubTextColor(color); }
		/** Plays a step on the view; end, which may be null, hears when it is over. */
		public ViewWrap.Wrapper runAnimator(com.lib.fram.animator.Animations.AnimItem step, OnAnimationEnd end) {
			step.play(view, end == null ? null : end::onEnd);
			return self();
		}
	}

	public static class Item extends Holder {
		public interface ClickAction extends OnClick { }
		public interface LongClickAction extends OnLongClick { }

		public Item(Context context, View view) { super(context, view); }
	}

	public static class Element extends Item {
		public Element(Context context, View view) { super(context, view); }

		public ViewWrap.Wrapper setPressListener(OnClick listener) { return setOnClick(listener); }
	}
}
