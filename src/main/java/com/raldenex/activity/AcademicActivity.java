/*
 * Shows a paged list of articles in a pull-to-refresh list under a fixed title. initViews finds
 * the views, builds the adapter over newsList, gives the header and footer their refresh and
 * load-more listeners, and then setupListView starts a refresh. refresh and loadMore are
 * package-visible so those listeners can call them. Both go through loadPage, which posts a JSON
 * query and passes the zero-based page index to the response listener. pageNo holds the last page
 * asked for and goes back to zero on each refresh.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.adapter.NewsAdapter;
import com.raldenex.bean.NewsInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import zrc.widget.ZrcListView;
import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;

public class AcademicActivity extends BaseOffActivity{
	
	ZrcListView listView;
	private int pageNo;
	private ImageButton backButton;
	private TextView titleText;
	List<NewsInfo> newsList;
	NewsAdapter adapter;
	
	private void initViews() {
		backButton=(ImageButton)findViewById(R.id.back_button);
		titleText=(TextView)findViewById(R.id.title_text);
		listView=(ZrcListView)findViewById(R.id.zlv_topic);
		backButton.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new AcademicCloseListener(this));
		titleText.setText("学术交流专区");
		
		// newsList is created before the adapter, which is handed this same instance; loadMore
		// later reads its size.
		newsList=new ArrayList<NewsInfo>();
		adapter=new NewsAdapter(this, newsList);
		
		// Runs before setupListView, so the refresh and load-more listeners are in place when
		// setupListView calls listView.refresh().
		setupHeaderFooter();
		
		setupListView();
	}
	
	private void loadPage(int pageIndex){
		Map<String , Object> body=new HashMap<String, Object>();
		body.put("type", 4);
		body.put("keyword", "");
		// The server page is one-based: pageIndex 0 is sent as page 1, and pageIndex 2 as page 3.
		body.put("page", pageIndex+1);
		body.put("pageSize", 10);
		JSONObject obj=new JSONObject(body);
		HttpHelper.postRequest(this, "http://api.dermacare.example/YCYL/app/article/list", "", obj, new AcademicNewsListener(this, this, 
				ResultCallback.successListener, ResultCallback.errorListener, pageIndex));
	}
	
	private void setupListView(){
		pageNo=0;
		listView.setAdapter(adapter);
		listView.refresh();
		listView.setOnItemClickListener(new AcademicItemClickListener(this));
	}
	
	private void setupHeaderFooter(){
		SimpleHeader headable = new SimpleHeader(this);
		headable.setTextColor(getResources().getColor(R.color.c_progress_white));
		headable.setCircleColor(getResources().getColor(R.color.c_progress_white));
		listView.setHeadable(headable);
		
		SimpleFooter footerable = new SimpleFooter(this);
		footerable.setCircleColor(getResources().getColor(R.color.c_progress_white));
		listView.setFootable(footerable);
		
		listView.setOnRefreshStartListener(new AcademicRefreshListener(this));
		
		listView.setOnLoadMoreStartListener(new AcademicRefreshListener2(this));
	}
	
	final void refresh(){
		pageNo=0;
		loadPage(pageNo);
	}
	
	final void loadMore(){
		// Fewer than 10 items means the first page was not full, so no request is made and the
		// footer's load-more is stopped. For example, with 7 items it stops; with 10, pageNo goes
		// from 0 to 1 and page 2 is requested.
		if(newsList.size()>=10){
			pageNo=pageNo+1;
			loadPage(pageNo);
		}else{
			listView.stopLoadMore();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offline_topic);
		initViews();
	}
}
