/*
 * A tap on a grid cell only calls notifyDataSetChanged on the activity's adapter, so every visible
 * cell is rebound; the tapped position itself is not used.
 */
package com.raldenex.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Grid item click - notifies adapter of data change.
 */
class ImageGridItemClickListener implements AdapterView.OnItemClickListener {

    final ImageGridActivity activity;

    ImageGridItemClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.notifyDataSetChanged();
    }
}
