/*
 * Lists the doctor's diagnosis templates ten per page, loading page 1 once the view exists and
 * further pages on load-more. Swipe-refresh goes through AdviceRefreshListener. A tap opens the
 * detail screen for a result, and a result code of 111 swaps the edited template back into its
 * row. A long press asks for confirmation before deleteAdvice posts the template's id.
 * AdviceListListener and AdviceDeleteListener receive this fragment and handle the list and delete
 * responses.
 */
package com.raldenex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.TextView;

import com.raldenex.activity.DoctorAdviceDetailActivity;
import com.raldenex.adapter.base.LayoutListAdapter;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.listview.OnLoadListener;
import com.raldenex.pifubao.listview.WaterDropListView;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONObject;

/**
 * 医生诊断医嘱模板Fragment
 */
public class DoctorAdviceFragment extends BaseFragment implements OnItemClickListener, 
								OnItemLongClickListener, OnLoadListener {

	/**
	 * Sent as pageNo: refreshData resets it to 1 and onLoadMore increments it.
	 */
	int page = 1;
	int pageSize = 10;
	
	private View rootView;

	SwipeRefreshLayout swipeRefresh;
	WaterDropListView listView;
	TextView emptyView;

	LayoutListAdapter<DoctorAdviceBean> adapter;
	
	/**
	 * Holds the latest delete confirmation; each long press replaces it.
	 */
	MaterialDialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_doctor_advice, container,
				false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The views must be looked up before initSwipeRefresh and bindListeners use them, and the
		// first page is requested only after the adapter is set.
		initViews();
		initSwipeRefresh();
		bindListeners();
		loadAdvices();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		swipeRefresh = (SwipeRefreshLayout)rootView.findViewById(R.id.listSwipeRefresh);
		emptyView = (TextView)rootView.findViewById(R.id.emptyHint);
		listView = (WaterDropListView)rootView.findViewById(R.id.bsListView);
		listView.setWaterDropListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		// The adapter receives this fragment and the row layout; the field stores it as a
		// LayoutListAdapter.
		DoctorAdviceAdapter adapter = new DoctorAdviceAdapter(this, getActivity(), R.layout.item_doctor_template);
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}

	private void initSwipeRefresh() {
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light, android.R.color.holo_green_light);
		// The refresh spinner moves between offsets 0 and 200 pixels.
		swipeRefresh.setProgressViewOffset(false, 0, 200);
	}

	/** 联网获取诊断医嘱列表 */
	final void loadAdvices() {
		Map datas = new HashMap();
		// The doctor id comes from the "doctorid" preference. For example, the third page sends
		// pageNo 3 with pageSize 10.
		datas.put("doctorId", PrefsHelper.getString2(getActivity(), "doctorid"));
		datas.put("pageSize", pageSize);
		datas.put("pageNo", page);
		JSONObject jsonObject = new JSONObject(datas);
		Logger.logErrorWithTag(tag, "请求的数据++" + jsonObject.toString());
		HttpHelper.postRequest(
				getActivity(),
				StringUtil.buildUrl("diagnosisTemplate/list"),
				"",
				jsonObject,
				new AdviceListListener(this, getActivity(), ResultCallback.successListener, ResultCallback.errorListener));
	}

	/** 删除医嘱模板 */
	void deleteAdvice(int id) {
		Map<String, Object> datas = new HashMap<String, Object>();
		// The template id is the only request field.
		datas.put("id", id);
		JSONObject jsonObject = new JSONObject(datas);
		Logger.logErrorWithTag(tag, "请求的数据++" + jsonObject.toString());
		HttpHelper.postRequest(
				getActivity(),
				StringUtil.buildUrl("diagnosisTemplate/delete"),
				"",
				jsonObject,
				new AdviceDeleteListener(this, getActivity(), ResultCallback.successListener, ResultCallback.errorListener));
	}
	
	/**
	 * Pull-to-refresh comes from the SwipeRefreshLayout; the list's own pull refresh is turned off
	 * in initViews.
	 */
	protected void bindListeners(){
		swipeRefresh.setOnRefreshListener(refreshListener);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
	}

	private SwipeRefreshLayout.OnRefreshListener refreshListener = new AdviceRefreshListener(this);

	/**刷新诊断医嘱模板列表*/
	public void refreshData(){
		// Load-more is re-enabled before the rows are cleared and page 1 is requested.
		page = 1;
		listView.setPullLoadEnable(true);
		adapter.clear();
		loadAdvices();
	}

	/**
	 * Left empty because the list's pull refresh is disabled.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		page = page+1;
		loadAdvices();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 111 is expected to carry the updated template as returnbean and its
		// list position as index.
		if(resultCode==111){
			DoctorAdviceBean returnBean = (DoctorAdviceBean) data.getSerializableExtra("returnbean");
			int changeIndex = data.getIntExtra("index", 0);
			// The index is a list position, and subtracting one gives the adapter row. For
			// example, index 1 removes row 0 and inserts the returned template at row 0. Positions
			// below 1 are ignored.
			if (changeIndex >= 1){
				adapter.removeItem(changeIndex - 1);
				adapter.addItem(changeIndex - 1,returnBean);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DoctorAdviceBean adviceBean = (DoctorAdviceBean)parent.getAdapter().getItem(position);
		Intent intent = new Intent();
		intent.setClass(getActivity(),DoctorAdviceDetailActivity.class);
		intent.putExtra("bean", adviceBean);
		// The position travels to the detail screen and comes back as index, so onActivityResult
		// can find the row to replace.
		intent.putExtra("index",position);
		// The request code is 0; onActivityResult checks only the result code.
		startActivityForResult(intent,0);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		DoctorAdviceBean adviceBean = (DoctorAdviceBean)parent.getAdapter().getItem(position);
		// The delete button receives the pressed template through AdviceDeleteClickListener; the
		// cancel button uses AdviceEditClickListener.
		dialog = new MaterialDialog(getActivity())
		.setTitle("提示")
		.setMessage("是否删除该模板")
		.setPositiveButton("删除",new AdviceDeleteClickListener(this, adviceBean))
		.setNegativeButton("取消",new AdviceEditClickListener(this));
		dialog.show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
