/*
 * Shows one notice passed in through intent extras and reports it to the server as read as soon as
 * the screen opens. The "type" extra decides whether an action row appears. Type "3" refreshes
 * listeners by broadcast and returns to the main screen's second page. Type "4" opens the message
 * thread for the order in "tid". The mark-read result goes to MsgDetailResponseListener.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MsgDetailActivity extends BaseOffActivity implements
		View.OnClickListener {

	private TextView headerTitle;
	private TextView timeView;
	private TextView titleView;
	private TextView contentView;

	private RelativeLayout actionLayout;
	private View actionView;

	private ImageButton backButton;

	private String time;
	private String msg;
	private String title;
	private String msgId;
	private String msgType;
	/**
	 * Notice kind as a string: "0" and "1" show text only, while "3" and "4" show the action row.
	 */
	private String type;
	private String pitName;
	/**
	 * Order id, forwarded as "orderId" when a type "4" action is tapped.
	 */
	private String tid;

	private String userId;

	private void initViews() {
		userId = PrefsHelper.getString2(this, "doctorid");
		
		backButton = (ImageButton) findViewById(R.id.title_back_iv);
		headerTitle = (TextView) findViewById(R.id.title_title_tv);
		timeView = (TextView) findViewById(R.id.mmd_time);
		contentView = (TextView) findViewById(R.id.mmd_content);
		titleView = (TextView) findViewById(R.id.mmd_title);
		actionView = (View) findViewById(R.id.mmd_action_tv);

		actionLayout = (RelativeLayout) findViewById(R.id.mmd_action_block);

		time = getIntent().getStringExtra("time");
		msg = getIntent().getStringExtra("msg");
		title = getIntent().getStringExtra("title");
		msgId = getIntent().getStringExtra("id");
		msgType = getIntent().getStringExtra("msgtype");
		type = getIntent().getStringExtra("type");
		tid = getIntent().getStringExtra("tid");
		pitName = getIntent().getStringExtra("pitname");

		backButton.setVisibility(View.VISIBLE);
		headerTitle.setVisibility(View.VISIBLE);
		headerTitle.setText("消息详情");

		backButton.setOnClickListener(this);
		// Content is shown and the read status is posted in the same initViews call, so opening
		// the screen marks the notice read even if the action is never tapped.
		showContent();
		markRead();
	}

	private void showContent() {
		timeView.setText(time);
		titleView.setText(title);
		contentView.setText(msg);

		// Types "0" and "1" return early, and any other value not matched below also leaves the
		// action row untouched, so no click listener is attached.
		if ("0".equals(type) || "1".equals(type)) {
			return;
		} else if ("3".equals(type)) {
			actionView.setVisibility(View.VISIBLE);
			actionLayout.setVisibility(View.VISIBLE);
			actionLayout.setOnClickListener(this);
		} else if ("4".equals(type)) {
			actionView.setVisibility(View.VISIBLE);
			actionLayout.setVisibility(View.VISIBLE);
			actionLayout.setOnClickListener(this);
		}
	}

	/**
	 * Marks the notice read for this user: user type "2", the notice id, the message type, and "1"
	 * as the status.
	 */
	private void markRead() {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("userType", "2");
		map.put("mid", msgId);
		map.put("user_id", userId);
		map.put("msgtype", msgType);
		map.put("dostatus", "1");

		JSONObject obj = new JSONObject(map);

		HttpHelper
				.postRequest(
						this,
						"http://api.dermapp.example/YCYL/app/notice/updatestatus",
						"",
						obj,
						new MsgDetailResponseListener(this, this,
								ResultCallback.successListener,
								ResultCallback.errorListener));
	}

	/**
	 * Sends an implicit broadcast with the fixed action string and no extras, so only receivers
	 * registered for that action react.
	 */
	private void sendRefreshBroadcast() {
		Intent intent = new Intent();
		intent.setAction("api.dermapp.example");
		this.sendBroadcast(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mmd_a);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_iv:
			finish();
			break;
		case R.id.mmd_action_block:
			// The branches repeat the type checks from showContent because the click handler is
			// attached only for these two types.
			if ("3".equals(type)) {
				sendRefreshBroadcast();
				Intent focusIntent = new Intent(this, MainActivity.class);
				// Index 1 asks MainActivity to open its second page.
				focusIntent.putExtra("currentItem", 1);
				startActivity(focusIntent);
			} else if ("4".equals(type)) {
				Intent inquiryIntent = new Intent(this, LeaveMsgActivity.class);
				inquiryIntent.putExtra("orderId", tid);
				inquiryIntent.putExtra("name", pitName);
				startActivity(inquiryIntent);
			}
			break;
		default:
			break;
		}
	}
}
