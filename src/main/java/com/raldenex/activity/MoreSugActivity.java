/*
 * Shows a doctor's paged list of detailed opinion templates under a pull-down header, and lets the
 * user go back or move on to sorting. Setup runs in a fixed order in onCreate: views and the
 * adapter first, then the header, then listeners. The header and listener helper classes all
 * receive this activity. Each time the screen starts, the header is refreshed automatically.
 * loadOpinions posts the shared doctorId, pageNo and pageSize fields as JSON and hands the reply
 * to SugListResponseListener.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.adapter.DoctorOptionAdapter;
import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.PtrMDHeader;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.listview.WaterDropListView;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MoreSugActivity extends BaseOffActivity {

	/**
	 * Page counter sent with each request; it starts at 1, not 0, and nothing in this class
	 * changes it.
	 */
	int pageNo = 1;
	int pageSize = 10;
	
	private ImageButton backButton;
	private TextView nextView;
	private TextView titleView;
	PtrFrameLayout ptrLayout;
	WaterDropListView listView;
	
	private String doctorId;

	DoctorOptionAdapter adapter;

	private List<DoctorOptionBean> options;

	PtrMDHeader header;
	
	/**
	 * Created on the thread that constructs the activity, so it is bound to that thread's Looper.
	 */
	Handler handler = new Handler();

	private void initViews() {
		// Created before the adapter below so that the adapter and this activity share the same
		// list instance.
		options = new ArrayList<DoctorOptionBean>();
		doctorId = PrefsHelper.getString2(this, "doctorid");

		backButton = (ImageButton) findViewById(R.id.title_back_iv);
		nextView = (TextView) findViewById(R.id.title_action_tv);
		titleView = (TextView) findViewById(R.id.title_title_tv);
		ptrLayout = (PtrFrameLayout) findViewById(R.id.mdi_block_layout);

		listView = (WaterDropListView) findViewById(R.id.mdi_list);
		
		backButton.setVisibility(View.VISIBLE);
		nextView.setVisibility(View.VISIBLE);

		titleView.setText("详细意见库");
		nextView.setText("下一步");
		adapter = new DoctorOptionAdapter(this, options);
		listView.setAdapter(adapter);
		
		// Pull-to-refresh on the list itself is off because refreshing is handled by the
		// PtrFrameLayout header; only load-more is left to the list.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
	}
	
	private void initListeners() {
		listView.setWaterDropListViewListener(new MoreSugLoadListener(this));
		backButton.setOnClickListener(new CloseClickListener(this));
		nextView.setOnClickListener(new SortClickListener(this));
	}
	
	/**
	 * Package-private, so other classes in this package can call it. It sends one page of pageSize
	 * items for doctorId.
	 */
	final void loadOpinions() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("doctorId", doctorId);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		
		JSONObject obj = new JSONObject(map);
		
		Logger.logErrorWithTag(className, "obj===" + obj.toString());
		HttpHelper.postRequest(this, StringUtil.buildUrl("diagnosisTemplate/getOpinions"), "", obj, new SugListResponseListener(this, this, ResultCallback.successListener, ResultCallback.errorListener));
	}
	
	private void initHeader() {
		header = new PtrMDHeader(this);
		ptrLayout.setHeaderView(header);
		ptrLayout.addPtrUIHandler(header);
		// The header is both the visible header view and a UI handler, so it is registered twice
		// with the layout.
		ptrLayout.setPtrHandler(new RefreshHandler(this));
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morediaginfo_a);
		initViews();
		initHeader();
		initListeners();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, not only the first, so the list is refreshed again whenever the
		// user returns to this screen.
		ptrLayout.autoRefresh();
	}
}
