/*
 * Opens the full image viewer at one picture. The position given at construction and the
 * activity's picUrls are passed as "position" and "urllist", so the position must be an index into
 * that list.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.pifubao.GetPicShowActivity;

class PicPreviewClickListener implements View.OnClickListener {
	PatientDetailActivity activity;
	int position;
	
	PicPreviewClickListener(PatientDetailActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GetPicShowActivity.class);
		intent.putExtra("position", position);
		intent.putStringArrayListExtra("urllist",
				activity.picUrls);
		activity.startActivity(intent);
	}
}
