/*
 * Toggles selection of one grid photo on click, within a limit shared with the photos already in
 * PhotoSelection.selectedPhotos. Below the limit a click flips the item: selecting shows the badge
 * and highlight, raises the adapter's count, notifies its listener and records the path, and
 * deselecting reverses each step. At or above the limit only deselection is done, and a click on
 * an unselected item instead sends message 0 to the adapter's handler.
 */
package com.raldenex.adapter;

import android.os.Message;
import android.view.View;

import com.raldenex.R;
import com.raldenex.photo.ImageItem;
import com.raldenex.photo.PhotoSelection;

class PhotoClickListener implements View.OnClickListener {

  final PhotoGridAdapter adapter;
  final int position;
  final ImageItem item;
  final PhotoViewHolder holder;

  PhotoClickListener(PhotoGridAdapter parent, int position, ImageItem item, PhotoViewHolder holder) {
    this.adapter = parent;
    this.position = position;
    this.item = item;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    String path = null;
    path = adapter.items.get(position).imagePath;
    // Example: with 3 photos already chosen elsewhere, 5 picked here and a max of 9, 3+5=8 is
    // under 9, so one more may be picked; once the total reaches 9 the else branch applies.
    if (PhotoSelection.selectedPhotos.size() + adapter.selectedCount < adapter.maxCount) {
      item.isSelected = !item.isSelected;
      if (item.isSelected) {
        holder.thumbView.setImageResource(R.drawable.ic_widget_second);
        holder.titleView.setBackgroundResource(R.drawable.photo_title_selected_bg);
        adapter.selectedCount += 1;
        if (adapter.listener != null) adapter.listener.onPositionSelected(adapter.selectedCount);
        adapter.selectedPaths.put(path, path);
      } else if (!item.isSelected) {
        holder.thumbView.setImageResource(-1);
        holder.titleView.setBackgroundColor(0x0000);
        adapter.selectedCount -= 1;
        if (adapter.listener != null) adapter.listener.onPositionSelected(adapter.selectedCount);
        adapter.selectedPaths.remove(path);
      }
    } else if (PhotoSelection.selectedPhotos.size() + adapter.selectedCount >= adapter.maxCount) {
      // limit reached: only deselection is allowed, otherwise notify the handler
      if (item.isSelected) {
        boolean b = item.isSelected ? false : true;
        item.isSelected = b;
        holder.thumbView.setImageResource(-1);
        holder.titleView.setBackgroundColor(0x0000);
        adapter.selectedCount -= 1;
        if (adapter.listener != null) adapter.listener.onPositionSelected(adapter.selectedCount);
        adapter.selectedPaths.remove(path);
      } else Message.obtain(adapter.handler, 0).sendToTarget();
    }
  }
}
