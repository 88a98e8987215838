/*
 * Edits a doctor's résumé text. The field is prefilled from the "exper" extra; on save, the
 * trimmed text is rejected with a toast if empty. Otherwise a loading dialog is shown and a
 * QualificationInfo carrying the doctor id and the text is serialized with Gson and posted to the
 * qualification endpoint, with ExperSaveCallback handling the reply.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.bean.QualificationInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EditExperActivity extends BaseOffActivity implements
		View.OnClickListener {
	private ImageView saveButton;
	private ImageView backButton;
	private TextView titleView;

	private EditText experInput;
	private String experText;
	private String doctorId;

	private void initViews() {

		saveButton = (ImageView) findViewById(R.id.btn_right);
		backButton = (ImageView) findViewById(R.id.btn_left);
		experInput = (EditText) findViewById(R.id.et_doc_exp);
		titleView = (TextView) findViewById(R.id.tv_title);

		titleView.setText("编辑履历");
		backButton.setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setBackgroundResource(R.drawable.submit_icon);
		experInput.setText(getIntent().getStringExtra("exper"));

		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_a);
		// The doctor id is read from preferences once, in onCreate, and reused for every save.
		doctorId = PrefsHelper.getString2(EditExperActivity.this, "doctorid");
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			// Trimming first means whitespace-only input counts as empty.
			experText = experInput.getText().toString().trim();
			if (TextUtils.isEmpty(experText)) {
				ToastUtils.showToast(EditExperActivity.this, "履历不能为空");
			} else {
				LoadingDialog.showLoading(EditExperActivity.this);
				QualificationInfo bean = new QualificationInfo();
				bean.setUid(doctorId);
				bean.setPersonal_achievement(experText);

				Gson gson = new Gson();
				String jsonString = gson.toJson(bean);

				// A JSONException during conversion skips the request, but the loading dialog
				// shown above is not dismissed here.
				JSONObject qobj = null;
				try {
					qobj = new JSONObject(jsonString);
					Logger.logErrorWithTag(className, "qobj+" + qobj.toString());
					// post提交
					String exper = "http://api.clinic.example/YCYL/app/doctor/verifyQualification";
					HttpHelper.postRequest(EditExperActivity.this, exper, "",
							qobj, new ExperSaveCallback(this, EditExperActivity.this,
									ResultCallback.successListener,
									ResultCallback.errorListener));

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			break;
		default:
			break;
		}
	}

}
