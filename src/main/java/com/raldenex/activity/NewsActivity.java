/*
 * Shows a paged list of hot news articles with pull-to-refresh and load-more. initViews creates
 * the empty newsList and the adapter, then setupRefresh attaches the header, footer and
 * refresh/load-more listener objects built on this activity, and setupList sets the adapter and
 * calls listView.refresh(). onRefresh and onLoadMore are package-visible entry points: they reset
 * or advance pageIndex and call loadNews. loadNews passes each request's page index to
 * NewsResponseHandler.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.bean.NewsInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import zrc.widget.ZrcListView;

/**
 * 热点资讯
 */

public class NewsActivity extends BaseOffActivity {
	private ImageButton backButton;
	private TextView titleView;
	/**
	 * Package-visible so that helper classes built on this activity can reach the list; the same
	 * holds for newsList and newsAdapter.
	 */
	ZrcListView listView;
	List<NewsInfo> newsList;
	private int pageIndex;
	NewsListAdapter newsAdapter;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleView);
		listView = (ZrcListView) findViewById(R.id.listview);

		backButton.setVisibility(View.VISIBLE);
		titleView.setText("热点资讯");
		newsList = new ArrayList<NewsInfo>();
		newsAdapter = new NewsListAdapter(this);

		// setupRefresh runs before setupList so that the listeners are attached before setupList
		// calls listView.refresh().
		setupRefresh();
		setupList();

		backButton.setOnClickListener(new NewsBackClickListener(this));
	}

	private void loadNews(int pageIndex) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", "2");
		map.put("keyword", "");
		map.put("pageSize", "10");
		// pageIndex counts from zero and the server page from one, so index 0 sends "1" and index
		// 2 sends "3"; pageSize 10 matches the threshold in onLoadMore.
		map.put("page", (pageIndex + 1) + "");
		String url = "https://api.app-server.example/YCYL/app/article/list";
		HttpHelper.postRequest(this, url, "", new JSONObject(map),
				new NewsResponseHandler(this, this, ResultCallback.successListener,
						ResultCallback.errorListener, pageIndex));
	}

	private void setupList() {
		// Reset before the first refresh, so that the first request asks for page "1".
		pageIndex = 0;
		listView.setAdapter(newsAdapter);
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		listView.refresh();
	}

	private void setupRefresh() {
		zrc.widget.SimpleHeader headerView = new zrc.widget.SimpleHeader(this);
		headerView.setTextColor(getResources().getColor(R.color.progress_color));
		headerView.setCircleColor(getResources().getColor(R.color.progress_color));
		listView.setHeadable(headerView);

		zrc.widget.SimpleFooter footerView = new zrc.widget.SimpleFooter(this);
		footerView.setCircleColor(getResources().getColor(R.color.progress_color));
		listView.setFootable(footerView);

		listView.setOnRefreshStartListener(new NewsRefreshListener(this));
		listView.setOnLoadMoreStartListener(new NewsLoadMoreListener(this));
	}

	final void onRefresh() {
		pageIndex = 0;
		loadNews(pageIndex);
	}

	final void onLoadMore() {
		// The next page is requested only when the list already holds at least 10 items, one full
		// page; with 7 items the footer is stopped instead of asking again.
		if (newsList.size() >= 10) {
			pageIndex++;
			loadNews(pageIndex);
		} else {
			listView.stopLoadMore();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		initViews();
	}

}
