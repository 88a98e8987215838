/*
 * Item click handler for the picture-list grid. It opens ImageGridActivity, passing the images of
 * the photoList entry at the clicked position under the "imagelist" extra, so positions must match
 * photoList order.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class TestPicItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TestPicActivity activity;

    TestPicItemClickListener(TestPicActivity testPicActivity) {
        activity = testPicActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGridActivity.class);

        // images must be Serializable at runtime, or this cast throws ClassCastException.
        intent.putExtra("imagelist", (Serializable) activity.photoList.get(position).images);
        activity.startActivity(intent);
    }
}
