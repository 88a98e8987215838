/*
 * Delete button handler for the photo viewer that removes the photo currently shown.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.photo.PhotoSelection;

class ShowPhotoDeleteListener implements View.OnClickListener {
    final ShowPhotoActivity activity;

    ShowPhotoDeleteListener(ShowPhotoActivity showPhotoActivity) {
        activity = showPhotoActivity;
    }

    @Override
    public void onClick(View v) {
        // With one page left, or no page list at all, everything is emptied and the viewer closes,
        // leaving no empty pager behind.
        if (activity.pageViews == null || activity.pageViews.size() == 1) {
            activity.bitmaps.clear();
            activity.picList.clear();
            PhotoSelection.selectedPhotos = activity.picList;
            activity.finish();
        } else {
            // The same index is removed from bitmaps, picList and pageViews, so the three lists
            // must stay parallel; the adapter is then given the list and rebuilt.
            int index = activity.viewPager.getCurrentItem();
            activity.viewPager.removeAllViews();
            activity.bitmaps.remove(index);
            activity.picList.remove(index);
            activity.pageViews.remove(index);
            activity.pagerAdapter.setViews(activity.pageViews);
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
