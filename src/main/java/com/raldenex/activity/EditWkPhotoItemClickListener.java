/*
 * Opens ShowPhotoActivity for a tapped grid photo and passes it the photo's position and the path
 * list. It sets "count" to 2 first, so that the next EditWkLoadBitmapsTask run refills the bitmaps
 * and paths this listener clears.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldenex.util.PrefsHelper;

class EditWkPhotoItemClickListener  implements AdapterView.OnItemClickListener{

	final EditWkActivity activity;
	EditWkPhotoItemClickListener(EditWkActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PrefsHelper.putInt(activity, "count", 2);
		Intent intent = new Intent(activity, ShowPhotoActivity.class);
		intent.putExtra("ID", position);
		intent.putStringArrayListExtra("PICLIST", activity.paths);
		activity.startActivity(intent);
		activity.bitmaps.clear();
		activity.paths.clear();
	}

}
