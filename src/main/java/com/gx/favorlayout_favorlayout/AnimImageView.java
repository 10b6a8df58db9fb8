/*
 * Abstract ImageView base that stores a float value and an animation-ended flag, and requires
 * subclasses to supply a color setter; this class only keeps these values and does not act on
 * them.
 */
package com.gx.favorlayout_favorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class AnimImageView extends ImageView {
	/**
	 * Package-private with only a setter, so same-package subclasses read it directly.
	 */
	boolean animEnded;
	private float value;

	public abstract void setColor(int color);

	public void setAnimEnded(boolean animEnded) {
		this.animEnded = animEnded;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public AnimImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AnimImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimImageView(Context context) {
		super(context);
	}

}
