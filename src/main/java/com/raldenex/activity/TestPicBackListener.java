/*
 * Back button handler for the picture-list screen; a click finishes that activity.
 */
package com.raldenex.activity;

import android.view.View;

class TestPicBackListener implements android.view.View.OnClickListener {
    final TestPicActivity activity;

    TestPicBackListener(TestPicActivity testPicActivity) {
        activity = testPicActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
