/*
 * On a tap in the photo grid, stores 2 under "count" in preferences and opens ShowPhotoActivity
 * with the tapped position as "ID" and the activity's path list as "PICLIST".
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldenex.util.PrefsHelper;

class PhotoItemClickListener3 implements AdapterView.OnItemClickListener {

    final ConfirmActivity activity;

    PhotoItemClickListener3(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PrefsHelper.putInt(activity, "count", 2);
        Intent reIntent = new Intent(activity, ShowPhotoActivity.class);
        reIntent.putExtra("ID", position);
        reIntent.putStringArrayListExtra("PICLIST",
                activity.workPhotoPaths);
        activity.startActivity(reIntent);
        // Both photo lists are cleared only after the viewer has been started with the paths.
        activity.workPhotos.clear();
        activity.workPhotoPaths.clear();
    }
}
