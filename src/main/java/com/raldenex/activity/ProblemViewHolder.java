/*
 * Caches the child views of one problem-list row so ProblemListAdapter can rebind a recycled row
 * without searching its layout again. The adapter fills all view fields once when it inflates the
 * row and keeps the holder as the row's tag.
 */
package com.raldenex.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ProblemViewHolder {

    TextView nameView;
    ImageView sexView;
    TextView complaintView;
    LinearLayout infoLayout;
    TextView docNameView;
    TextView jobView;
    RatingBar technicalBar;
    RatingBar serviceBar;
    TextView diseaseView;
    TextView drugView;
    RelativeLayout diseaseLayout;
    RelativeLayout drugLayout;
    LinearLayout itemLayout;
    final DisProblemActivity activity;

    ProblemViewHolder(DisProblemActivity activity) {
        this.activity = activity;
    }
}
