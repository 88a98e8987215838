/*
 * Adds a new opinion template or edits an existing one, chosen by the "type" intent extra. In edit
 * mode it fills the two fields from the "beaninfo" parcel. On save, the trimmed title and detail
 * are checked for emptiness, posted with the mode, and the mode and text are passed on to
 * SaveSugResponseListener.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MoreSugEditActivity extends BaseOffActivity implements View.OnClickListener {

	private ImageButton backButton;
	private Button saveButton;
	private EditText detailEdit;
	private EditText titleEdit;
	private TextView titleView;
	/**
	 * Read from the "type" extra. The value "add" selects add mode, and "edit" makes the request
	 * carry the template id.
	 */
	String editType;
	DoctorOptionBean option;

	private String doctorId;

	private void initViews() {
		doctorId = PrefsHelper.getString2(this, "doctorid");
		backButton = (ImageButton) findViewById(R.id.title_back_iv);
		titleView = (TextView) findViewById(R.id.title_title_tv);
		saveButton = (Button) findViewById(R.id.med_save_btn);

		detailEdit = (EditText) findViewById(R.id.med_detail_et);
		titleEdit = (EditText) findViewById(R.id.med_title_et);

		backButton.setVisibility(View.VISIBLE);
		
		// The launching intent must carry a "type" extra, because equals is called on it directly.
		editType = getIntent().getStringExtra("type");
		if (editType.equals("add")) {
			titleView.setText("添加详细意见库");
		} else {
			titleView.setText("编辑");
			// Any type other than "add" shows the edit title, but the fields are prefilled only
			// when a non-null "beaninfo" parcel was passed.
			option = (DoctorOptionBean) getIntent().getParcelableExtra("beaninfo");
			if (null != option) {
				titleEdit.setText(option.getTempName());
				detailEdit.setText(option.getDetail());
			}
		}
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	private void saveOpinion(final String title, final String detail) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("doctorId", doctorId);
		map.put("tempName", title);
		map.put("detail", detail);
		map.put("type", editType);
		// Only the exact value "edit" adds the id, and in that case option must be non-null. Any
		// other non-"add" value is sent without an id.
		if (editType.equals("edit")) {
			map.put("id", option.getId());
		}
		
		JSONObject obj = new JSONObject(map);
		
		// The loading dialog is shown before the request is issued.
		LoadingDialog.showLoading(this);
		
		Logger.logErrorWithTag(className, "obj..." + obj.toString());

		// Title and detail are passed to the listener along with the server reply.
		HttpHelper.postRequest(this, StringUtil.buildUrl("diagnosisTemplate/editOpinion"), "", obj, new SaveSugResponseListener(this, this, ResultCallback.successListener, ResultCallback.errorListener, title, detail));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.med_a);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_iv:
			finish();
			break;
		case R.id.med_save_btn:
			// Both values are trimmed, so input made only of spaces counts as empty.
			String title = titleEdit.getText().toString().trim();
			String detail = detailEdit.getText().toString().trim();
			// The title is checked first, so when both fields are empty only the title toast
			// appears.
			if (TextUtils.isEmpty(title)) {
				ToastUtils.showToast(this, "标题不能为空");
				return;
			} else if (TextUtils.isEmpty(detail)) {
				ToastUtils.showToast(this, "内容不能为空");
				return;
			} else {
				saveOpinion(title, detail);
			}
			break;
		default:
			break;
		}
	}

}
