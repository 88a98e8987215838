/*
 * Shows the doctor's notices in a ZrcListView with pull-to-refresh and load-more, and clears the
 * new-message flag and all pending push notifications. Each start resets the page to 0, reattaches
 * the adapter, triggers a list refresh and rewires the tab and back listeners. refresh and
 * loadMore are reached through helper listeners and share pageNo and msgType. The server replies
 * go to MyMsgListResponseListener together with the page index.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.bean.NoticeInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import zrc.widget.ZrcListView;

public class MyMsgActivity extends BaseOffActivity {

	private ImageButton backButton;
	private TextView titleView;
	private RelativeLayout firstTab;
	TextView firstTabText;
	private RelativeLayout secondTab;
	TextView secondTabText;
	ZrcListView listView;

	/**
	 * Message type filter sent with every request; it starts as "0".
	 */
	String msgType = "0";
	private String doctorId;
	MyMsgListAdapter adapter;
	List<NoticeInfo> notices;

	/**
	 * Zero-based page index; the server page is this plus one.
	 */
	private int pageNo;

	private void initViews() {
		// Opening this screen clears the "isHaveNewMsg" preference.
		PrefsHelper.putBoolean(this, "isHaveNewMsg", false);
		backButton = (ImageButton) findViewById(R.id.title_back_iv);
		titleView = (TextView) findViewById(R.id.title_title_tv);

		firstTab = (RelativeLayout) findViewById(R.id.mma_first_tab);
		firstTabText = (TextView) findViewById(R.id.mma_first_tv);
		secondTab = (RelativeLayout) findViewById(R.id.mma_second_tab);
		secondTabText = (TextView) findViewById(R.id.mma_second_tv);
		listView = (ZrcListView) findViewById(R.id.mma_list);

		doctorId = PrefsHelper.getString2(this, "doctorid");

		backButton.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("我的消息");

		firstTabText.setTextColor(getResources()
				.getColor(R.color.pitbl_all_stab));
		secondTabText.setTextColor(getResources()
				.getColor(R.color.pitbl_unread));

		notices = new ArrayList<NoticeInfo>();
		adapter = new MyMsgListAdapter(this);
		initListView();
	}

	/**
	 * The first argument is the zero-based page index. It is sent as page index plus one and is
	 * also handed to the response listener. For example, pageNo 0 requests page 1, and after one
	 * loadMore pageNo 1 requests page 2, always 10 per page.
	 */
	private void loadNotices(final int type, String msgtype) {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("userType", "2");
		map.put("uid", doctorId);
		map.put("msgtype", msgtype);
		map.put("page", type + 1);
		map.put("pageSize", 10);

		JSONObject obj = new JSONObject(map);

		Logger.logErrorWithTag(className, "obj====" + obj.toString());

		HttpHelper.postRequest(this,
				"http://api.dermapp.example/YCYL/app/notice/list", "", obj,
				new MyMsgListResponseListener(this, this,
						ResultCallback.successListener,
						ResultCallback.errorListener, type));
	}

	/**
	 * 重新加载数据
	 */
	private void resetAndLoad() {
		pageNo = 0;
		// The adapter is set again on every start, before the list refresh is triggered.
		listView.setAdapter(adapter);
		listView.refresh();
		// Called on every start, so click listeners are replaced each time rather than added.
		initTabs();
	}

	private void initTabs() {
		firstTab.setOnClickListener(new MyMsgAllTabClickListener(this));
		secondTab.setOnClickListener(new MyMsgUnreadTabClickListener(this));

		backButton.setOnClickListener(new MyMsgBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mma_a);
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Clears all push notifications each time the screen becomes visible.
		cn.jpush.android.api.JPushInterface.clearAllNotifications(this);
		resetAndLoad();
	}

	private void initListView() {
		zrc.widget.SimpleHeader header = new zrc.widget.SimpleHeader(this);
		header.setTextColor(getResources().getColor(R.color.pitbl_all_stab));
		header.setCircleColor(getResources().getColor(R.color.pitbl_all_stab));
		listView.setHeadable(header);

		zrc.widget.SimpleFooter footer = new zrc.widget.SimpleFooter(this);
		footer.setCircleColor(getResources().getColor(R.color.pitbl_all_stab));
		listView.setFootable(footer);

		listView.setOnRefreshStartListener(new MyMsgRefreshListener(this));
		listView.setOnLoadMoreStartListener(new MyMsgLoadMoreListener(this));
	}

	/**
	 * Restarts from the first page with the current msgType.
	 */
	final void refresh() {
		pageNo = 0;
		loadNotices(pageNo, msgType);
	}

	final void loadMore() {
		// Loads another page only when the notices list holds at least 10 items. Otherwise the
		// footer's load-more state is stopped without a request.
		if (notices.size() >= 10) {
			pageNo = pageNo + 1;
			loadNotices(pageNo, msgType);
		}
		else {
			listView.stopLoadMore();
		}
	}

}
