/*
 * Holds one inflated row view and caches its child views by id in a SparseArray, so the lookup for
 * each found id runs once. The holder stores itself as the row's tag, and get() uses that tag to
 * hand back the same holder for a recycled row, with its position updated.
 */
package com.raldenex.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {

  Object tag;

  private final Context context;

  private final SparseArray<View> views;
  private View itemView;
  private int position;

  protected ViewHolder(Context context, ViewGroup root, int layoutRes, int position) {
    this.context = context;
    this.position = position;

    this.views = new SparseArray<View>();
    itemView = LayoutInflater.from(context).inflate(layoutRes, root, false);
    // get() depends on this tag to recover the holder from a recycled view.
    itemView.setTag(this);
  }

  static ViewHolder get(Context context, View contextView, ViewGroup parent, int layoutId,
      int position) {
    if (contextView == null) {
      return new ViewHolder(context, parent, layoutId, position);
    }

    ViewHolder existingHelper = (ViewHolder) contextView.getTag();
    existingHelper.position = position;
    return existingHelper;
  }

  public View getItemView() {
    return itemView;
  }

  public <T extends View> T findView(int viewId) {
    return findCachedView(viewId);
  }

	/**
	 * Returns this so calls can be chained.
	 */
	public ViewHolder setText2(int viewId, String value)
	{
		TextView view = findCachedView(viewId);
		view.setText(value);
		return this;
	}

  public void setTag(Object tag) {
	this.tag = tag;
  }

  protected <T extends View> T findCachedView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      // A missing id is stored as null, and SparseArray.get gives null for it again, so a later
      // lookup repeats the search.
      views.put(viewId, view);
    }
    return (T) view;
  }

  /**
   * Retrieve a view by the specified id from the internal cache.
   *
   * @return an attached view or null if no view for the specified id is found.
   */
  public <T extends View> T getView(int id) {
    View view = views.get(id);
    if (view == null) {
      view = itemView.findViewById(id);
      views.put(id, view);
    }
    return (T) view;
  }
}
