/*
 * Per-frame callback for the integer count-up: it shows the raw integer value and, at fraction 1,
 * resets the view's state so beginRise can start again, then calls the end listener.
 */
package com.raldenex.pifubao;

class RiseIntUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final RiseNumberTextView view;

    RiseIntUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        view.setText(animation.getAnimatedValue().toString());
        if (animation.getAnimatedFraction() >= 1) {
            // 设置状态为已结束
            view.animationState = 0;
            if (view.endListener != null) {
                view.endListener.onEnd();
            }
        }
    }

}
