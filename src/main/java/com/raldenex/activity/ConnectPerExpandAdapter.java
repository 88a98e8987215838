/*
 * Exposes ConnectPerActivity.groups as a two-level list. Each group row shows the group's content,
 * and each child is an entry of that group's data list. Every count and lookup reads
 * activity.groups at call time, and the adapter keeps no copy. Replacing groups therefore needs a
 * new adapter or a change notification before the list shows it.
 */
package com.raldenex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 快速联系PA的适配器
 *
 */
class ConnectPerExpandAdapter extends BaseExpandableListAdapter {
	
	final ConnectPerActivity activity;
	
	ConnectPerExpandAdapter(ConnectPerActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.groups.get(groupPosition).getData().get(childPosition);
	}

	/**
	 * Child and group ids are only their positions, which matches hasStableIds reporting false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Only a missing convertView is inflated. A reused view still holds an old row's text, so
		// the title is set again on every call.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.connect_pa_child_item,
					null);
		}
		TextView tv_con_name = (TextView) convertView.findViewById(R.id.pa_child_title);
		tv_con_name.setText(activity.groups.get(groupPosition).getData()
				.get(childPosition).getContent());
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return activity.groups.get(groupPosition).getData().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return activity.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.connect_pa_group_item, null);
		}
		TextView parent_tv = (TextView) convertView.findViewById(R.id.connect_pa_group_title);
		ImageView iv_indicator = (ImageView) convertView.findViewById(R.id.connect_pa_indicator);
		
		parent_tv.setText(activity.groups.get(groupPosition).getContent());
		
		// The indicator is set on both branches, because a reused group view may carry the other
		// state.
		if (isExpanded) {
			iv_indicator.setBackgroundResource(R.drawable.my_data_go_down);
		} else {
			iv_indicator.setBackgroundResource(R.drawable.my_data_indicator);
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Returning true lets the ExpandableListView pass child clicks to its child click listener.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
