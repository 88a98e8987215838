/*
 * Plain holder for the widgets of one patient list row, together with the PatientListFragment
 * given at construction; it has no behavior of its own.
 */
package com.raldenex.doctor;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.pifubao.CircleImageView;

class ItemViewHolder {
    final PatientListFragment outerAdapter;
    CircleImageView headImage;
    LinearLayout containerLayout;
    TextView dateText;
    TextView titleText;
    TextView subtitleText;
    ImageButton moreButton;
    TextView statusText;

    ItemViewHolder(PatientListFragment fragment) {
        this.outerAdapter = fragment;
    }
}
