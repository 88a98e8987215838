/*
 * Collects a doctor's feedback text, a wished-for feature and a one-of-three platform rating, then
 * posts them with the stored doctor id; FeedBackSubmitCallback handles the reply. When no doctor
 * id is stored, each onStart shows a dialog whose two buttons are handled by the login and finish
 * listener classes.
 */
package com.raldenex.activity;

import static com.raldenex.pifubao.ResultCallback.errorListener;
import static com.raldenex.pifubao.ResultCallback.successListener;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedBackActivity extends BaseOffActivity implements View.OnClickListener {
	
	private EditText contentEdit, expectEdit;
	
	private RadioButton platformRadioOne, platformRadioTwo, platformRadioThree;
	
	private ImageButton backButton,confirmButton;
	
	private TextView titleText;
	
	/**
	 * Read only in onCreate, so onStart checks the value captured at creation.
	 */
	private String doctorId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_feedback);
		
		doctorId = PrefsHelper.getString2(this, "doctorid");
		
		initView();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Runs on every start, so coming back to this screen with no stored id shows the prompt
		// again.
		if (TextUtils.isEmpty(doctorId)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					FeedBackActivity.this);
			builder.setMessage("您还未登录，是否现在去登录?");
			builder.setPositiveButton("确定", new FeedBackLoginDialogListener(FeedBackActivity.this));
			builder.setNegativeButton("取消",  new FeedBackFinishDialogListener(FeedBackActivity.this));
			builder.show();
		}
	}

	private void initView() {
		
		titleText = (TextView) findViewById(R.id.top_title);
		backButton = (ImageButton) findViewById(R.id.top_back);
		confirmButton = (ImageButton) findViewById(R.id.top_right);
		contentEdit = (EditText) findViewById(R.id.feedback_content);
		expectEdit = (EditText) findViewById(R.id.feedback_expect);
		platformRadioOne = (RadioButton) findViewById(R.id.feedback_platform_impression_one);
		platformRadioTwo = (RadioButton) findViewById(R.id.feedback_platform_impression_two);
		platformRadioThree = (RadioButton) findViewById(R.id.feedback_platform_impression_three);
		
		titleText.setText("意见反馈");
		backButton.setVisibility(View.VISIBLE);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setBackgroundResource(R.drawable.btn_submit_selector);
		
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
	}
	
	private void submitFeedback() {
		
		String platformImpression = "";
		
		// The first checked button in order one, two, three decides the value; with none checked
		// an empty string is sent.
		if (platformRadioOne.isChecked()) {
			platformImpression = "1";
		} else if (platformRadioTwo.isChecked()) {
			platformImpression = "2";
		} else if (platformRadioThree.isChecked()) {
			platformImpression = "3";
		}
		
		// Trimmed, so input made only of whitespace counts as empty.
		String content = contentEdit.getText().toString().trim();
		
		String expect = expectEdit.getText().toString().trim();
		
		// Both the content and the expected feature are required; either one empty stops the
		// submit.
		if (TextUtils.isEmpty(content) || TextUtils.isEmpty(expect)) {
			ToastUtils.showToast(FeedBackActivity.this, "请输入意见或者期望功能");
			return;
		}
		
		Map<String, String> map = new HashMap<String, String>();
		// create_user takes the doctor id captured in onCreate.
		map.put("create_user", doctorId);
		map.put("type", "2");
		map.put("platform_impression", platformImpression);
		map.put("content", content);
		map.put("expected_function", expect);

		JSONObject jObject = new JSONObject(map);

		// Shown only once validation has passed, so rejected input never leaves a dialog up.
		LoadingDialog.showLoading(FeedBackActivity.this);
		
		HttpHelper.postRequest(this, "http://api.clinic.example/YCYL/app/feedBack/userAdvise", "", jObject,
				new FeedBackSubmitCallback(FeedBackActivity.this, this, successListener, errorListener)
				);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.top_back:
			finish();
			break;

		case R.id.top_right:
		    submitFeedback();
			break;

		default:
			break;
		}

	}
}
