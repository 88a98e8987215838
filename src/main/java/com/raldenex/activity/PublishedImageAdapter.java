/*
 * Backs PublishedActivity's first photo grid, one cell per bitmap in firstBitmaps. Each cell's
 * ImageView is kept in a PublishedImageHolder stored in the view's tag, so recycled cells skip the
 * lookup.
 */
package com.raldenex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raldenex.pifubao.R;

/**
 * 图片适配器
 */
@SuppressLint("HandlerLeak")
public class PublishedImageAdapter extends BaseAdapter {

	final PublishedActivity activity;
	
	private LayoutInflater inflater;
	private int lastPosition = -1;

	public PublishedImageAdapter(PublishedActivity activity,Context ctx) {
		this.activity = activity;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		// The count reads the live list, so bitmaps added by PublishedLoadRunnable appear once
		// notifyDataSetChanged runs.
		return activity.firstBitmaps.size();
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
		PublishedImageHolder holder;
		// Only a new cell is inflated and searched. A recycled cell gets its holder back from the
		// tag and just has its bitmap replaced.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.published_item, parent, false);
			holder = new PublishedImageHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.published_image);
			convertView.setTag(holder);
		} else {
			holder = (PublishedImageHolder) convertView.getTag();
		}
		if (position != activity.firstBitmaps.size()) {
			holder.image.setImageBitmap(activity.firstBitmaps.get(position));
		}
		return convertView;
	}
}
