/*
 * Opens ShowPhotoActivity for the tapped grid position with the current path list. Before that, it
 * sets the "count" preference to 1, so the next BitmapLoader run refills the activity's lists.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldenex.util.PrefsHelper;

class PhotoItemClickListener2 implements AdapterView.OnItemClickListener {

    final EditSnActivity activity;

    PhotoItemClickListener2(EditSnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PrefsHelper.putInt(activity, "count", 1);
		Intent intent = new Intent(activity, ShowPhotoActivity.class);
		intent.putExtra("ID", position);
		intent.putStringArrayListExtra("PICLIST", activity.paths);
		activity.startActivity(intent);
		// Clearing empties the grid's source lists; because count is now 1, BitmapLoader adds
		// entries back on its next run.
		activity.bitmaps.clear();
		activity.paths.clear();
	}
}
