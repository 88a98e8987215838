package com.raldenex.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views for MyOrderListAdapter, kept in each row's tag.
 */
class MyOrderViewHolder {
    MyOrderViewHolder(MyOrderActivity activity) {
        this.activity = activity;
    }

    ImageView avatar;
    TextView patientInfo;
    TextView date;
    TextView time;
    final MyOrderActivity activity;
}
