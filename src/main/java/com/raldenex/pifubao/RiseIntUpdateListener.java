package com.raldenex.pifubao;

class RiseIntUpdateListener implements com.a.a.w {

    final RiseNumberTextView view;

    RiseIntUpdateListener(RiseNumberTextView view) {
        this.view = view;
    }

    @Override
    public void a(com.a.a.p animation) {
        view.setText(animation.f().toString());
        // The same end handling applies as in the float listener: state 0 first, then the optional
        // callback.
        if (animation.g() >= 1) {
            // 设置状态为已结束
            view.animationState = 0;
            if (view.endListener != null) {
                view.endListener.onEnd();
            }
        }
    }

}
