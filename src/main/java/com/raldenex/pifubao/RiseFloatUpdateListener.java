package com.raldenex.pifubao;

class RiseFloatUpdateListener implements com.a.a.w {

    final RiseNumberTextView view;

    RiseFloatUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void a(com.a.a.p animation) {
        // The current value is read back through its string form.
        float curValue = Float.parseFloat(animation.f().toString());
        view.setText(view.decimalFormat.format(curValue));
        // At the end, state 0 lets beginRise start again. endListener may be null.
        if (animation.g() >= 1) {
            // 设置状态为已结束
            view.animationState = 0;
            if (view.endListener != null) {
                view.endListener.onEnd();
            }
        }
    }

}
