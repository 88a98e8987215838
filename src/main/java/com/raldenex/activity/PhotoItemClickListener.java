/*
 * Grid item handler that marks the personal-photo set as active ("count" = 1) and opens
 * ShowPhotoActivity at the tapped position with the current path list. It then empties the
 * activity's photo and path lists.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldenex.util.PrefsHelper;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final ConfirmActivity activity;

	PhotoItemClickListener(ConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PrefsHelper.putInt(activity, "count", 1);
		Intent intent = new Intent(activity, ShowPhotoActivity.class);
		intent.putExtra("ID", position);
		intent.putStringArrayListExtra("PICLIST", activity.photoPaths);
		activity.startActivity(intent);
		
		activity.photos.clear();
		activity.photoPaths.clear();
	}
}
