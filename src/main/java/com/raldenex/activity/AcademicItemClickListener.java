/*
 * Opens an in-app web page for a tapped academic list row. onItemClick finds the row in
 * AcademicActivity.newsList by the reported position. It passes that entry's title and article URL
 * to SimpleH5Activity as the "title" and "loadurl" extras.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import zrc.widget.ZrcListView;

class AcademicItemClickListener implements ZrcListView.OnItemClickListener {

	final AcademicActivity activity;
	
	AcademicItemClickListener(AcademicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(ZrcListView paramZrcListView, View paramView, int paramInt,
			long paramLong) {
		Intent intent = new Intent(activity, SimpleH5Activity.class);
		intent.putExtra("title", activity.newsList.get(paramInt).getTitle());
		intent.putExtra("loadurl", activity.newsList.get(paramInt).getArticleUrl());
		activity.startActivity(intent);
	}
	
}
