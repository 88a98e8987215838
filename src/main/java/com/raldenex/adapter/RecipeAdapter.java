/*
 * Lists recipe entries, showing each one's name and its amount joined to its unit. A row is
 * inflated once, and a RecipeViewHolder that finds the two text views is stored as the row tag and
 * read back on reuse.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raldenex.R;
import com.raldenex.bean.RcpInfo;

import java.util.List;

public class RecipeAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<RcpInfo> items;
	private Context context;
	public RecipeAdapter(Context context, List<RcpInfo> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Only triggers a redraw; the adapter holds the caller's list itself rather than a copy, so
	 * changes made to that list show after this call.
	 */
	public void refresh() {
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecipeViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_list_item_recipe, null, false);
			viewHolder = new RecipeViewHolder(this,convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RecipeViewHolder) convertView.getTag();
		}
		RcpInfo info = items.get(position);
		viewHolder.nameView.setText(info.getMdName());
		viewHolder.countView.setText(info.getNum()+info.getUnit());
		
		return convertView;
	}

}
