/*
 * Starts TestPicActivity from the popup's activity when the album button is tapped; the popup
 * itself is not dismissed here.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class PopupAlbumClickListener implements View.OnClickListener {


	PopupAlbumClickListener(PhotoPickPopup p, RepubDissActivity activity) {
		super();
		popup = p;
		this.activity = activity;

	}

	public void onClick(View v) {
		Intent intent = new Intent(popup.activity,
				com.raldenex.activity.TestPicActivity.class);
		popup.activity.startActivity(intent);
	}

	final PhotoPickPopup popup;
	final RepubDissActivity activity;
}
