/*
 * Back button handler for the problem list screen; a click finishes the MyProblemActivity that was
 * passed in.
 */
package com.raldenex.activity;

import android.view.View;

class MyProblemBackClickListener implements View.OnClickListener {
    MyProblemBackClickListener(MyProblemActivity activity) {
        this.activity = activity;
    }

    final MyProblemActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
