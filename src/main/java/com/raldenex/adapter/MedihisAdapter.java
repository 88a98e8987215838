/*
 * List adapter showing medication history entries, one row each with a medicine name and use
 * times. The list is held by reference. addItems appends to it and refreshes the view, and ignores
 * a null argument.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raldenex.bean.PtDetailInfo.Medihis;
import com.raldenex.pifubao.R;

import java.util.List;

public class MedihisAdapter extends BaseAdapter {
	private List<Medihis> items;
	private Context context;
	private LayoutInflater inflater;

	public MedihisAdapter(Context context, List<Medihis> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void addItems(List<Medihis> items){
		if(items!=null){
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list asks for no views.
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
		MedihisViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_medicine, null,
					false);
			// The holder finds its text views inside its own constructor, then is stored in the
			// tag for reuse.
			holder = new MedihisViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (MedihisViewHolder) convertView.getTag();
		}
		Medihis item = items.get(position);
		holder.nameView.setText(item.getMedicinalName());
		holder.timesView.setText(item.getUseTimes());
		return convertView;
	}
}
