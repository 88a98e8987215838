/*
 * Supplies one image cell for each bitmap in ConfirmActivity.workPhotos. getView inflates
 * activity_release_photograph_item only when no view is offered for reuse, and stores a
 * ConfirmExtraPhotoHolder as that view's tag. Later calls with the same convertView skip
 * findViewById and only swap the bitmap.
 */
package com.raldenex.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * 补充照片列表适配器
 *
 */
public class ConfirmExtraPhotoAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int selectedPosition = -1;// 被选定的list的索引

	final ConfirmActivity activity;
	
	/**
	 * Grid adapter over ConfirmActivity.workPhotos. getCount reads the list on every call, so
	 * notifyDataSetChanged picks up changes.
	 */
	public ConfirmExtraPhotoAdapter(ConfirmActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.workPhotos.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values; callers read activity.workPhotos by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ConfirmExtraPhotoHolder holder;
		// A null convertView means there is no cell to reuse. The layout is inflated against
		// parent without attaching, because the adapter view adds the returned view itself.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.activity_release_photograph_item, parent, false);
			holder = new ConfirmExtraPhotoHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.item_grid_image);
			convertView.setTag(holder);
		} else {
			// A reused view carries the holder set above, because every cell this adapter creates
			// is tagged before it is returned.
			holder = (ConfirmExtraPhotoHolder) convertView.getTag();
		}

		if (position == activity.workPhotos.size()) {
		} else {
			holder.image.setImageBitmap(activity.workPhotos.get(position));
		}

		return convertView;
	}

}
