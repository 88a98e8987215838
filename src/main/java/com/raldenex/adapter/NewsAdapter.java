/*
 * List adapter showing news items. Each row has a title, a description and an icon loaded by
 * HttpHelper.loadImage, with default_avatar passed for both drawable arguments. Rows reuse a
 * NewsViewHolder kept in the view's tag.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.bean.NewsInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

	private Context context;
	private List<NewsInfo> news;
	
	public NewsAdapter(Context context, List<NewsInfo> list) {
		this.context = context;
		this.news = list;
	}

	@Override
	public int getCount() {
		return news.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as a boxed Integer, not the NewsInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsViewHolder holder = null;
		if(convertView == null){
			holder = new NewsViewHolder(this);
			convertView = View.inflate(context, R.layout.item_health, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.single_type_title);
			holder.descView = (TextView) convertView.findViewById(R.id.single_type_desc);
			holder.iconView = (ImageView) convertView.findViewById(R.id.single_type_icon);
			convertView.setTag(holder);
		}else{
			holder = (NewsViewHolder) convertView.getTag();
		}
		NewsInfo newsContent = news.get(position);
		holder.titleView.setText(newsContent.getTitle());
		holder.descView.setText(newsContent.getDescription());
		// The image load is started again on every bind, including for recycled rows.
		HttpHelper.loadImage(newsContent.getIcon(), holder.iconView, R.drawable.default_avatar, R.drawable.default_avatar);
		return convertView;
	}

}
