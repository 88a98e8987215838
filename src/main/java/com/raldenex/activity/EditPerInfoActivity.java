/*
 * Lets a doctor edit their name, sex and job title, starting from the values passed in the
 * launching intent. onCreate reads the doctor id from preferences and the three values from intent
 * extras before initView fills the widgets, so that order must stay. Tapping the title row fetches
 * the title list through loadWorkTags. Saving checks the name and title, looks up the title's item
 * code in WorkInfoDao and posts name and sex, handing the code to PerfectInfoCallback.
 * submitQualification separately posts a uid and job title as a qualification update.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.bean.Doctor_info;
import com.raldenex.bean.QualificationInfo;
import com.raldenex.db.WorkInfoDao;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.SelectPopupWindow;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPerInfoActivity extends BaseOffActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	private ImageButton saveButton;

	private EditText nameEdit;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private LinearLayout jobLayout;
	TextView jobText;
	WorkInfoDao titleDao;
	SelectPopupWindow popup;

	String doctorId;
	private String name;
	private String sex;
	private String work;

	private void initView() {
		View view = findViewById(android.R.id.content);
		popup = new SelectPopupWindow(this, view);

		backButton = (ImageButton) findViewById(R.id.btn_mine_back);
		titleView = (TextView) findViewById(R.id.tv_mine_headtitle);
		saveButton = (ImageButton) findViewById(R.id.btn_mine_editfinish);
		nameEdit = (EditText) findViewById(R.id.et_editper_name);
		maleRadio = (RadioButton) findViewById(R.id.rb_editper_male);
		femaleRadio = (RadioButton) findViewById(R.id.rb_editper_female);
		jobLayout = (LinearLayout) findViewById(R.id.ll_editper_job);
		jobText = (TextView) findViewById(R.id.tv_editper_job);

		backButton.setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setBackgroundResource(R.drawable.finish);
		titleView.setText("编辑个人信息");

		nameEdit.setText(name);
		// A missing sex extra is treated like "0" and checks the male button; any other value
		// checks the female button.
		if(sex==null||sex.equals("0")){
			maleRadio.setChecked(true);
		}else{
			femaleRadio.setChecked(true);
		}
		jobText.setText(work);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		
		nameEdit.setOnClickListener(this);
		jobLayout.setOnClickListener(this);

		// The title list is fetched up front only when the intent supplied a title; otherwise it
		// is fetched only after the user taps the title row.
		if (!TextUtils.isEmpty(work)) {
			loadWorkTags(requestCodeWork);
		}
	}

	private final int requestCodeWork = 111;

	/**
	 * Both callers share one request, with classifyCd set to AC_TITLE. The only difference between
	 * them is the request code handed to WorkListCallback: 111 from initView and 222 from a tap on
	 * the title row.
	 */
	private void loadWorkTags(int requestCode) {
		LoadingDialog.showLoading(this);
		StringBuffer url = new StringBuffer();
		Map<String, String> params = new HashMap<String, String>();
		params.put("classifyCd", "AC_TITLE");
		HttpHelper.postRequest(this, "http://api.service.example/YCYL/app/publicData/selectPublicData", "confirm_work_tag",
				new JSONObject(params), new WorkListCallback(this, this, ResultCallback.successListener,
						ResultCallback.errorListener, requestCode));

	}

	/**
	 * Gson turns the bean into a JSON string, which is then parsed into the JSONObject that
	 * HttpHelper needs. If that parse fails, the stack trace is printed and no request is sent.
	 */
	protected void submitQualification(final String uid, final String jobTitle) {
		QualificationInfo info = new QualificationInfo();
		info.setUid(uid);
		info.setJob_title(jobTitle);

		Gson parser = new Gson();

		JSONObject qobj;
		try {
			qobj = new JSONObject(parser.toJson(info));
			Logger.logErrorWithTag(className, "qobj+" + qobj.toString());
			HttpHelper.postRequest(this, "http://api.service.example/YCYL/app/doctor/verifyQualification", "", qobj,
					new EditPerInfoCallback(this, this, ResultCallback.successListener, ResultCallback.errorListener));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private final int requestCodeJob = 222;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_mine_back:
			finish();
			break;
		case R.id.btn_mine_editfinish:
			// Trimming first means a name of only spaces counts as empty and is rejected.
			name = nameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				ToastUtils.showToast(this, "姓名不能为空");
				return;
			}

			// The radio buttons decide sex here, so it is always "0" or "1" by the time it is
			// sent.
			sex = null;
			if (maleRadio.isChecked()) {
				sex = "0";
			} else {
				sex = "1";
			}

			// The title is read back from the title row, so it is whatever text that row currently
			// shows, including the value passed in.
			work = jobText.getText().toString();
			if (TextUtils.isEmpty(work)) {
				ToastUtils.showToast(this, "请选择职称");
				return;
			}
			// The title text is mapped to its item code through the local table. The code is not
			// part of the posted JSON; it travels to PerfectInfoCallback through its constructor.
			final String item_cd = titleDao.getWorkInfo(work).getItem_cd();

			LoadingDialog.showLoading(EditPerInfoActivity.this);
			Doctor_info info = new Doctor_info();
			// Gson leaves out null fields by default, so when no doctor id is stored, the uid is
			// simply missing from the JSON. Name and sex are non-empty at this point, so those
			// checks always pass.
			if (!TextUtils.isEmpty(doctorId))
				info.setUid(doctorId);
			if (!TextUtils.isEmpty(name))
				info.setName(name);
			if (!TextUtils.isEmpty(sex))
				info.setSex(sex);

			Gson parser = new Gson();
			JSONObject sobj = null;
			try {
				sobj = new JSONObject(parser.toJson(info));
				Logger.logErrorWithTag(className, "subobj+" + sobj.toString());
				HttpHelper.postRequest(this, "http://api.service.example/YCYL/app/doctor/perfectBaseInfo", "confirm_sub_tag",
						sobj, new PerfectInfoCallback(this, this, ResultCallback.successListener,
								ResultCallback.errorListener, item_cd));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_editper_job:
			// A tap on the title row reloads the titles with code 222, so the callback can tell it
			// apart from the preload in initView.
			loadWorkTags(requestCodeJob);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editperinfo);
		titleDao = WorkInfoDao.getInstance(this);
		doctorId = PrefsHelper.getString2(this, "doctorid");
		name = getIntent().getStringExtra("name");
		sex = getIntent().getStringExtra("sex");
		work = getIntent().getStringExtra("work");
		initView();
	}

}
