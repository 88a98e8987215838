/*
 * Holds the views of one message row, found once at inflation and kept in the row's tag, so
 * recycled rows skip the findViewById lookups.
 */
package com.raldenex.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MyMsgViewHolder {
    MyMsgViewHolder(MyMsgActivity activity) {
        this.activity = activity;
    }

    ImageView unreadIcon;
    TextView content;
    TextView time;
    TextView title;
    LinearLayout layout;
    final MyMsgActivity activity;
}
