/*
 * List adapter for subject rows using the item_subject layout. It holds the caller's list by
 * reference, so clearSubjects and addSubjects change that list in place before refreshing. getView
 * fills a row only when its bean is non-null, and logs each bound title through Logger.logInfo.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.bean.SubjectBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.util.Logger;

import java.util.List;

public class SubjectListAdapter extends BaseAdapter {

	private Context context;
	private List<SubjectBean> subjects;
	
	public SubjectListAdapter(Context context, List<SubjectBean> subjects) {
		this.subjects = subjects;
		this.context = context;
	}
	
	public void clearSubjects(){
		subjects.clear();
		notifyDataSetChanged();
	}
	
	public void addSubjects(List<SubjectBean> subjects){
		// The parameter shadows the field, so this. selects the adapter's own list to append to.
		this.subjects.addAll(subjects);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
		SubjectListViewHolder holder = null;
		if(convertView == null){
			holder = new SubjectListViewHolder(this);
			// The row is inflated with no parent, so the list attaches it itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_subject, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.subject_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.subject_title);
			holder.descView = (TextView) convertView.findViewById(R.id.subject_desc);
			convertView.setTag(holder);
		}else{
			holder = (SubjectListViewHolder) convertView.getTag();
		}
		SubjectBean bean = subjects.get(position) ;
		// A null entry skips all setters, so a recycled row keeps the text and image it already
		// showed.
		if(bean != null){
			holder.titleView.setText(bean.getTitle());
			holder.descView.setText(bean.getDescription());
			HttpHelper.loadImage(bean.getIcon(), holder.iconView,R.drawable.default_avatar, R.drawable.default_avatar);
			Logger.logInfo("wujia", "===================================="+bean.getTitle());
		}
		return convertView;
	}

}
