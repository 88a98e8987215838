package com.raldenex.photo;

import java.io.Serializable;

/**
 * 相册中的一张图片: its file, its thumbnail file (null when MediaStore has none) and whether it is
 * picked. Lists of it travel to the image grid as an Intent extra.
 */
public class ImageItem implements Serializable {

	public String imagePath;
	public String thumbnailPath;
	public boolean isSelected;
}
