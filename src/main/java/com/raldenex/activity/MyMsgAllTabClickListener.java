package com.raldenex.activity;

import android.view.View;

/**
 * Switches to the first tab and sets message type "0". The type is set before refresh() because the
 * adapter reads msgType as it binds each row.
 */
class MyMsgAllTabClickListener implements View.OnClickListener {
    MyMsgAllTabClickListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    final MyMsgActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.secondTabText.setTextColor(activity.getResources().getColor(R.color.white));
        this.activity.firstTabText.setTextColor(activity.getResources().getColor(R.color.color_orange));
        this.activity.msgType = "0";
        this.activity.listView.refresh();
    }
}
