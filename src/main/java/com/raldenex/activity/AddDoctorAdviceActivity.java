/*
 * Lists diagnosis templates for the doctor whose id is stored in preferences, fetched page by
 * page, and asks for confirmation before a tapped template is imported. onCreate finds the views,
 * styles the swipe-refresh control, binds listeners and loads page 1. pageNo is one-based as sent:
 * onLoadMore raises it before each request. A result code of 11 from a child activity resets it to
 * 1, clears the adapter and reloads. Pull-to-refresh on the list view is off and its onRefresh
 * does nothing; the swipe layout has its own refresh listener.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.adapter.base.LayoutListAdapter;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.listview.OnLoadListener;
import com.raldenex.pifubao.listview.WaterDropListView;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddDoctorAdviceActivity extends BaseOffActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadListener{

	private TextView titleText;
	private ImageButton backButton;
	SwipeRefreshLayout refreshLayout;
	WaterDropListView listView;
	TextView emptyText;
	LayoutListAdapter<DoctorAdviceBean> adapter;
	int pageNo=1;
	int pageSize=10;
	me.drakeet.materialdialog.MaterialDialog dialog;
	Intent intent;
	
	private void initViews() {
		titleText=(TextView)findViewById(R.id.title_text);
		backButton=(ImageButton)findViewById(R.id.back_button);
		refreshLayout=(SwipeRefreshLayout)findViewById(R.id.refresh_layout);
		emptyText=(TextView)findViewById(R.id.empty_text);
		listView=(WaterDropListView)findViewById(R.id.mylist);
		listView.setWaterDropListViewListener(this);
		// Only pulling up to load more is enabled on the list view; top refresh goes through the
		// swipe layout instead.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		adapter=new DoctorAdviceAdapter(this, this, R.layout.item_doctor_advice);
		listView.setAdapter(adapter);
	}
	
	private void setupRefresh(){
		titleText.setText(getResources().getString(R.string.doctor_advice));
		backButton.setVisibility(View.VISIBLE);
		//设置刷新控件颜色
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
		// Spinner start offset 0 and end offset 200 pixels, with scaling off.
		refreshLayout.setProgressViewOffset(false, 0,200);
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(refreshListener);
		listView.setOnItemClickListener(this);
	}
	
	
	/**
	 * Initialised at construction, so it exists before bindListeners hands it to refreshLayout
	 * during onCreate.
	 */
	private android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new AdviceRefreshListener(this);
	
	
	/**
	 * 加载数据
	 */
	final void loadData(){
		Map<String, Object> data = new HashMap<String, Object>();
		// pageNo is sent as is, so the first request asks for page 1 with pageSize 10.
		data.put("doctorId", PrefsHelper.getString2(this, "doctorid"));
		data.put("pageSize", pageSize);
		data.put("pageNo", pageNo);
		JSONObject params = new JSONObject(data);
		Logger.logDebug("DoctorAdviceFragment", "请求的数据++"+params.toString());
		HttpHelper.postRequest(this, UrlUtil.getApiUrl("diagnosisTemplate/list"), "" , params, new DoctorAdviceListener(
				this, this, ResultCallback.successListener,ResultCallback.errorListener));
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// The increment comes before the request, so after the initial page 1 the pages asked for
		// are 2, 3 and so on.
		pageNo++;
		loadData();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		// Switches on the result code, not the request code. For 11 the list starts over: page 1,
		// load-more enabled again, and old rows cleared before the reload.
		case 11:
			//刷新
			pageNo=1;
			listView.setPullLoadEnable(true);
			adapter.clear();
			loadData();
			break;

		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_doctor_advice);
		intent=getIntent();
		initViews();
		setupRefresh();
		bindListeners();
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The confirm listener is given the tapped parent and position; the dialog is kept in a
		// field.
		dialog = new me.drakeet.materialdialog.MaterialDialog(AddDoctorAdviceActivity.this).setTitle("提示").setMessage("是否确认导入该模板")
				.setPositiveButton("确认", new AdviceItemClickListener(this,  parent, position))
				.setNegativeButton("取消",new AddDoctorAdviceClickListener(this));
		dialog.show();
	}
	
}
