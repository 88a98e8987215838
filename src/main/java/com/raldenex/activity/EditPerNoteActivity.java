/*
 * Lets a doctor edit their personal profile text, pre-filled from the "per" intent extra. onCreate
 * reads the doctor id from preferences before initView. On save, the trimmed text must be
 * non-empty; it is then sent with the doctor id as a QualificationInfo to the qualification
 * endpoint, and EditNoteCallback handles the reply.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.bean.QualificationInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPerNoteActivity extends BaseOffActivity implements View.OnClickListener {

	
	private ImageView saveButton;
	private ImageView backButton;
	private TextView titleView;
	private EditText noteEdit;
	private String noteText;
	private String doctorId;
	
	private void initView(){
		saveButton = (ImageView) findViewById(R.id.btn_mine_editfinish);
		backButton = (ImageView) findViewById(R.id.btn_mine_back);
		titleView = (TextView) findViewById(R.id.tv_mine_headtitle);
		noteEdit = (EditText) findViewById(R.id.et_editper_per);
		
		titleView.setText("编辑个人简介");
		saveButton.setBackgroundResource(R.drawable.finish);
		
		backButton.setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);
		
		// A missing "per" extra leaves the field blank.
		noteEdit.setText(getIntent().getStringExtra("per"));
		
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		noteEdit.setOnClickListener(this);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editpernote);
		doctorId = PrefsHelper.getString2(this, "doctorid");
		initView();
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_mine_back:
			finish();
			break;
		case R.id.btn_mine_editfinish:
			// Because the text is trimmed, whitespace-only input counts as empty and shows a toast
			// without sending anything.
			noteText = noteEdit.getText().toString().trim();
			if(TextUtils.isEmpty(noteText)){
				ToastUtils.showToast(this, "个人说明不能为空");
				return;
			}
			
			// The loading dialog appears before the JSON is built, so it is already showing even
			// if the JSON step fails.
			LoadingDialog.showLoading(this);
			QualificationInfo info = new QualificationInfo();
			// Only the uid and profile are set here; Gson's default of skipping nulls keeps the
			// other QualificationInfo fields out of the request.
			info.setUid(doctorId);
			info.setProfile(noteText);

			Gson parser = new Gson();

			JSONObject qobj;
			try {
				qobj = new JSONObject(parser.toJson(info));
				Logger.logErrorWithTag(className, "qobj+" + qobj.toString());
				HttpHelper.postRequest(this, "http://api.service.example/YCYL/app/doctor/verifyQualification", "", qobj,
						new EditNoteCallback(this, this, ResultCallback.successListener, ResultCallback.errorListener));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			
			break;
		}
	}

}
