/*
 * Generic list adapter base that keeps its own copy of the items and can append one extra loading
 * row. Positions below items.size() are item rows (type 0), built by the subclass's
 * createViewHolder and filled by bindViewHolder. The position at items.size() is a disabled row
 * holding a ProgressBar. Mutators change the copy and, except for removeItem, notify the view.
 */
package com.raldenex.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, H extends ViewHolder> extends BaseAdapter {

	protected static final String TAG = BaseListAdapter.class.getSimpleName();
	protected final int layoutRes;
	protected final Context context;
	protected final List<T> items;
	protected boolean showLoading = false;

	public BaseListAdapter(Context context, int layoutRes) {
		this(context, layoutRes, null);
	}

	public BaseListAdapter(Context context, int layoutRes, List<T> items) {
		// Copying means later changes to the caller's list do not reach the adapter, and a null
		// list becomes an empty one.
		this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
		this.context = context;
		this.layoutRes = layoutRes;
	}

	protected abstract H createViewHolder(int position, View contextView, ViewGroup parent);
	protected abstract void bindViewHolder(H holder, T item);

	/**
	 * Unlike the other mutators, this does not call notifyDataSetChanged, so the caller has to do
	 * it after removing.
	 */
	public void removeItem(int position) {
		items.remove(position);
	}

	public void addItem(int position, T item) {
		items.add(position, item);
		notifyDataSetChanged();
	}

	public void setItem(int position, T item) {
		items.set(position, item);
		notifyDataSetChanged();
	}

	public void addAll(List<T> newItems) {
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Example: 10 items with showLoading set gives 11 rows, the last one at position 10 being
		// the loading row.
		return items.size() + (showLoading ? 1 : 0);
	}

	@Override
	public T getItem(int position) {
		return position >= items.size() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position >= items.size() ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Two types let the ListView recycle loading rows separately from item rows, so the
		// convertView passed to each branch of getView matches its kind.
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		return position < items.size();
	}

	@Override
	public View getView(int position, View contextView, ViewGroup parent) {
		View view;
		if (getItemViewType(position) == 0) {
			H holder = createViewHolder(position, contextView, parent);
			T item = getItem(position);
			holder.setTag(item);
			bindViewHolder(holder, item);
			view = holder.getItemView();
		} else {
			view = createLoadingView(contextView, parent);
		}
		return view;
	}

	private View createLoadingView(View contextView, ViewGroup parent) {
		if (contextView == null) {
			final FrameLayout layout = new FrameLayout(context);
			contextView = layout;
			layout.setForegroundGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			layout.addView(new ProgressBar(context));
		}
		return contextView;
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

}
