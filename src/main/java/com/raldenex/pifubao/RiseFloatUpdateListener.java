/*
 * Per-frame callback for the float count-up: it shows each value with two decimals and, on the
 * last frame, marks the view idle and fires its end listener.
 */
package com.raldenex.pifubao;

class RiseFloatUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {

    final RiseNumberTextView view;

    RiseFloatUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(android.animation.ValueAnimator animation) {
        // The animated value is read through toString; 1234.5 is shown as "1234.50".
        float curValue = Float.parseFloat(animation.getAnimatedValue().toString());
        view.setText(view.decimalFormat.format(curValue));
        if (animation.getAnimatedFraction() >= 1) {
            // 设置状态为已结束
            view.animationState = 0;
            if (view.endListener != null) {
                view.endListener.onEnd();
            }
        }
    }

}
