/*
 * Lists the device's pictures grouped by folder, as read from MediaStore through a
 * ContentResolver. init must run before the first getBuckets, since readBuckets queries through
 * the resolver that init sets. readBuckets first maps each image id to its thumbnail file, then
 * walks the images newest-modified first and files each into its folder's PhotoBucket. The result
 * is kept in buckets and returned again until a refresh is asked for.
 */
package com.raldenex.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地相册: the device's pictures from MediaStore, grouped by folder (bucket), newest first.
 */
public class PhotoManager {

	/**
	 * The single shared instance, created lazily under the class lock by getInstance.
	 */
	private static PhotoManager instance;
	private ContentResolver resolver;
	private List<PhotoBucket> buckets;

	private PhotoManager() {
	}

	public static synchronized PhotoManager getInstance() {
		if (instance == null) {
			instance = new PhotoManager();
		}
		return instance;
	}

	/**
	 * Only the first call's context counts, and its application context is taken, so the singleton
	 * holds no Activity.
	 */
	public void init(Context context) {
		if (resolver == null) {
			resolver = context.getApplicationContext().getContentResolver();
		}
	}

	/**
	 * The folders with their pictures; read once and kept unless refresh is asked for.
	 */
	public List<PhotoBucket> getBuckets(boolean refresh) {
		if (buckets == null || refresh) {
			buckets = readBuckets();
		}
		return buckets;
	}

	private List<PhotoBucket> readBuckets() {
		// Maps each image id to its thumbnail path; an image with no row here gets a null
		// thumbnailPath.
		Map<String, String> thumbnails = new HashMap<String, String>();
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA },
				null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				thumbnails.put(cursor.getString(0), cursor.getString(1));
			}
			cursor.close();
		}

		// Keyed by bucket id with insertion order kept, so folders come out in the order of their
		// newest picture and each folder's images stay newest first.
		Map<String, PhotoBucket> byId = new LinkedHashMap<String, PhotoBucket>();
		cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA },
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String bucketId = cursor.getString(1);
				PhotoBucket bucket = byId.get(bucketId);
				if (bucket == null) {
					bucket = new PhotoBucket();
					bucket.name = cursor.getString(2);
					byId.put(bucketId, bucket);
				}
				ImageItem item = new ImageItem();
				item.imagePath = cursor.getString(3);
				item.thumbnailPath = thumbnails.get(cursor.getString(0));
				bucket.images.add(item);
				// count always equals images.size(), since both grow here by one per row.
				bucket.count++;
			}
			cursor.close();
		}
		return new ArrayList<PhotoBucket>(byId.values());
	}
}
