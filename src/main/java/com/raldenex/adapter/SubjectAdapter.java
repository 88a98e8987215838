/*
 * List adapter showing subject beans with a title, description and icon, reusing the item_health
 * row layout. setSubjects replaces the list reference instead of copying the list, then refreshes
 * the view. Icons are loaded by HttpHelper.loadImage on every bind, with default_avatar passed for
 * both drawable arguments.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.bean.SubjectBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;

import java.util.List;

public class SubjectAdapter extends BaseAdapter {

	private Context context;
	private List<SubjectBean> subjects;
	
	public SubjectAdapter(Context context, List<SubjectBean> subjects) {
		this.context = context;
		this.subjects = subjects;
	}
	
	public void setSubjects(List<SubjectBean> subjects){
		// After this call, changes the caller makes to the passed list show up here on the next
		// refresh.
		this.subjects = subjects;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// subjects must be non-null here, in getItem and in getView, since each calls it directly.
		return subjects.size();
	}

	@Override
	public Object getItem(int position) {
		return subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectViewHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.item_health, null);
			holder = new SubjectViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.single_type_title);
			holder.descView = (TextView) convertView.findViewById(R.id.single_type_desc);
			holder.iconView = (ImageView) convertView.findViewById(R.id.single_type_icon);
			convertView.setTag(holder);
		}else{
			holder = (SubjectViewHolder) convertView.getTag();
		}
		SubjectBean bean = subjects.get(position);
		holder.titleView.setText(bean.getTitle());
		holder.descView.setText(bean.getDescription());
		// The image load starts again on each bind, so a recycled row is reloaded for its new
		// bean.
		HttpHelper.loadImage(bean.getIcon(), holder.iconView,R.drawable.default_avatar, R.drawable.default_avatar);
		return convertView;
	}

}
