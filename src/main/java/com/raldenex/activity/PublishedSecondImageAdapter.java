/*
 * Backs PublishedActivity's second photo grid, one cell per bitmap in secondBitmaps. Each cell's
 * ImageView is reused through a PublishedSecondImageHolder stored in the view's tag.
 */
package com.raldenex.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raldenex.pifubao.R;

public class PublishedSecondImageAdapter extends BaseAdapter {

	final PublishedActivity activity;
	
	private LayoutInflater inflater;
	private int lastPosition = -1;

	public PublishedSecondImageAdapter(PublishedActivity activity,Context ctx) {
		this.activity = activity;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		// The count reads the live list, so bitmaps added by PublishedLoadRunnable appear after
		// notifyDataSetChanged.
		return activity.secondBitmaps.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PublishedSecondImageHolder holder;
		// Only a new cell is inflated and searched. A recycled cell takes its holder from the tag
		// and just gets a new bitmap.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.published_item, parent, false);
			holder = new PublishedSecondImageHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.published_image);
			convertView.setTag(holder);
		} else {
			holder = (PublishedSecondImageHolder) convertView.getTag();
		}
		if (position != activity.secondBitmaps.size()) {
			holder.image.setImageBitmap(activity.secondBitmaps.get(position));
		}
		return convertView;
	}
}
