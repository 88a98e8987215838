/*
 * Back button handler for the remark screen; a click finishes the MyRemarkAcitivity it was created
 * with.
 */
package com.raldenex.activity;

import android.view.View;

class MyRemarkBackClickListener implements View.OnClickListener {
    MyRemarkBackClickListener(MyRemarkAcitivity activity) {
        this.activity = activity;
    }

    final MyRemarkAcitivity activity;

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
