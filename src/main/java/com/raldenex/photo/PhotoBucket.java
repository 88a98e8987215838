package com.raldenex.photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册: one folder of pictures with its name and picture count.
 */
public class PhotoBucket {

	public int count;
	public String name;
	public List<ImageItem> images = new ArrayList<ImageItem>();
}
