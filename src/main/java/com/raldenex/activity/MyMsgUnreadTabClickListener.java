package com.raldenex.activity;

import android.view.View;

class MyMsgUnreadTabClickListener implements View.OnClickListener {
    MyMsgUnreadTabClickListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    final MyMsgActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.secondTabText.setTextColor(activity.getResources().getColor(R.color.color_orange));
        this.activity.firstTabText.setTextColor(activity.getResources().getColor(R.color.white));
        // Type "1" selects the second tab. It must be set before refresh(), because the adapter reads
        // msgType when binding rows.
        this.activity.msgType = "1";
        this.activity.listView.refresh();
    }
}
