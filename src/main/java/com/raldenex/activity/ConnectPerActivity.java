/*
 * Customer-service contact screen: on creation it posts a request for the system list with type 2
 * and hands the reply to ConnectPerLoadListener. The back button, phone button and child clicks in
 * the expandable list each go to their own listener class, all given this activity.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.bean.SysProReMsg.SysProOneInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConnectPerActivity extends BaseOffActivity {
    
	private ImageButton backButton;
	private TextView titleText;
	
	private ImageButton serviceButton;
	ExpandableListView listView;
	/**
	 * Top-level entries for the expandable list; created empty in initViews before loading starts.
	 */
	List<SysProOneInfo>groups;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.connect_person);
		initViews();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btn_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		serviceButton = (ImageButton) findViewById(R.id.right_button);
		listView = (ExpandableListView) findViewById(R.id.contentlist);
		groups=new ArrayList<SysProOneInfo>();
		backButton.setVisibility(View.VISIBLE);
		serviceButton.setVisibility(View.VISIBLE);
		// The right-hand title button is reused as a phone icon for calling support.
		serviceButton.setBackgroundResource(R.drawable.telephone);
		titleText.setText("联系客服");
		loadData();
		setListeners();
	}

	private void setListeners() {
		backButton.setOnClickListener(new ConnectPerCloseListener(ConnectPerActivity.this));
		serviceButton.setOnClickListener(new ConnectPerProblemListener(ConnectPerActivity.this));
		listView.setOnChildClickListener(new ConnectPerChildClickListener(ConnectPerActivity.this));
	}

	private void loadData() {
		Map<String, Object> map = new HashMap<String, Object>();
		// type 2 selects which system list the endpoint returns; the reply arrives asynchronously
		// in ConnectPerLoadListener.
		map.put("type", 2);
		JSONObject obj = new JSONObject(map);
		
		HttpHelper.postRequest(ConnectPerActivity.this, "http://api.skinclinic.example/YCYL/app/cs/syslist", "", obj, new ConnectPerLoadListener(
				ConnectPerActivity.this,ConnectPerActivity.this, ResultCallback.successListener, ResultCallback.errorListener));
		
	}

	
}
