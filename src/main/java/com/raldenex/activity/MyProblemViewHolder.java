/*
 * Caches the three text views of one problem row, for reuse through the row's tag.
 */
package com.raldenex.activity;

import android.widget.TextView;

class MyProblemViewHolder {
    MyProblemViewHolder(MyProblemActivity activity) {
        this.activity = activity;
    }

    TextView question;
    TextView time;
    TextView content;
    final MyProblemActivity activity;
}
