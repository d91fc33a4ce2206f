/*
 * Holds one shared Animation that moves an integer value along curves taken from Tween. Static
 * getAnimation creates the manager and the Animation on first use and rebinds the context on every
 * call. Callers pick a mode and start value with init, then advance with step or jump with
 * setPosition or restart, and read value, offset and finished back. Because the Animation sits in
 * a static field, every caller shares the same position, value and flags.
 */
package com.solvetro.score;

import android.content.Context;

import com.lib.with.util.NumberText;
import com.lib.with.util.Tween;

public class AnimationManager
{
	private static AnimationManager instance;
	private static Animation animation;

	private AnimationManager()
	{
	}

	private Animation createAnimation(Context context)
	{
		return new Animation(context);
	}

	/**
	 * Each call overwrites the stored context, so the shared Animation keeps the context of the
	 * most recent caller.
	 */
	public static Animation getAnimation(Context context)
	{
		if (instance == null)
			instance = new AnimationManager();
		if (animation == null)
			animation = instance.createAnimation(context);
		animation.setContext(context);
		return animation;
	}

	public class Animation
	{
		int position;
		int offset;
		int start;
		int type;
		int value;
		boolean finished;
		Context context;

		private Animation(Context context)
		{
			this.context = context;
		}

		/**
		 * Advances position by one, then recomputes value for the current type. Type 0 samples
		 * Tween at position, type 1 at start minus position, and type 2 at twice start minus
		 * position, but only once position has passed start. Any other type leaves value
		 * unchanged.
		 */
		public Animation step()
		{
			position++;
			if (type == 0)
			{
				value = Tween.get().valueAt(start, position);
			}
			else if (type == 1)
			{
				value = Tween.get().valueAt(start, start - position);
			}
			else if (type == 2)
			{
				if (position > start)
				{
					value = Tween.get().valueAt(start, start + start - position);
				}
			}
			return this;
		}

		public void setPosition(int pos)
		{
			position = pos;
			if (type == 0)
			{
				value = Tween.get().valueAt(start, position);
			}
			else if (type == 1)
			{
				value = Tween.get().valueAt(start, start - position);
			}
			else if (type == 2)
			{
				if (position > start)
				{
					value = Tween.get().valueAt(start, start + start - position);
				}
			}
		}

		/**
		 * Seeds value by type: 0 for type 0, 100 for types 1 and 2, and no change for any other
		 * type. Position and offset are cleared so stepping begins again from zero.
		 */
		public Animation init(int type, int startValue)
		{
			finished = false;
			if (type == 0)
				value = 0;
			else if (type == 1 || type == 2)
				value = 100;
			this.type = type;
			start = startValue;
			position = 0;
			offset = 0;
			return this;
		}

		public void restart()
		{
			position = 0;
			if (type == 0)
			{
				value = Tween.get().valueAt(start, position);
			}
			else if (type == 1)
			{
				value = Tween.get().valueAt(start, start - position);
			}
			else if (type == 2)
			{
				if (start < 0)
				{
					value = Tween.get().valueAt(start, start + start - position);
				}
			}
		}

		public int getPosition()
		{
			return position;
		}

		public int getOffset()
		{
			return offset;
		}

		public int getValue()
		{
			return value;
		}

		public String getValueText()
		{
			return NumberText.of(value).toText();
		}

		public int getScore() { return getValue(); }
		public int getPoint() { return getValue(); }
		public void setPoint(int point) { setValue(point); }
		public void setPercent(int percent) { setValue(percent); }
		public void setCoin(int coin) { setOffset(coin); }

		public boolean isFinished()
		{
			return finished;
		}

		public void setOffset(int offset)
		{
			this.offset = offset;
		}

		public Animation setValue(int value)
		{
			this.value = value;
			return this;
		}

		public void setFinished(boolean finished)
		{
			this.finished = finished;
		}

		protected void setContext(Context context)
		{
			this.context = context;
		}
	}
}
