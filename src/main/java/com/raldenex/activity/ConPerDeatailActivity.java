/*
 * Shows one customer-service question and its detail, both taken from the intent, and lets the
 * doctor post a message about it. Submit trims the input and rejects empty text or more than 500
 * characters with a toast. sendMessage then shows a loading dialog and posts type "2", the doctor
 * id from preferences, the question id from the "Id" extra and the text.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConPerDeatailActivity extends BaseOffActivity implements View.OnClickListener{

	private ImageButton backButton,submitButton;
	private TextView titleText,contentView,detailView;
	private EditText inputEdit;
	private String content,detail,questionId,doctorId;
	
	private void initViews() {
		Intent intent=getIntent();
		content=intent.getStringExtra("content");
		detail=intent.getStringExtra("detail");
		questionId=intent.getStringExtra("Id");
		doctorId=PrefsHelper.getString2(this, "doctorid");
		
		backButton=(ImageButton)findViewById(R.id.back_button);
		titleText=(TextView)findViewById(R.id.title_text);
		contentView=(TextView)findViewById(R.id.tv_content);
		detailView=(TextView)findViewById(R.id.tv_detail);
		inputEdit=(EditText)findViewById(R.id.et_input);
		submitButton=(ImageButton)findViewById(R.id.ibtn_submit);
		
		backButton.setVisibility(View.VISIBLE);
		titleText.setText("联系客服");
		contentView.setText(content);
		detailView.setText(detail);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_per_detail);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_submit:
			// This local shadows the content field, which holds the question text from the intent.
			String content=inputEdit.getText().toString().trim();
			if(TextUtils.isEmpty(content)){
				ToastUtils.showToast(getApplicationContext(), "请输入留言");
				return;
			}
			// The limit counts chars after trimming: 500 passes, 501 is rejected.
			if(content.length() > 500){
				ToastUtils.showToast(getApplicationContext(), "最多输入500个字");
				return;
			}
			sendMessage(content);
			break;
			
		case R.id.back_button:
			finish();
			break;
		}
		
	}
	
	private void sendMessage(String content) {
		// The loading dialog is shown before the body is built and posted.
		LoadingDialog.showLoading(this);
		Map<String, Object> data=new HashMap<String, Object>();
		data.put("type","2");
		data.put("userId", doctorId);
		data.put("questionId", questionId);
		data.put("content", content);
		JSONObject obj=new JSONObject(data);
		HttpHelper.postRequest(this, "http://api.dermacare.example/YCYL/app/cs/message", "", obj, new ConPerCommentCallback(this, this, 
				ResultCallback.successListener, ResultCallback.errorListener));
	}

}
