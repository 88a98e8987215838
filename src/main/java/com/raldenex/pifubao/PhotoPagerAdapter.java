/*
 * Pager adapter with one page per URL in the activity's picUrls. Each page is a new zoomable
 * PhotoView, filled from the activity's bitmaps map when that URL has been downloaded, and tapping
 * the page closes the activity.
 */
package com.raldenex.pifubao;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import uk.co.senab.photoview.PhotoView;

class PhotoPagerAdapter extends PagerAdapter {

	final GetPicShowActivity activity;
	private int position;
	
	public PhotoPagerAdapter(final GetPicShowActivity activity,int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPhotoView(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are not reused, so each destroyed page is removed from the container.
		container.removeView((View) object);
	}
	@Override
	public int getCount() {
		return activity.picUrls.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	public View createPhotoView(ViewGroup container, int position) {
		PhotoView photoView = new PhotoView(container.getContext());
		// A URL that is not yet in bitmaps gives an empty PhotoView.
		if(activity.bitmaps.keySet().contains(activity.picUrls.get(position))) {
			photoView.setImageBitmap((Bitmap) activity.bitmaps.get(activity.picUrls.get(position)));
		}
		container.addView(photoView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		photoView.setOnClickListener(new PhotoClickListener(this));
		return photoView;
	}

}
