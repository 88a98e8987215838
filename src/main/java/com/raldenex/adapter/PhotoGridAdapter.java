/*
 * Grid of photos for picking; each ImageItem keeps its own selection flag, while a running count
 * and a map of chosen paths are kept here. getView reuses a PhotoViewHolder stored as the cell
 * tag, tags the image view with the item's path before BitmapCache loads it, and redraws the badge
 * and highlight from isSelected. A new PhotoClickListener is attached on every bind; it updates
 * selectedCount, selectedPaths and the listener, and reads maxCount and handler.
 */
package com.raldenex.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.R;
import com.raldenex.photo.BitmapCache;
import com.raldenex.photo.ImageCallback;
import com.raldenex.photo.ImageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoGridAdapter extends BaseAdapter {
  PositionCallback listener = null;
  final String TAG = getClass().getSimpleName();

  Handler handler;
  Activity activity;
  int maxCount;
  List<ImageItem> items;
  /**
   * Keys and values are both the image path, so the map acts as a set of chosen paths that outside
   * code can read.
   */
  public Map<String, String> selectedPaths = new HashMap<String, String>();
  /**
   * Counts only the selections made in this adapter; the limit check adds PhotoSelection's
   * existing picks to it.
   */
  int selectedCount = 0;
  ImageCallback callback;
  BitmapCache cache;

  public void setSelectionListener(PositionCallback listener) {
    this.listener = listener;
  }

  public PhotoGridAdapter(Activity activity, List<ImageItem> items,
      Handler handler, int maxCount) {
    callback = new GridImageCallback(this);
    this.activity = activity;
    this.items = items;
    cache = new BitmapCache();
    this.handler = handler;
    this.maxCount = maxCount;
  }

  @Override
  public int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PhotoViewHolder holder;
    if (convertView == null) {
      holder = new PhotoViewHolder(this);
      convertView = View.inflate(activity, R.layout.layout_gridview_item, null);
      holder.iconView = (ImageView) convertView.findViewById(R.id.iv_image);
      holder.thumbView = (ImageView) convertView.findViewById(R.id.iv_selected);
      holder.titleView = (TextView) convertView.findViewById(R.id.title_layout);
      convertView.setTag(holder);
    } else {
      holder = (PhotoViewHolder) convertView.getTag();
    }
    ImageItem item = items.get(position);
    holder.iconView.setTag(item.imagePath);
    cache.displayImage(holder.iconView, item.thumbnailPath, item.imagePath, callback);

    if (item.isSelected) {
      holder.thumbView.setImageResource(R.drawable.ic_widget_second);
      holder.titleView.setBackgroundResource(R.drawable.photo_title_selected_bg);
    } else {
      holder.thumbView.setImageResource(-1);
      holder.titleView.setBackgroundColor(0x0000);
    }
    holder.iconView.setOnClickListener(new PhotoClickListener(this, position, item, holder));
    return convertView;
  }

}
