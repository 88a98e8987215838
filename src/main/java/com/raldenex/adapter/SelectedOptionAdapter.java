/*
 * List adapter over a list of chosen options owned by the caller, showing each bean's name and
 * detail. The list is held by reference, and getItems returns that same list. So removeItem and
 * addItem change the caller's list too, and each refreshes the view afterwards.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.pifubao.R;

import java.util.ArrayList;

/**
 * 已选中的选项的适配器
 */
public class SelectedOptionAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<DoctorOptionBean> items;
	
	public SelectedOptionAdapter(Context context, ArrayList<DoctorOptionBean> items) {
		this.context = context;
		this.items = items;
	}

	public ArrayList<DoctorOptionBean> getItems() {
		return items;
	}
	
	public void removeItem(int index){
		// Removes by index, not by object. An out-of-range index throws before any refresh
		// happens.
		items.remove(index);
		notifyDataSetChanged();
	}
	
	public void addItem(DoctorOptionBean bean,int index){
		// Inserts at index and shifts later items right. The index may equal the size to append:
		// with 3 items, index 3 adds a fourth at the end.
		items.add(index, bean);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectedOptionViewHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.item_selected_option, null);
			holder = new SelectedOptionViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_selected_option_name);
			holder.detailView = (TextView) convertView.findViewById(R.id.tv_selected_option_detail);
			convertView.setTag(holder);
		}else{
			holder = (SelectedOptionViewHolder) convertView.getTag();
		}
		DoctorOptionBean bean = items.get(position);
		holder.nameView.setText(bean.getTempName());
		holder.detailView.setText(bean.getDetail());
		return convertView;
	}

}
