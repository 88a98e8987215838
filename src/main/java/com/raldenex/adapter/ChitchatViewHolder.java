/*
 * Caches the text, bubble, avatar and image views of one chat row so that ChitchatAdapter.getView
 * looks them up only when it inflates a row; the holder is kept as the row view's tag.
 */
package com.raldenex.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.pifubao.CircleImageView;

public class ChitchatViewHolder {

	final ChitchatAdapter adapter;
	public TextView timeView;
	public LinearLayout leftBubble;
	public CircleImageView leftAvatar;
	public TextView leftText;
	public RelativeLayout rightBubble;
	public CircleImageView rightAvatar;
	public TextView rightText;
	public TextView rightTime;
	public ImageView leftImage;
	public ImageView rightImage;

	public ChitchatViewHolder(ChitchatAdapter adapter) {
		this.adapter = adapter;
	}
	
}
