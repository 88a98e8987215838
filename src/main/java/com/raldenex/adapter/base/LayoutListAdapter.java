/*
 * Adapter base whose rows all come from one layout resource; it relies on ViewHolder.get to
 * inflate or reuse rows, leaving subclasses only bindViewHolder.
 */
package com.raldenex.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutListAdapter<T> extends BaseListAdapter<T, ViewHolder> {

	public LayoutListAdapter(Context context, int layoutRes) {
		super(context, layoutRes);
	}

	@Override
	protected ViewHolder createViewHolder(int position, View contextView, ViewGroup parent) {
		return ViewHolder.get(context, contextView, parent, layoutRes, position);
	}

}
