/*
 * Back button handler for the message screen: a click finishes the MyMsgActivity it was built
 * with, closing the screen.
 */
package com.raldenex.activity;

import android.view.View;

class MyMsgBackClickListener implements View.OnClickListener {
    MyMsgBackClickListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    final MyMsgActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
