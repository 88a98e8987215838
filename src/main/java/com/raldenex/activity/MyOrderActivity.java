/*
 * Lists the doctor's appointments, optionally filtered by a date keyword typed into the search
 * field. A tap on the field opens a date-picker popup anchored to the window's decor view. Each
 * non-empty text change strips the separators and reloads. loadOrders posts uid, keyWords and
 * userType as JSON, and MyOrderListResponseListener receives the reply.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.bean.OrderListInfoMsg.OrderListInfo;
import com.raldenex.pifubao.DatePickerPopup;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyOrderActivity extends BaseOffActivity implements TextWatcher,
		View.OnClickListener {

	private EditText searchEdit;
	private ImageButton filterButton;
	private ListView listView;
	private TextView titleView;
	private ImageButton backButton;
	List<OrderListInfo> orders;
	MyOrderListAdapter adapter;
	private String doctorId;
	private View popupAnchor;

	private void initViews() {
		searchEdit = (EditText) findViewById(R.id.mp_search_et);
		listView = (ListView) findViewById(R.id.mp_preview_list_lv);
		titleView = (TextView) findViewById(R.id.title_title_tv);
		backButton = (ImageButton) findViewById(R.id.title_back_iv);
		filterButton = (ImageButton) findViewById(R.id.title_action_ib);
		adapter = new MyOrderListAdapter(this);
		orders = new ArrayList<OrderListInfo>();

		titleView.setText("我的预约");
		backButton.setVisibility(View.VISIBLE);

		filterButton.setBackgroundResource(R.drawable.icon_selected);
		filterButton.setVisibility(View.VISIBLE);

		listView.setAdapter(adapter);

		backButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		searchEdit.setOnClickListener(this);

		searchEdit.addTextChangedListener(this);

		loadOrders("");

	}

	/**
	 * popupAnchor is assigned at the end of onCreate, and this is only reached from a click, so
	 * the anchor exists by the time it runs.
	 */
	private void showPopup(TextView anchorView) {
		DatePickerPopup popup = new DatePickerPopup(this, anchorView);
		popup.showAtLocation(popupAnchor, Gravity.BOTTOM, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Logger.logErrorWithTag(className, s.toString());

		// Empty text sends no request, so clearing the field keeps the current list.
		if (!TextUtils.isEmpty(s.toString())) {
			// Assumes text of the form yyyy-MM-dd, with separators at index 4 and 7. Characters
			// 0–3, 5–6 and 8 onward are joined, so a ten-character date becomes the eight digits
			// YYYYMMDD.
			loadOrders(s.toString().substring(0, 4)
					+ s.toString().substring(5, 7)
					+ s.toString().substring(8));
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * An empty date string is sent as an empty keyword; initViews does this for the first load.
	 */
	public void loadOrders(String date) {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("uid", doctorId);
		// YYYYMMDD
		map.put("keyWords", date);
		map.put("userType", "2");

		JSONObject obj = new JSONObject(map);

		HttpHelper.postRequest(this, "http://api.dermapp.example/YCYL/app/docYuyue/getDocYuyueList", "", obj, new MyOrderListResponseListener(this, this, ResultCallback.successListener, ResultCallback.errorListener));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The filter button closes the screen, like the back button.
		case R.id.title_action_ib:
			finish();
			break;
		case R.id.mp_search_et:
			showPopup((TextView) searchEdit);
			break;
		case R.id.title_back_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_ALT_FOCUSABLE_IM keeps the window from interacting with the input method, and a tap
		// on the search field opens the date popup.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		setContentView(R.layout.mp_a);
		// doctorId must be read before initViews, because initViews calls loadOrders, which sends
		// it.
		doctorId = PrefsHelper.getString2(this, "doctorid");
		initViews();
		// Set after initViews; showPopup uses it only from a later click.
		popupAnchor = getWindow().getDecorView();
	}

}
