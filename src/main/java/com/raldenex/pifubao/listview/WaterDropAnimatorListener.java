/*
 * Forwards each frame of a ValueAnimator to a WaterDropView by reading the animated value as a
 * Float and passing it to setAnimationValue.
 */
package com.raldenex.pifubao.listview;

import android.animation.ValueAnimator;

class WaterDropAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	final WaterDropView waterDropView;

	WaterDropAnimatorListener(WaterDropView view) {
		super();
		waterDropView = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		float f = ((Float) animator.getAnimatedValue()).floatValue();
		waterDropView.setAnimationValue(f);
	}
}
