/*
 * Finds the row's picture view once, when the row is inflated, for PicGridAdapter to reuse.
 */
package com.raldenex.adapter;

import android.view.View;
import android.widget.ImageView;

import com.raldenex.pifubao.R;

class PicGridViewHolder {

	final PicGridAdapter adapter;

	ImageView image;

	public PicGridViewHolder(PicGridAdapter adapter,View arg0) {
		this.adapter=adapter;
		image=((ImageView) arg0.findViewById(R.id.iv_item_pic));
	}
}
