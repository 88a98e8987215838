/*
 * Shows the doctor's advice templates that have not yet been imported, one page at a time, and
 * imports the selected ones. onCreate wires the views and then loads the first page from
 * diagnosisTemplate/diagnosisList using the stored doctor id, pageSize and pageNo. Scrolling to
 * the end increments pageNo and loads again; the swipe layout has its own refresh listener. The
 * import button gathers the conId of each template selected in the adapter and posts them to
 * diagnosisTemplate/import.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.adapter.DoctorAdviceAdapter;
import com.raldenex.bean.DoctotUnimportAdvice;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.listview.WaterDropListView;
import com.raldenex.pifubao.listview.WaterDropListViewListener;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DoctorAdviceUnImportListActivity extends BaseOffActivity implements
		View.OnClickListener, WaterDropListViewListener {
	private Intent intent;
	private TextView titleView;
	private TextView importButton;
	private ImageButton backButton;
	SwipeRefreshLayout refreshLayout;
	WaterDropListView adviceListView;
	DoctorAdviceAdapter advicesAdapter;
	TextView emptyView;
	int pageNo = 1;
	int pageSize = 10;
	List<DoctotUnimportAdvice> advices = new ArrayList<DoctotUnimportAdvice>();
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new UnImportRefreshListener(this);

	/**
	 * Enabling the import action changes both whether it can be clicked and its text colour, so
	 * the two always switch together.
	 */
	void setImportEnabled(boolean enable) {
		if (enable) {
			importButton.setClickable(true);
			importButton.setTextColor(getResources().getColor(R.color.c7));
		} else {
			importButton.setClickable(false);
			importButton.setTextColor(getResources().getColor(R.color.c3));
		}
	}

	/**
	 * On the WaterDrop list, load-more is on and pull-to-refresh is off, so onLoadMore is the only
	 * callback it raises; pull-down refreshing goes through the SwipeRefreshLayout instead.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		importButton = (TextView) findViewById(R.id.tv_submit);
		backButton = (ImageButton) findViewById(R.id.btn_left);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.acdtl_refresh);
		emptyView = (TextView) findViewById(R.id.acdtl_empty_view);
		adviceListView = (WaterDropListView) findViewById(R.id.acdtl_lv_acd);
		adviceListView.setWaterDropListViewListener(DoctorAdviceUnImportListActivity.this);
		adviceListView.setPullLoadEnable(true);
		adviceListView.setPullRefreshEnable(false);
		advicesAdapter = new DoctorAdviceAdapter(this, advices);
		adviceListView.setAdapter(advicesAdapter);
	}

	private void initTitleAndRefresh() {
		titleView.setText(getResources().getString(R.string.doc_un_import_title));
		backButton.setVisibility(View.VISIBLE);

		importButton.setVisibility(View.VISIBLE);
		importButton
				.setText(getResources().getString(R.string.doc_import_text));

		refreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		refreshLayout.setProgressViewOffset(false, 0, 200);

	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		importButton.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(refreshListener);
	}

	/**
	 * Posts the current pageNo and pageSize, so callers change pageNo before calling it; with
	 * pageSize 10, the first call asks for page 1 and one load-more asks for page 2.
	 */
	final void loadAdvices() {
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("doctorId",
				PrefsHelper.getString2(DoctorAdviceUnImportListActivity.this,
						"doctorid"));
		maps.put("pageSize", pageSize);
		maps.put("pageNo", pageNo);

		JSONObject paJsonObject = new JSONObject(maps);
		Logger.logErrorWithTag("DoctorAdviceUnImportListActivity", "请求的数据++"
				+ paJsonObject.toString());
		String unimportAdviceList = StringUtil
				.buildUrl("diagnosisTemplate/diagnosisList");
		HttpHelper.postRequest(DoctorAdviceUnImportListActivity.this,
				unimportAdviceList, "", paJsonObject,
				new UnImportListCallback(DoctorAdviceUnImportListActivity.this,
						DoctorAdviceUnImportListActivity.this,
						ResultCallback.successListener,
						ResultCallback.errorListener));
	}

	/**
	 * All selected ids go out as one "conIds" array in a single request handled by
	 * BatchAddCallback.
	 */
	private void importAdvices(List<String> ids) {
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("conIds", ids);
		JSONObject paJsonObject = new JSONObject(maps);
		Logger.logErrorWithTag(className, "请求的数据++" + paJsonObject.toString());
		String importAdviceUrl = StringUtil.buildUrl("diagnosisTemplate/import");
		HttpHelper.postRequest(DoctorAdviceUnImportListActivity.this,
				importAdviceUrl, "", paJsonObject, new BatchAddCallback(
						DoctorAdviceUnImportListActivity.this,
						DoctorAdviceUnImportListActivity.this,
						ResultCallback.successListener,
						ResultCallback.errorListener));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		// With nothing selected, no request is sent and a toast asks the user to choose a
		// template.
		case R.id.tv_submit:
			List<DoctotUnimportAdvice> selectAdvices = advicesAdapter.getSelected();
			List<String> ids = new ArrayList<String>();
			for (DoctotUnimportAdvice advice : selectAdvices) {
				ids.add(advice.getConId());
			}
			if (ids.size() > 0) {
				importAdvices(ids);
			} else {
				ToastUtils.showToast(DoctorAdviceUnImportListActivity.this,
						"请选择导入的模板");
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_advice_list);
		intent = getIntent();
		initViews();
		initTitleAndRefresh();
		bindListeners();
		loadAdvices();
	}

	/**
	 * Left empty because pull-to-refresh is disabled on the list in initViews.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		pageNo += 1;
		loadAdvices();
	}

}
