/*
 * Grid adapter over EditWkActivity's bitmaps list. Every call reads the list directly, so changes
 * made by the loader task and the click listener appear once notifyDataSetChanged runs. Cells
 * reuse recycled views through a PhotoViewHolder that is kept in each view's tag.
 */
package com.raldenex.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class EditWkPhotoAdapter extends BaseAdapter {
	private int selectedPosition = -1;
	private LayoutInflater inflater;
	final EditWkActivity activity;

	public EditWkPhotoAdapter(EditWkActivity activity,Context context) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return activity.bitmaps.size();
	}

	/**
	 * No item objects or ids are exposed; callers work with positions into activity.bitmaps.
	 */
	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder = null;	
		// A new cell is inflated and tagged only when there is no recycled view; otherwise the
		// holder is read back from the recycled view's tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
			holder = new PhotoViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}
		
		if (position != activity.bitmaps.size()) {
			holder.imageView.setImageBitmap(activity.bitmaps.get(position));
		}
		return convertView;
	}
}
