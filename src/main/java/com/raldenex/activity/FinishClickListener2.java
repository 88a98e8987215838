/*
 * Click handler that finishes MinClassMoreActivity, closing that screen.
 */
package com.raldenex.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final MinClassMoreActivity activity;

    FinishClickListener2(MinClassMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
