/*
 * Shows the doctor's wallet detail entries page by page, with empty start and end dates, in a list
 * that only loads more from the footer. initViews creates the item list and the adapter over it,
 * sets up the footer and asks for the first page right away. loadMore goes on only while the list
 * holds at least 10 items. Each request passes its zero-based page index to the callback.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.bean.CashDeReMsg.CashItem;
import com.raldenex.pifubao.CashListAdapter;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import zrc.widget.ZrcListView;
import zrc.widget.SimpleFooter;

public class CashDetailActivity extends BaseOffActivity{
	
	private ImageButton backButton;
	private TextView titleText;
	ZrcListView listView;
	private int pageNo;
	List<CashItem> cashItems;
	CashListAdapter adapter;
	private String doctorId;
	
	private void initViews(){
		doctorId=PrefsHelper.getString2(this, "doctorid");
		cashItems=new ArrayList<CashItem>();
		adapter=new CashListAdapter(this, cashItems);
		backButton=(ImageButton)findViewById(R.id.back_button);
		titleText=(TextView)findViewById(R.id.title_text);
		listView=(ZrcListView)findViewById(R.id.zlv_main);
		backButton.setVisibility(View.VISIBLE);
		titleText.setText("明细");
		// Footer and its load-more listener are set before setupListView, which already sends the
		// first request.
		setupFooter();
		setupListView();
		backButton.setOnClickListener(new BackClickListener2(this));
	}
	
	private void loadPage(int pageIndex){
		Map<String , String >body=new HashMap<String, String>();
		body.put("doctorId", doctorId);
		body.put("startDate", "");
		body.put("endDate", "");
		body.put("pageSize", "10");
		// Every value is sent as a string. The zero-based pageIndex becomes a one-based page, so
		// index 0 is sent as "1".
		body.put("page", ""+(pageIndex+1));
		JSONObject obj=new JSONObject(body);
		HttpHelper.postRequest(this, "http://api.dermacare.example/YCYL/app/doctor/myWalletDetail", "", obj, 
				new CashDetailCallback(this, this, ResultCallback.successListener, ResultCallback.errorListener,pageIndex));
	}

	private void setupListView() {
		pageNo=0;
		listView.setAdapter(adapter);
		loadPage(pageNo);
	}
	
	private void setupFooter() {
		SimpleFooter footerable = new SimpleFooter(this);
		footerable.setCircleColor(getResources().getColor(R.color.c_progress_white));
		listView.setFootable(footerable);
		listView.setOnLoadMoreStartListener(new RefreshListener(this));
	}
	
	final void loadMore(){
		// Under 10 items means the first page was not full: with 4 items load-more stops; with 10,
		// pageNo goes 0 to 1 and page "2" is requested.
		if(cashItems.size()>=10){
			pageNo=pageNo+1;
			loadPage(pageNo);
		}else{
			listView.stopLoadMore();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_detail);
		initViews();
	}
}
