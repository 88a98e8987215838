/*
 * Animation listener that copies each animated Float into the header's mAnimatorValue and
 * invalidates the header so it redraws; the animator must produce Float values.
 */
package com.raldenex.pifubao;

import android.animation.ValueAnimator;

class HeaderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	final PtrMDHeader header;
	
	HeaderAnimatorListener(PtrMDHeader header) {
		this.header = header;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		header.mAnimatorValue = (Float)animation.getAnimatedValue();
		header.invalidate();
	}

}
