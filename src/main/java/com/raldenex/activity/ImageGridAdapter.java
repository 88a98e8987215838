/*
 * Adapter for EditSnActivity's photo grid. It reads the activity's bitmaps list on every call, so
 * after notifyDataSetChanged the grid shows exactly that list. Rows reuse an ImageViewHolder
 * stored as the view tag to avoid repeated findViewById lookups.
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

@SuppressLint("HandlerLeak")
public class ImageGridAdapter extends BaseAdapter {

    private int selectedPosition = -1;

    private LayoutInflater inflater;
    final EditSnActivity activity;

    public ImageGridAdapter(EditSnActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activity.bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions map straight onto activity.bitmaps; no item object or stable id is provided.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is attached as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_choose_photo, parent, false);
            holder = new ImageViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_choose_photo);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        // Because getCount returns bitmaps.size(), the position is always below the size here, so
        // every row receives its bitmap.
        if (position != activity.bitmaps.size()) {
            holder.imageView.setImageBitmap(activity.bitmaps.get(position));
        }
        return convertView;
    }

}
