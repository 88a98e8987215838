/*
 * Adapter for the news list that reads NewsActivity.newsList on every call, so the count and the
 * rows always follow whatever list the activity holds. Callers must call notifyDataSetChanged
 * after changing or replacing that list. Rows are recycled through a NewsViewHolder kept in each
 * view's tag.
 */
package com.raldenex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.bean.NewsInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;

/**
 * 新闻页面listview适配器
 */
class NewsListAdapter extends BaseAdapter {
	NewsActivity activity;
	
	NewsListAdapter(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.newsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the NewsInfo; the click handler reads newsList
		// directly instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 设置listview适配器的方法
		NewsViewHolder holder;
		View view = convertView;
		// Only a new view is inflated and has its children looked up; a recycled view reuses the
		// holder saved in its tag, which avoids repeated findViewById calls.
		if (view == null){
			// 缓存viewholder
			view = View.inflate(activity, R.layout.item_news, null);
			holder = new NewsViewHolder(activity);
			holder.image = (ImageView) view
					.findViewById(R.id.img_news_icon); // 新闻配图
			holder.title = (TextView) view
					.findViewById(R.id.tv_news_title); // 新闻标题
			holder.description = (TextView) view
					.findViewById(R.id.tv_news_description);// 新闻概要
			holder.layout = (LinearLayout) view
					.findViewById(R.id.layout_news_bg);
			view.setTag(holder);
		}else{
			holder = (NewsViewHolder) view.getTag();
		}

		NewsInfo info = activity.newsList.get(position);//listview的每一个item对应的实例entity，封装所有的信息
		// The icon path is appended to a fixed server prefix, and the same default drawable is
		// passed for both image arguments.
		HttpHelper.loadImage("http://api.appserver.example/YCYL/"
				+ info.getIcon(), holder.image,
				R.drawable.defaultimage, R.drawable.defaultimage);
		holder.title.setText(info.getTitle());
		holder.description.setText(info.getDescription());
		return view;
	}
}
