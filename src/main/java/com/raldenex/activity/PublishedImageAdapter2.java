/*
 * Feeds the publish form's photo grid from the activity's bitmaps list. Each cell is inflated once
 * and keeps a PublishedImageHolder2 in its tag, so recycled cells only get a new bitmap. Since the
 * count is read from bitmaps each time, clearing that list and calling notifyDataSetChanged
 * empties the grid.
 */
package com.raldenex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

@SuppressLint("HandlerLeak")
public class PublishedImageAdapter2 extends BaseAdapter {

    public int getCount() {
        return activity.bitmaps.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The first branch inflates a cell and stores its holder in the tag, and the second reuses
        // a recycled cell's holder.
        PublishedImageHolder2 holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    com.raldenex.pifubao.R.layout.item_grayed, parent, false);
            holder = new PublishedImageHolder2(this);
            holder.imageView = (ImageView) convertView
                    .findViewById(com.raldenex.pifubao.R.id.item_grida_image);
            convertView.setTag(holder);
        } else {
            holder = (PublishedImageHolder2) convertView.getTag();
        }
        // getCount returns bitmaps.size(), so positions from the grid are below the size and the
        // bitmap is always set for them.
        if (position != activity.bitmaps.size()) {
            holder.imageView
                    .setImageBitmap((Bitmap) activity.bitmaps
                            .get(position));
        }

        return convertView;
    }

    private int selectedIndex;
    private LayoutInflater inflater;
    final RepubDissActivity activity;

    public PublishedImageAdapter2(RepubDissActivity activity, Context context) {
        super();
        this.selectedIndex = -1;
        this.activity = activity;

        // The inflater comes from the given context, while the data always comes from the
        // activity.
        inflater = LayoutInflater.from(context);
    }
}
