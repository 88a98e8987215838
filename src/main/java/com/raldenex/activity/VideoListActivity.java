/*
 * Shows the doctor's queue of booked video patients and drives the call flow. onCreate reads the
 * doctor id and builds the views. Each onStart attaches the adapter and branches on the
 * "isfirstandsucceed" preference: it fetches the queue, marks the current entry as handled, or
 * counts retry attempts. The start button opens VideoChitchatActivity for the first adapter entry
 * once the queue is non-empty and the YTX connection is up. Replies to the two requests go to
 * VideoListRequest and VideoListNextRequest.
 */
package com.raldenex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.bean.VideoListResponse.PatientQueue;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;
import com.raldenex.ytx.VideoChitchatActivity;
import com.raldenex.ytx.YtxConnectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VideoListActivity extends BaseOffActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private ListView listView;
	Button actionButton;
	List<PatientQueue> queueList;
	VideoListAdapter adapter;
	String queueId;
	private String doctorId;
	private String videoStatus;
	/**
	 * Counts failed call attempts for the current patient. onStart resets it to 0 after a success,
	 * after the third failure, or on a fresh load.
	 */
	int queueIndex;
	private String patientQueueId = "";
	@SuppressLint("HandlerLeak")
	Handler handler = new VideoListHandler(this);

	/**
	 * Posts the doctor id to the patient-list endpoint while a loading dialog is shown;
	 * VideoListRequest handles the reply.
	 */
	private void getVideoList(JSONObject jsonObject) {

		Logger.logErrorWithTag(className, "getlistobj..." + jsonObject.toString());
		LoadingDialog.showLoading(this);
		String url = "http://api.clinic.example/YCYL/app/video/getYuyuePatientList";
		VideoListRequest request = new VideoListRequest(this, this, ResultCallback.successListener,
				ResultCallback.errorListener);
		HttpHelper.postRequest(this, url, "", jsonObject, request);
	}

	private void initView() {
		queueList=new ArrayList<PatientQueue>();
		titleView=(TextView) findViewById(R.id.commom_title);
		backButton=(ImageButton) findViewById(R.id.back_button);
		listView=(ListView) findViewById(R.id.videolist_listview);
		actionButton=(Button) findViewById(R.id.video_start_button);
		adapter=new VideoListAdapter(this);
		titleView.setText("视频列表");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
	}
	
	/**
	 * Posts a status change for one queue entry, with the loading dialog shown;
	 * VideoListNextRequest handles the reply.
	 */
	private void updateVideoStatus(JSONObject jsonObject) {
		LoadingDialog.showLoading(this);

		String url = "http://api.clinic.example/YCYL/app/video/updateVstatus";
		VideoListNextRequest request = new VideoListNextRequest(this, this, ResultCallback.successListener,
				ResultCallback.errorListener);
		HttpHelper.postRequest(this, url, "", jsonObject, request);
	
	}
	
	/**
	 * Always calls the first adapter entry, so the queue must not be empty. The entry's id is kept
	 * in patientQueueId, and the button is made unfocusable until a retry branch in onStart
	 * restores focus.
	 */
	public void startVideoChat() {
		Intent intent = new Intent();
		intent.putExtra("VOIP_ID",adapter.getPatientQueue(0).getVoip_account());
		intent.putExtra("order_id",adapter.getPatientQueue(0).getOrder_id());
		intent.putExtra("photo_head",adapter.getPatientQueue(0).getPhoto_path());
		intent.putExtra("patientid",adapter.getPatientQueue(0).getPatient_id());
		patientQueueId = adapter.getPatientQueue(0).getId();
		intent.setClass(this, VideoChitchatActivity.class);
		startActivity(intent);
		actionButton.setFocusable(false);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		// Checks for an empty queue first, then the YTX connection; either failure shows a toast
		// and returns without starting a call.
		case R.id.video_start_button:
			//判断是不是有患者
			if(queueList.size()==0){ToastUtils.showToast(this, "暂无预约病人");return;}
			if(!YtxConnectionManager.getInstance().connected){ToastUtils.showToast(getApplicationContext(), "您的账号可能已在异地登陆，您已离线，请重新登录");return;}
			startVideoChat();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videolist);
		doctorId = PrefsHelper.getString2(this, "doctorid");
		initView();
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		listView.setAdapter(adapter);
		// 1 means the last call succeeded: the current entry is sent with videoStatus 1 and the
		// counter resets.
		if (PrefsHelper.getInt2(this, "isfirstandsucceed") == 1) {
			queueIndex = 0;
			actionButton.setText("下一个");
			Map<String, String>map= new HashMap<String, String>();
			map.put("docid", doctorId);
			map.put("id", queueId);
			map.put("videoStatus","1");
			JSONObject jsonObject1 = new JSONObject(map);
			updateVideoStatus(jsonObject1);
		} else if (PrefsHelper.getInt2(this, "isfirstandsucceed") == 2) {
			// 2 means the last call failed. The first failure sets queueIndex to 1 and the second
			// sets it to 2, each offering a redial. The third reaches 3, resets to 0 and reports
			// videoStatus 2 for the entry.
			queueIndex++;
			videoStatus = "2";
			if (queueIndex == 1) {
				actionButton.setText("重拨");
				actionButton.setFocusable(true);
			} else if (queueIndex==2) {
				actionButton.setText("再拨");
				actionButton.setFocusable(true);
			} else {
				actionButton.setText("下一个");
				queueIndex = 0;
				Map<String, String>map1= new HashMap<String, String>();
				map1.put("docid", doctorId);
				map1.put("id", queueId);
				map1.put("videoStatus",videoStatus);
				JSONObject jsonObject1 = new JSONObject(map1);
				updateVideoStatus(jsonObject1);
			}
		} else {
			// Any other value starts over with a fresh queue load for this doctor.
			queueIndex=0;
			actionButton.setText("开始");
			Map<String, String>map= new HashMap<String, String>();
			map.put("docid", doctorId);
			JSONObject jsonObject = new JSONObject(map);
			getVideoList(jsonObject);
		}
	}
}
