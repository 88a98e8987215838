/*
 * When a grid photo is tapped, sets the "count" preference to 1 and opens ShowPhotoActivity with
 * the tapped index as "ID" and the local paths as "PICLIST". Then it empties the activity's bitmap
 * and path lists so that PhotoLoadRunnable, seeing count 1, can refill them.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldenex.util.PrefsHelper;

/** 打开图片预览 */
class PublishedPhotoClickListener implements
        AdapterView.OnItemClickListener {


    PublishedPhotoClickListener(RepubDissActivity activity) {
        super();
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        PrefsHelper.putInt(activity, "count", 1);
        Intent intent = new Intent(activity,
                com.raldenex.activity.ShowPhotoActivity.class);
        intent.putExtra("ID", position);
        // localPaths is handed over before the clear calls below, so the preview receives the
        // paths.
        intent.putStringArrayListExtra("PICLIST", activity.localPaths);
        activity.startActivity(intent);
        activity.bitmaps.clear();
        activity.localPaths.clear();
    }

    final RepubDissActivity activity;
}
