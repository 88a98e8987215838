/*
 * List adapter for a trade history in which each row shows a record's date, time and content. Row
 * views are recycled through a holder kept in the view's tag, and a row hides its date when the
 * row above has the same date, so entries group under one date.
 */
package com.raldenex.pifubao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldenex.bean.CashDeReMsg.CashItem;

import java.util.List;

public class CashListAdapter extends BaseAdapter {
	private Context context;
	private List<CashItem> items;
	
	public CashListAdapter(Context context, List<CashItem> items){
		super();
		this.context = context;
		this.items = items;
	}
	
	public void setItems(List<CashItem> items){
		this.items = items;
		// Keeps the caller's list reference and asks the list to redraw.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the CashItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CashViewHolder viewHolder;
		// Views are inflated and looked up only for new rows; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.fragment_cash_manage_item, null);
			viewHolder = new CashViewHolder();
			viewHolder.dateView = (TextView)convertView.findViewById(R.id.tv_date);
			viewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
			viewHolder.contentView = (TextView)convertView.findViewById(R.id.tv_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder =(CashViewHolder) convertView.getTag();
		}
		
		CashItem item = items.get(position);
		viewHolder.dateView.setText(item.getTradeDate());
		viewHolder.timeView.setText(item.getTradeTime());
		viewHolder.contentView.setText(item.getTradeContent());
		// 同一天的记录只在第一条显示日期
		viewHolder.dateView.setVisibility(View.VISIBLE);
		// Visibility is reset to VISIBLE first because a recycled row may still be INVISIBLE from
		// an earlier position; INVISIBLE keeps the space, so columns stay aligned.
		if(position >= 1) {
			String prevDate = items.get(position - 1).getTradeDate();
			if(prevDate.equals(item.getTradeDate())) {
				viewHolder.dateView.setVisibility(View.INVISIBLE);
			}
		}
		
		return convertView;
	}

}
