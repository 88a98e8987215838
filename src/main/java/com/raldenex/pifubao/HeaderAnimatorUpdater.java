/*
 * Animation listener that stores each animated Float in the header's mAnimatorValue and
 * invalidates the header so it redraws; the animator must yield Floats.
 */
package com.raldenex.pifubao;

import android.animation.ValueAnimator;

class HeaderAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

	final PtrMDHeader header;
	
	HeaderAnimatorUpdater(PtrMDHeader header) {
		this.header = header;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		header.mAnimatorValue = (Float)animation.getAnimatedValue();
		header.invalidate();
	}

}
