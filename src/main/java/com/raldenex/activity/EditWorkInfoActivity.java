/*
 * Lets a doctor edit work details (hospital, offices, areas of expertise, degree and start-of-work
 * time) and save them to the server. Starting values come from intent extras. The degree,
 * hospital, office and expertise pickers each send a POST through HttpHelper, and a dedicated
 * callback class that is handed this activity deals with the reply. The time is picked locally
 * with a DatePickerPopup. On save, the names shown in the text views are turned back into ids
 * through the local hospital, office and disease DAOs, so the shown hospital name decides both the
 * office lookup and the saved hospital id.
 */
package com.raldenex.activity;

import static com.raldenex.pifubao.ResultCallback.errorListener;
import static com.raldenex.pifubao.ResultCallback.successListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.bean.Doctor_info;
import com.raldenex.bean.QualificationInfo;
import com.raldenex.db.DeaseInfoDatabase;
import com.raldenex.db.HospitalInfoDao;
import com.raldenex.db.OfficeInfoDao;
import com.raldenex.pifubao.DatePickerPopup;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.SelectPopupWindow;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class EditWorkInfoActivity extends BaseOffActivity implements
		View.OnClickListener {

	TextView degreeText, hospitalText, officeText, diseaseText;

	private TextView timeText, titleText;

	private ImageButton backButton,confirmButton;
	
	private LinearLayout degreeLayout, hospitalLayout, officeLayout,
			timeLayout, diseaseLayout;

	SelectPopupWindow popupHelper;
	
	private View anchorView;

	/**
	 * doctorId is read once in onCreate; hospitalId is recomputed from the shown hospital name on
	 * every office pick and every save.
	 */
	String doctorId, hospitalId;
	/**
	 * hospitalRequestCode is passed only by the startup hospital lookup in initView; every other
	 * load in this class passes officeRequestCode to its callback.
	 */
	private final int hospitalRequestCode = 111;

	/**
	 * Singletons fetched in onCreate; they map the display names held in the text views to the ids
	 * the server expects.
	 */
	HospitalInfoDao hospitalDao;
	OfficeInfoDao officeDao;
	DeaseInfoDatabase diseaseDao;
	private final int officeRequestCode = 222;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.edit_work_info);

		hospitalDao = HospitalInfoDao.getInstance(this);
		officeDao = OfficeInfoDao.getInstance(this);
		diseaseDao = DeaseInfoDatabase.getInstance(this);

		// Read from preferences under "doctorid"; it becomes the uid of the saved Doctor_info.
		doctorId = PrefsHelper
				.getString2(EditWorkInfoActivity.this, "doctorid");

		initView();
	}

	private void initView() {

		// The content root serves as the anchor for both the select popup and the date picker
		// popup.
		anchorView = findViewById(android.R.id.content);
		popupHelper = new SelectPopupWindow(EditWorkInfoActivity.this, anchorView);

		backButton = (ImageButton) findViewById(R.id.top_back);
		titleText = (TextView) findViewById(R.id.top_title);
		confirmButton = (ImageButton) findViewById(R.id.top_right);
		
	    hospitalLayout = (LinearLayout) findViewById(R.id.eidt_workinfo_layout_hospital);
		officeLayout = (LinearLayout) findViewById(R.id.eidt_workinfo_layout_keshi);
		diseaseLayout = (LinearLayout) findViewById(R.id.eidt_workinfo_layout_shanchang);
		degreeLayout = (LinearLayout) findViewById(R.id.eidt_workinfo_layout_degree);
		timeLayout = (LinearLayout) findViewById(R.id.eidt_workinfo_layout_time);

		degreeText = (TextView) findViewById(R.id.eidt_workinfo_degree_show);
		hospitalText = (TextView) findViewById(R.id.eidt_workinfo_hospital_show);
		officeText = (TextView) findViewById(R.id.eidt_workinfo_keshi_show);
		timeText = (TextView) findViewById(R.id.eidt_workinfo_time_show);
		diseaseText = (TextView) findViewById(R.id.eidt_workinfo_shanchang_show);

		backButton.setVisibility(View.VISIBLE);
		confirmButton.setVisibility(View.VISIBLE);
		titleText.setText("编辑工作信息");
		confirmButton.setBackgroundResource(R.drawable.btn_save_selector);

		// Missing extras give null, which TextView shows as empty text, so the save checks below
		// then treat that field as unselected.
		String hosData = getIntent().getStringExtra("hos");
		String catData = getIntent().getStringExtra("office");
		String diseaseData = getIntent().getStringExtra("dis");

		hospitalText.setText(hosData);
		officeText.setText(catData);
		diseaseText.setText(diseaseData);
		degreeText.setText(getIntent().getStringExtra("degree"));
		timeText.setText(getIntent().getStringExtra("time"));

		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		degreeLayout.setOnClickListener(this);
		hospitalLayout.setOnClickListener(this);
		officeLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		diseaseLayout.setOnClickListener(this);

		// With a hospital name already known, it is looked up by that exact name (paging values
		// -1) before the user touches anything.
		if (!TextUtils.isEmpty(hosData)) {
			loadHospitals(hosData, hospitalRequestCode);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.eidt_workinfo_layout_degree:
			LoadingDialog.showLoading(EditWorkInfoActivity.this);
			Map<String, String> map = new HashMap<String, String>();
			// The classify code "DEGREE" selects which public-data list the server returns for the
			// degree picker.
			map.put("classifyCd", "DEGREE");
			JSONObject jobconfirm = new JSONObject(map);

			HttpHelper.postRequest(EditWorkInfoActivity.this, "http://api.clinic.example/YCYL/app/publicData/selectPublicData", "confirm_degree_tag", jobconfirm,
					new EditWorkInfoWorkCallback(EditWorkInfoActivity.this, EditWorkInfoActivity.this, successListener, errorListener)
					);

			break;

		case R.id.eidt_workinfo_layout_hospital:
			loadHospitals("",officeRequestCode);			
			break;

		case R.id.eidt_workinfo_layout_keshi:

			String hosName = hospitalText.getText().toString();

			// Offices are listed per hospital, so a hospital must be shown before the office
			// picker can open.
			if (TextUtils.isEmpty(hosName)) {
				ToastUtils.showToast(EditWorkInfoActivity.this,"请先选择医院");
				return;
			} else {
				// The shown name is looked up exactly as displayed; the resulting id scopes the
				// office request.
				hospitalId = hospitalDao.getHospitalInfo(hosName).getId();
				loadOffices(hospitalId,officeRequestCode);
			}
			break;
		case R.id.eidt_workinfo_layout_time:
			showTimePicker(timeText);
			break;

		case R.id.top_back:
			finish();
			break;

		case R.id.eidt_workinfo_layout_shanchang:
			loadDiseases(officeRequestCode);
			
			break;

		case R.id.top_right:
			// Checks run in a fixed order (hospital, office, expertise, degree, time); the first
			// empty one shows a toast and returns before any request or loading dialog.
			String hosName2 = hospitalText.getText().toString();

			if (TextUtils.isEmpty(hosName2)) {
				ToastUtils.showToast(EditWorkInfoActivity.this,"请选择医院");
				return;
			} else {
				hospitalId = hospitalDao.getHospitalInfo(hosName2).getId();
				
				String officeName = officeText.getText().toString();
				String []offices;
				StringBuffer sOffice = new StringBuffer();

				if (TextUtils.isEmpty(officeName)) {
					ToastUtils.showToast(EditWorkInfoActivity.this,"请选择科室");
					return;
				} else {

					// Office names are separated by single spaces, and each id is appended with a
					// trailing comma, so two offices with ids 4 and 9 give "4,9,".
					offices = Pattern.compile(" ").split(officeName);
					for (int i = 0; i < offices.length; i++) {
						sOffice.append(officeDao.getOfficeInfo(offices[i]).getId()+",");
					}

					String diseasesName = diseaseText.getText().toString();
					String []diseases;
					StringBuffer sDis = new StringBuffer();


					if (TextUtils.isEmpty(diseasesName)) {
						ToastUtils.showToast(EditWorkInfoActivity.this,"请选择擅长");
						return;
					} else {

						// Built the same way as the office ids; for example, diseases with ids 3
						// and 7 give "3,7,".
						diseases = diseasesName.split(" ");

						for (int i = 0; i < diseases.length; i++) {
							sDis.append(diseaseDao.queryByName(diseases[i]).getId()+",");
						}

						String degreeName = degreeText.getText().toString();

						if (TextUtils.isEmpty(degreeName)) {
							ToastUtils.showToast(EditWorkInfoActivity.this,"请选择学历");
							return;
						} else {
							String time = timeText.getText().toString();
							if (TextUtils.isEmpty(time)) {
								ToastUtils.showToast(EditWorkInfoActivity.this,"请选择开始工作时间");
								return;
							}
							// Keeps characters 0–3 and 5–6 and drops the separator at index 4, so
							// a text shaped like "abcd-ef" becomes "abcdef"; the time text needs
							// at least seven characters.
							String cTime = time.substring(0, 4)+time.substring(5, 7);
							
							// The loading dialog appears only after every field has passed
							// validation.
							LoadingDialog.showLoading(EditWorkInfoActivity.this);
							// Doctor_info carries uid, hospital, office ids and start time only;
							// degree name and disease ids go to the callback instead of into this
							// request.
							Doctor_info doctor_info = new Doctor_info();

							doctor_info.setUid(doctorId);
							doctor_info.setHospital_id(hospitalId);
							doctor_info.setOffice_ids(sOffice.toString());
							doctor_info.setBeginwork(cTime);

							Gson gson = new Gson();
							JSONObject subobj = null;
							try {
								// Gson builds the JSON text and JSONObject parses it again because
								// HttpHelper takes a JSONObject body.
								subobj = new JSONObject(gson.toJson(doctor_info));
								Logger.logErrorWithTag(className,
										"subobj+" + subobj.toString());

								HttpHelper.postRequest(EditWorkInfoActivity.this, "http://api.clinic.example/YCYL/app/doctor/perfectBaseInfo", "confirm_sub_tag",
										subobj,
										new EditWorkInfoPerfectCallback(EditWorkInfoActivity.this, EditWorkInfoActivity.this, successListener, errorListener, degreeName, sDis)
									);
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Requests the hospital list; the reply goes to EditWorkInfoHospitalCallback along with the
	 * given request code.
	 */
	private void loadHospitals(String hosName,int requestCode) {
		LoadingDialog.showLoading(EditWorkInfoActivity.this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("hospital_name", hosName);
		// An empty name asks for the first page of 30 hospitals; a concrete name is sent with page
		// and pageSize both set to -1.
		if (TextUtils.isEmpty(hosName)) {
			params.put("page", "1");
			params.put("pageSize", "30");
		} else {
			params.put("page", "-1");
			params.put("pageSize", "-1");
		}

		JSONObject hosobj = new JSONObject(params);

		HttpHelper.postRequest(EditWorkInfoActivity.this, "http://api.clinic.example/YCYL/app/hospital/selectAllHospital", "", hosobj,
				new EditWorkInfoHospitalCallback(EditWorkInfoActivity.this, EditWorkInfoActivity.this, successListener, errorListener, requestCode)
				);
	}

	  /**
	   * Requests every office of the given hospital (page and pageSize -1) and hands the reply,
	   * with the request code, to EditWorkInfoOfficeCallback.
	   */
	  final void loadOffices(String hosId,int requestCode) {
		LoadingDialog.showLoading(EditWorkInfoActivity.this);

		Map<String, String> params = new HashMap<String, String>();
		Logger.logErrorWithTag(className, "hosId" + hosId);

		params.put("hospitalId", hosId);
		params.put("page", "-1");
		params.put("pageSize", "-1");
		JSONObject officeobj = new JSONObject(params);

		HttpHelper.postRequest(EditWorkInfoActivity.this, "http://api.clinic.example/YCYL/app/hospital/selectOffice", "confirm_office_tag", officeobj,
				new EditWorkInfoOfficeCallback(EditWorkInfoActivity.this,EditWorkInfoActivity.this, successListener, errorListener,requestCode)
    			);
	}

	void loadDiseases(int requestCode) {
		LoadingDialog.showLoading(EditWorkInfoActivity.this);

		// Sent with a null body; the disease list is not filtered by hospital or office here.
		HttpHelper.postRequest(EditWorkInfoActivity.this, "http://api.clinic.example/YCYL/app/disease/selectDocDisease", "confirm_desease_tag", null,
				new EditWorkInfoDeseaseCallback(EditWorkInfoActivity.this,
						EditWorkInfoActivity.this, successListener,
						errorListener,requestCode)
				);

	}

	/**
	 * A new DatePickerPopup is built on each tap and given the target text view, shown at the
	 * bottom of the content anchor.
	 */
	private void showTimePicker(TextView textView) {
		DatePickerPopup mDateTimePicker = new DatePickerPopup(
				EditWorkInfoActivity.this, textView);
		mDateTimePicker.showAtLocation(anchorView, Gravity.BOTTOM,
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

	}

	/**
	 * Sends uid, education and skilled names to the qualification endpoint, with
	 * EditWorkInfoSaveCallback handling the reply.
	 */
	protected void submitQualification(String doctorId2,String degree,String skilledInName) {
		QualificationInfo mInfo = new QualificationInfo();
		mInfo.setUid(doctorId2);
		mInfo.setEducation(degree);
		mInfo.setSkilled(skilledInName);

		Gson gson = new Gson();
		JSONObject qobj = null;
		try {
			qobj = new JSONObject(gson.toJson(mInfo));
			Logger.logErrorWithTag(className,
					"qobj+" + qobj.toString());

			HttpHelper.postRequest(EditWorkInfoActivity.this, "http://api.clinic.example/YCYL/app/doctor/verifyQualification", "",
					qobj,
					new EditWorkInfoSaveCallback(EditWorkInfoActivity.this, this, successListener, errorListener)
				);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
