/*
 * Opens the picture viewer for a left-side chat image by hiding the chat activity's preview
 * container, then starting GetPicShowActivity with the adapter's whole imageUrls list and this
 * message's index in it.
 */
package com.raldenex.adapter;

import android.content.Intent;
import android.view.View;

import com.raldenex.bean.ChitchatBean;
import com.raldenex.pifubao.GetPicShowActivity;
import com.raldenex.ytx.VideoChitchatActivity;

class ChitchatImageClickListener implements View.OnClickListener {
	final ChitchatAdapter adapter;
	final ChitchatBean bean;

	ChitchatImageClickListener(ChitchatAdapter chitchatadapter, ChitchatBean chitchatbean) {
		this.adapter = chitchatadapter;
		this.bean = chitchatbean;
	}

	/**
	 * The adapter's context must be a VideoChitchatActivity for the cast below.
	 */
	@Override
	public void onClick(View arg0) {
		((VideoChitchatActivity) adapter.context).previewContainer
		.setVisibility(View.GONE);
		Intent intent = new Intent(adapter.context, GetPicShowActivity.class);
		intent.putStringArrayListExtra("urllist",
		 adapter.imageUrls);
		intent.putExtra("position",
		 adapter.imageUrls.indexOf(bean.getBigImageUrl()));
		adapter.context.startActivity(intent);
	}
}
