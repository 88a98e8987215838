/*
 * Shows a searchable, paged list of case discussions. After the list and its search header are
 * built, an automatic pull-to-refresh starts, and its handler calls refreshData one second later
 * to clear the adapter and request page 1. Scrolling to the bottom requests the next page. Every
 * request carries the current page and keyword, and DiscussListCallback appends the rows, ends
 * paging on an empty page and stops both loading indicators. Submitting a search from the keyboard
 * stores the trimmed text as the keyword and restarts from page 1. Tapping an item opens its url
 * in a web page activity.
 */
package com.raldenex.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.raldenex.activity.SimpleH5Activity;
import com.raldenex.adapter.DiscussAdapter;
import com.raldenex.bean.CottomDiscussBean;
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
 * 病例讨论
 */
public class DiscussFragment extends BaseFragment implements
		OnItemClickListener, OnEditorActionListener, OnLoadListener {

	View rootView;
	Context context;
	DiscussAdapter adapter;
	WaterDropListView listView;
	EditText searchInput;
	ImageView clearButton;

	PtrFrameLayout refreshLayout;
	PtrMDHeader header;// 刷新
	/**
	 * Bound to the thread that constructs the fragment; DiscussPtrHandler posts the delayed
	 * refresh to it.
	 */
	Handler handler = new Handler();

	/**
	 * Backing list passed to DiscussAdapter; refreshData and DiscussListCallback change its rows
	 * only through the adapter.
	 */
	private List<CottomDiscussBean.DataEntity> discussList = new ArrayList<CottomDiscussBean.DataEntity>();

	/**
	 * Page number, starting at 1, sent with each request: refreshData resets it to 1 and
	 * onLoadMore increments it.
	 */
	int page = 1;
	/**
	 * Sent with every request. It is set when a search is submitted, cleared by the clear button,
	 * and read by DiscussListCallback to word its no-results toast.
	 */
	String keyword = "";

	/**
	 * One intent is reused for every item tap, so each launch overwrites the title and loadurl
	 * extras from the previous one.
	 */
	private Intent intent = new Intent();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_discuss, null);
		initListView(rootView);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured in onCreate, which runs before onCreateView, so initListView can inflate the
		// header with it.
		context = getActivity();
	}

	private void bindListeners() {
		listView.setWaterDropListViewListener(this);
		listView.setPullLoadEnable(true);
		// Pull-to-refresh comes from the surrounding PtrFrameLayout, so the list uses only its own
		// load-more and onRefresh stays empty.
		listView.setPullRefreshEnable(false);
		searchInput.addTextChangedListener(textWatcher);
		clearButton.setOnClickListener(new SearchClearListener(this));
		searchInput.setOnEditorActionListener(this);
		listView.setOnItemClickListener(this);
	}

	private TextWatcher textWatcher = new SearchTextWatcher(this);

	/**
	 * The parameter receives the fragment's root view, and both the list and the refresh frame are
	 * looked up from it.
	 */
	private void initListView(View headerView) {
		listView = (WaterDropListView) headerView
				.findViewById(R.id.bsListView);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.header_discuss, null);
		searchInput = (EditText) header.findViewById(R.id.search_input);
		clearButton = (ImageView) header.findViewById(R.id.search_clear);
		listView.addHeaderView(header);
		adapter = new DiscussAdapter(getActivity(), discussList);
		listView.setAdapter(adapter);

		bindListeners();
		// initRefresh must run before autoRefresh below, because it assigns refreshLayout and
		// installs its handler.
		initRefresh(headerView);

		// The frame calls DiscussPtrHandler.onRefreshBegin, which schedules the first refreshData.
		refreshLayout.autoRefresh();// 开始执行下拉刷新
	}

	// 初始化下拉刷新资源
	private void initRefresh(View view) {
		refreshLayout = (PtrFrameLayout) view.findViewById(R.id.refresh_frame);
		header = new PtrMDHeader(context);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPinContent(true);
		refreshLayout.setPtrHandler(new DiscussPtrHandler(this));
	}

	/**
	 * 刷新病例讨论数据
	 */
	public void refreshData() {
		// Load-more is re-enabled here because DiscussListCallback turns it off after an empty
		// page; only then are the rows cleared and page 1 requested.
		page = 1;
		listView.setPullLoadEnable(true);
		adapter.clear();
		loadDiscussList();
	}

	// 加载病例讨论列表数据
	private void loadDiscussList() {
		// The map becomes the JSON body, with page size fixed at 20. For example, the second page
		// of a search for "abc" sends page 2 and keyword "abc".
		Map datas = new HashMap();
		datas.put("clienttype", "1");
		datas.put("pagesize", 20);
		datas.put("page", page);
		datas.put("keyword", keyword);

		JSONObject jsonObject = new JSONObject(datas);
		Logger.logErrorWithTag("DisDiscussFragment", "病例讨论++" + jsonObject.toString());
		// DiscussListCallback handles the response and writes directly into this fragment's
		// adapter, list and header.
		HttpHelper.postRequest(
				context,
				StringUtil.buildUrl("interflow/caselist"),
				"",
				jsonObject,
				new DiscussListCallback(this, context, ResultCallback.successListener, ResultCallback.errorListener));
	}

	/**
	 * Left empty because the list's own pull refresh is disabled and refreshing goes through the
	 * PtrFrameLayout.
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * 上拉加载更多数据
	 */
	@Override
	public void onLoadMore() {
		page = page + 1;
		loadDiscussList();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the keyboard search action is handled; returning false leaves every other action to
		// default handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) searchInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			// 隐藏软键盘
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// Trimmed, so a query made only of spaces becomes an empty keyword.
			keyword = v.getText().toString().trim();
			refreshData();
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Read through the parent's adapter; a null item is ignored.
		CottomDiscussBean.DataEntity scripBean = (CottomDiscussBean.DataEntity) parent
				.getAdapter().getItem(position);
		if (scripBean != null) {
			intent.setClass(getActivity(), SimpleH5Activity.class);
			intent.putExtra("title", scripBean.getTitle());
			intent.putExtra("loadurl", scripBean.getUrl());
			startActivity(intent);
		}
	}

}
