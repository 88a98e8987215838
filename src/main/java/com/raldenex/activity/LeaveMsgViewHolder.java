/*
 * Caches the views of one leave-message row so LeaveMsgAdapter can rebind a recycled row without
 * calling findViewById again. Each of the left and right blocks has a time, layout, avatar, text
 * and image.
 */
package com.raldenex.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.pifubao.CircleImageView;

/**
 * ViewHolder for leave message list items.
 */
class LeaveMsgViewHolder {

    public TextView timeLeft;
    public TextView rightTime;
    public LinearLayout leftLayout;
    public RelativeLayout rightLayout;
    public CircleImageView rightAvatar;
    public CircleImageView leftAvatar;
    public TextView rightContent;
    public ImageView rightImage;
    public ImageView leftImage;
    public TextView leftContent;

    final LeaveMsgActivity activity;

    LeaveMsgViewHolder(LeaveMsgActivity activity) {
        this.activity = activity;
    }
}
