/*
 * Shows discussion entries in a list, each row with a cover image, title, creation time and case
 * history. The adapter works on the list it was given, so clear and addItems change the caller's
 * list before redrawing. getView reuses rows through a DiscussViewHolder kept in the view's tag.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.bean.CottomDiscussBean.DataEntity;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.util.Logger;

import java.util.List;

public class DiscussAdapter extends BaseAdapter {

	private List<DataEntity> items;
	private Context context;
	
	public DiscussAdapter(Context context,List<DataEntity> items) {
		this.items=items;
		this.context=context;
	}
	
	/**
	 * Empties the shared list in place, then redraws.
	 */
	public void clear(){
		items.clear();
		notifyDataSetChanged();
	}
	
	public void addItems(List<DataEntity> list){
		items.addAll(list);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		DiscussViewHolder holder = null;
		if (arg1 == null) {
			holder = new DiscussViewHolder(this);
			arg1 = LayoutInflater.from(context).inflate(R.layout.item_discuss_layout, null);
			holder.cover = (ImageView) arg1.findViewById(R.id.iv_item_cd_cover);
			holder.title = (TextView) arg1.findViewById(R.id.tv_item_cd_title);
			holder.time = (TextView) arg1.findViewById(R.id.tv_item_cd_time);
			holder.caseHistory = (TextView) arg1.findViewById(R.id.tv_item_cd_casehistory);
			arg1.setTag(holder);
		} else {
			holder = (DiscussViewHolder) arg1.getTag();
		}
		// A null entry is skipped without binding. The cover path is relative and is appended to
		// the server base path, with cover_default shown while loading and on error.
		DataEntity de=items.get(arg0);
		if(de!=null){
		holder.title.setText(de.getTitle());
		holder.time.setText(de.getCreatetime());
		holder.caseHistory.setText(de.getCasehistory());
		HttpHelper.loadImage("http://api.clinic.example/YCYL/"+de.getCover_photo(), holder.cover, R.drawable.cover_default, R.drawable.cover_default);
				Logger.logInfo("lihua", "===================================="+de.getTitle());
		}
		return arg1;
	}

}
