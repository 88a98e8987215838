/*
 * Shows subject news as a banner header above a paged article list. Once the view is built, an
 * automatic pull-to-refresh starts, and PtrRefreshHandler calls refreshData one second later.
 * refreshData resets to page 1, clears the list and posts two requests to the same article
 * endpoint, one for banner items and one for list items, which differ only by type. Load-more
 * fetches the next list page only. SubjectBannerCallback and SubjectListCallback write their
 * results into this fragment's fields. Taps on a banner slide or a list row both open the item's
 * url through the shared intent.
 */
package com.raldenex.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.raldenex.activity.SimpleH5Activity;
import com.raldenex.adapter.SubjectListAdapter;
import com.raldenex.bean.SubjectBean;
import com.raldenex.pifubao.BannerLayout;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.PtrMDHeader;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.listview.OnLoadListener;
import com.raldenex.pifubao.listview.WaterDropListView;
import com.raldenex.util.Logger;
import com.raldenex.util.StringUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 学科动态
 */
public class SubjectNewsFragment extends BaseFragment implements
		OnItemClickListener,OnLoadListener {

	View rootView;
	Context context;
	SubjectListAdapter adapter;
	WaterDropListView listView;
	BannerLayout bannerLayout;

	PtrFrameLayout refreshLayout;
	PtrMDHeader header;// 刷新
	/**
	 * Bound to the constructing thread; PtrRefreshHandler posts the delayed refresh to it.
	 */
	Handler handler = new Handler();

	private int offset = 0;
	/**
	 * Icon urls for the banner, rebuilt by SubjectBannerCallback in the same order as subjects.
	 */
	final List<String> bannerUrls = new ArrayList<String>();
	/**
	 * The banner items last received; this is null until the first banner response with status 1.
	 * BannerClickListener indexes it by slide position.
	 */
	List<SubjectBean> subjects;
	/**
	 * Backing list given to SubjectListAdapter; its rows change through clearSubjects and
	 * addSubjects.
	 */
	private List<SubjectBean> subjectList = new ArrayList<SubjectBean>();

	/**
	 * Shared by banner and list taps, so each launch overwrites the previous extras.
	 */
	Intent intent = new Intent();
	
	private int page = 1;
	/**
	 * Sent as pagesize in both the banner and list requests.
	 */
	private int pageSize = 20;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_subjectnews, null);
		initListView(rootView);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured before onCreateView runs, so initListView can inflate the header with it.
		context = getActivity();
	}

	private void bindBannerListeners() {
		bannerLayout.setOnBannerItemClickListener(new BannerClickListener(this));
		listView.setOnItemClickListener(this);
	}

	private void initListView(View headerView) {
		listView = (WaterDropListView) headerView
				.findViewById(R.id.bsListView);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.header_subjectnews, null);
		bannerLayout = (BannerLayout) header.findViewById(R.id.subject_banner);
		listView.addHeaderView(header);

		adapter = new SubjectListAdapter(getActivity(), subjectList);
		// Must run before autoRefresh below, because it assigns refreshLayout.
		initRefresh(headerView);
		listView.setAdapter(adapter);
		listView.setWaterDropListViewListener(this);
		listView.setPullLoadEnable(true);
		// Pull-to-refresh comes from the PtrFrameLayout, so the list's own pull refresh is
		// disabled and onRefresh stays empty.
		listView.setPullRefreshEnable(false);

		bindBannerListeners();

		// Triggers PtrRefreshHandler.onRefreshBegin, which schedules the first refreshData.
		refreshLayout.autoRefresh();// 开始执行下拉刷新
	}

	// 初始化下拉刷新资源
	private void initRefresh(View view) {
		refreshLayout = (PtrFrameLayout) view.findViewById(R.id.refresh_frame);
		header = new PtrMDHeader(context);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPinContent(true);
		refreshLayout.setPtrHandler(new PtrRefreshHandler(this));
	}

	/** 刷新学科动态数据 */
	public void refreshData(){
		page = 1;
		listView.setPullLoadEnable(true);
		adapter.clearSubjects();
		// The two requests are independent, so either callback may finish first; only the list
		// callback ends the refresh header.
		loadBannerData();
		loadNewsData();
	}

	// 加载轮播图数据
	private void loadBannerData() {
		Map datas = new HashMap();
		datas.put("clienttype", "1");
		datas.put("type", "xkdtb");
		// The banner request uses the same page and pagesize as the list, and refreshData always
		// sets page to 1 before calling it.
		datas.put("pagesize", pageSize);
		datas.put("page", page);

		JSONObject jsonObject = new JSONObject(datas);
		Logger.logErrorWithTag("SubNewsFragment", "banner++" + jsonObject.toString());
		HttpHelper.postRequest(
				context,
				StringUtil.buildUrl("interflow/articlelist"),
				"",
				jsonObject,
				new SubjectBannerCallback(this, context, ResultCallback.successListener, ResultCallback.errorListener));
	}

	// 加载学科动态列表数据
	private void loadNewsData() {
		Map datas = new HashMap();
		datas.put("clienttype", "1");
		// This differs from the banner request only in type. For example, page 2 sends page 2 with
		// pagesize 20.
		datas.put("type", "xkdt");
		datas.put("pagesize", pageSize);
		datas.put("page", page);

		JSONObject jsonObject = new JSONObject(datas);
		Logger.logErrorWithTag("SubNewsFragment", "学科动态++" + jsonObject.toString());
		HttpHelper.postRequest(
				context,
				StringUtil.buildUrl("interflow/articlelist"),
				"",
				jsonObject,
				new SubjectListCallback(this, context, ResultCallback.successListener, ResultCallback.errorListener));
	}

	@Override
	public void onRefresh() {
	}

	/** 上拉加载更多数据 */
	@Override
	public void onLoadMore() {
		// Only the list advances; the banner is reloaded only by refreshData.
		page = page+1;
		loadNewsData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Read through the parent's adapter; a null item is ignored.
		SubjectBean subjectBean = (SubjectBean)parent.getAdapter().getItem(position);
		if(subjectBean!=null){
			intent.setClass(getActivity(), SimpleH5Activity.class);
			intent.putExtra("title", subjectBean.getTitle());
			intent.putExtra("loadurl", subjectBean.getUrl());
			startActivity(intent);
		}
	}

}
