package com.raldenex.activity;

/**
 * Keeps the activity's currentIndex equal to the position passed to a(int).
 */
class PhotoPageChangeListener2 implements android.support.v4.view.de {
    final ShowPhotoActivity activity;

    PhotoPageChangeListener2(ShowPhotoActivity showPhotoActivity) {
        activity = showPhotoActivity;
    }

    @Override
    public void a(int position) {
        // The other two callbacks are left empty; only this position is recorded.
        activity.currentIndex = position;
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void b(int state) {
    }
}
