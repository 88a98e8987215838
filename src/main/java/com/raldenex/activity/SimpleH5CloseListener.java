/*
 * Close button handler for the simple web screen; a click finishes that activity.
 */
package com.raldenex.activity;

import android.view.View;

class SimpleH5CloseListener implements View.OnClickListener {
    final SimpleH5Activity activity;

    SimpleH5CloseListener(SimpleH5Activity simpleH5Activity) {
        activity = simpleH5Activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
