/*
 * Shows the details of one consultation question. initViews reads the "order_id" and "complaint"
 * extras, binds the views and the back button, and then calls loadDetail itself, so the request
 * goes out once, during onCreate. The response goes to ProblemDetailListener together with the
 * shared ResultCallback listeners. showDetail fills the patient, doctor, hospital, disease, drug
 * and detail fields from a ProDetailInfo.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.bean.ProDetailInfo;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 问题详情
 * 
 */

public class ProBlemdetailActivity extends BaseOffActivity {
	private ImageButton backButton;
	private TextView titleView;
	private String orderId, complaint;
	private TextView patientInfoView, complaintView, nameView, orderTimeView,
			doctorNameView, jobTitleView, hospitalView, diseaseView, drugView,
			detailView;

	private CircleImageView doctorPhoto, patientPhoto;

	private void initViews() {
		orderId = getIntent().getStringExtra("order_id");
		complaint = getIntent().getStringExtra("complaint");
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleView);
		patientInfoView = (TextView) findViewById(R.id.patientInfoView);
		complaintView = (TextView) findViewById(R.id.complaintView);
		nameView = (TextView) findViewById(R.id.nameView);
		orderTimeView = (TextView) findViewById(R.id.orderTimeView);
		patientPhoto = (CircleImageView) findViewById(R.id.patientPhoto);
		doctorPhoto = (CircleImageView) findViewById(R.id.doctorPhoto);
		doctorNameView = (TextView) findViewById(R.id.doctoruserName);
		jobTitleView = (TextView) findViewById(R.id.jobTitleView);
		hospitalView = (TextView) findViewById(R.id.hospitalName);
		diseaseView = (TextView) findViewById(R.id.consultType);
		drugView = (TextView) findViewById(R.id.drugView);
		detailView = (TextView) findViewById(R.id.consulDetail);

		backButton.setVisibility(View.VISIBLE);
		titleView.setText("问题详情");
		backButton.setOnClickListener(new ProblemFinishClickListener(this));

		// Called last, after every view is bound, so that the views exist before the request is
		// sent.
		loadDetail();
	}

	private void loadDetail() {
		LoadingDialog.showLoading(this);
		Map<String, String> map = new HashMap<String, String>();
		// The body is {"order_id": orderId}, with the key in snake case.
		map.put("order_id", orderId);
		JSONObject obj = new JSONObject(map);
		// The request body is logged through the error-level logger.
		Logger.logErrorWithTag(className, "obj..." + obj.toString());
		String url = "http://api.app-server.example/YCYL/app/map/loadConsuDetail";
		HttpHelper.postRequest(this, url, "", obj,
				new ProblemDetailListener(this, this, ResultCallback.successListener,
						ResultCallback.errorListener));
	}

	/**
	 * The doctor photo always falls back to the female default; the patient photo's placeholder
	 * depends on the sex field, where "0" means male and any other value means female.
	 */
	protected void showDetail(ProDetailInfo data) {
		HttpHelper.loadImage("http://api.app-server.example/YCYL/"+data.getDoc_photo(), doctorPhoto,
				R.drawable.defaultfemale, R.drawable.defaultfemale);
		String strSex = null;
		if ("0".equals(data.getPatient_sex())) {
			strSex = "男";
			HttpHelper.loadImage("http://api.app-server.example/YCYL/"+data.getPatient_photo(), patientPhoto,
					R.drawable.default_patient, R.drawable.default_patient);
		} else {
			strSex = "女";
			HttpHelper.loadImage("http://api.app-server.example/YCYL/"+data.getPatient_photo(), patientPhoto,
					R.drawable.default_female, R.drawable.default_female);
		}
		// For example, "患者男,45岁", with the age taken as-is from the response.
		patientInfoView.setText("患者" + strSex + "," + data.getPatient_age() + "岁");
		complaintView.setText(data.getComplaint());
		nameView.setText(data.getName());
		orderTimeView.setText(data.getOrder_time());
		doctorNameView.setText(data.getDoc_name());
		jobTitleView.setText(data.getJob_title());
		hospitalView.setText(data.getHospital_name());
		diseaseView.setText(data.getDisease_name());
		drugView.setText(data.getDrug_name());
		detailView.setText(data.getDetail());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_problem_detail);
		initViews();
	}

}
