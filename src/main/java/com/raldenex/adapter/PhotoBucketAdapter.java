/*
 * Lists photo buckets, each row showing the bucket name, its count and the bucket's first image as
 * a cover. A row is inflated once, and its child views are kept in a PhotoBucketViewHolder stored
 * as the row's tag, which is read back when the row is reused. The cover is loaded through a
 * BitmapCache, with the view tagged by the image path so BucketCallback can reject results meant
 * for an earlier bucket.
 */
package com.raldenex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.R;
import com.raldenex.photo.BitmapCache;
import com.raldenex.photo.ImageCallback;
import com.raldenex.photo.PhotoBucket;
import com.raldenex.util.Logger;

import java.util.List;

public class PhotoBucketAdapter extends BaseAdapter {
	final String TAG = getClass().getSimpleName();

	Activity activity;
	List<PhotoBucket> buckets;
	ImageCallback callback = new BucketCallback(this);
	BitmapCache cache;

	public PhotoBucketAdapter(Activity activity, List<PhotoBucket> list) {
		this.activity = activity;
		this.buckets = list;
		cache = new BitmapCache();
	}

	@Override
	public int getCount() {
		return buckets != null ? buckets.size():0;
	}

	@Override
	public Object getItem(int position) {
		// getItem yields null for every position, so callers must read the bucket list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoBucketViewHolder holder;
		if (convertView == null) {
			holder = new PhotoBucketViewHolder(this);

			convertView = View.inflate(activity, R.layout.layout_bucket, null);
			holder.coverView = (ImageView) convertView
					.findViewById(R.id.iv_image);
			holder.badgeView = (ImageView) convertView
					.findViewById(R.id.iv_selected);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_bucketName);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (PhotoBucketViewHolder)convertView.getTag();
		}

		PhotoBucket bucket = buckets.get(position);
		// Concatenation with an empty string turns the count into text for setText.
		holder.countView.setText(""+bucket.count);
		holder.nameView.setText(bucket.name);
		holder.badgeView.setVisibility(View.GONE);

		if (bucket.images != null && bucket.images.size() > 0) {
			String thumbnailPath = bucket.images.get(0).thumbnailPath;
			String imagePath = bucket.images.get(0).imagePath;
			holder.coverView.setTag(imagePath);
			cache.displayImage(holder.coverView, thumbnailPath, imagePath, callback);
		} else {
			// Clearing the bitmap stops a reused row from keeping the previous bucket's cover.
			holder.coverView.setImageBitmap(null);
			Logger.logInfo(TAG, "no images in bucket " + bucket.name);
		}
		return convertView;
	}

}
