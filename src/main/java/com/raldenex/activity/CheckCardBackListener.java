/*
 * Click handler that finishes the CheckCardActivity it holds whenever its view is clicked.
 */
package com.raldenex.activity;

import android.view.View;

class CheckCardBackListener implements View.OnClickListener {

    final CheckCardActivity activity;

    CheckCardBackListener(CheckCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
