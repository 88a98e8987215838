/*
 * Fetches the questions this doctor has asked, once per creation, with a fixed type 2 and the
 * stored doctor id. The reply goes to MyProblemResponseListener, and the list view and problems
 * list are the package-visible state the response can fill. The back button is wired through a
 * helper listener that also receives this activity.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.bean.MyProReMsg.MyProInfo;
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

public class MyProblemActivity extends BaseOffActivity {

	private ImageButton backButton;
	private TextView titleView;
	ZrcListView listView;
	List<MyProInfo> problems;

	private String doctorId;

	private void initViews() {
		doctorId = PrefsHelper.getString2(this, "doctorid");
		backButton = (ImageButton) findViewById(R.id.title_back_iv);
		titleView = (TextView) findViewById(R.id.title_title_tv);
		listView = (ZrcListView) findViewById(R.id.mp_list_lv);

		problems = new ArrayList<MyProInfo>();

		backButton.setVisibility(View.VISIBLE);
		titleView.setText("我的问题");

		backButton.setOnClickListener(new MyProblemBackClickListener(this));

		// The load runs from onCreate only, so returning to this screen does not reload it.
		loadProblems();
	}

	private void loadProblems() {
		Map<String, Object> map = new HashMap<String, Object>();
		// The type is sent as the number 2, while other screens in this package send userType "2"
		// as a string.
		map.put("type", 2);
		map.put("userId", doctorId);

		JSONObject obj = new JSONObject(map);

		HttpHelper.postRequest(this,
				"http://api.dermapp.example/YCYL/app/cs/myQuestions", "", obj,
				new MyProblemResponseListener(this, this,
						ResultCallback.successListener,
						ResultCallback.errorListener));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mpro_a);
		initViews();
	}

}
