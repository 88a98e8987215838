/*
 * Back button handler for DisProblemActivity; a click finishes the activity.
 */
package com.raldenex.activity;

import android.view.View;

class ProblemBackClickListener implements View.OnClickListener {

    final DisProblemActivity activity;

    ProblemBackClickListener(DisProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
