/*
 * Back button on the news detail page; clicking it just finishes NewsDetailActivity without
 * setting a result.
 */
package com.raldenex.activity;

import android.view.View;

class NewsDetailBackListener implements View.OnClickListener {
	NewsDetailActivity activity;
	
	NewsDetailBackListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
