/*
 * Feeds a grid with the server image paths in the activity's imageUrls, which
 * PublishUploadCallback fills after an upload. Each cell reuses a RemoteImageHolder kept in the
 * view tag. On every bind it logs the path and asks HttpHelper.loadImage to load the fixed base
 * address in the code followed by that path into the cell's ImageView. The count is read from
 * imageUrls each time, so new uploads appear after notifyDataSetChanged.
 */
package com.raldenex.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raldenex.pifubao.HttpHelper;
import com.raldenex.util.Logger;

public class RemoteImageAdapter extends BaseAdapter {

    public int getCount() {
        return activity.imageUrls.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    /**
     * The cell reuses the same item_grayed layout and image id as the local photo grid.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        RemoteImageHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    com.raldenex.pifubao.R.layout.item_grayed, parent, false);
            holder = new RemoteImageHolder(this);
            holder.imageView = (ImageView) convertView
                    .findViewById(com.raldenex.pifubao.R.id.item_grida_image);
            convertView.setTag(holder);
        } else {
            holder = (RemoteImageHolder) convertView.getTag();
        }

        Logger.logErrorWithTag(
                activity.className,
                (new StringBuilder()).append("listurl++").append(
                        (String) activity.imageUrls
                                .get(position))

                        .toString());
        // The stored path is appended as it is, so it must be relative to the base address,
        // without a leading host.
        HttpHelper.loadImage(
                (new StringBuilder())
                        .append("http://api.example/YCYL/")
                        .append(
                                (String) activity.imageUrls
                                        .get(position))

                        .toString(), holder.imageView, 0, 0);

        return convertView;
    }

    private int selectedIndex;
    private LayoutInflater inflater;

    final RepubDissActivity activity;

    public RemoteImageAdapter(RepubDissActivity activity, Context context) {
        super();
        this.selectedIndex = -1;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }
}
