/*
 * Caches a grid cell's ImageView for PublishedImageAdapter2 through the view tag, together with a
 * link to the adapter.
 */
package com.raldenex.activity;

import android.widget.ImageView;

public class PublishedImageHolder2 {

    public ImageView imageView;

    public PublishedImageHolder2(PublishedImageAdapter2 adapter) {
        holderAdapter = adapter;
    }

    final PublishedImageAdapter2 holderAdapter;
}
