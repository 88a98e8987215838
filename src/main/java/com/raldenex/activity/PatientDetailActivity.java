/*
 * Shows the details of one consultation order for a patient. initViews binds the views, applies
 * the stored voice state to the voice container, reads the "orderId" and "head_path" extras, and
 * loads the avatar. onStart calls loadDetail every time the screen becomes visible; the request's
 * response goes to PatientDetailResponseHandler, and showDetail fills the views from a
 * PtDetailInfo. showDetail clears its containers before rebuilding them, so repeated loads do not
 * pile up rows. addTemplate separately posts a consultation id to the template-saving endpoint,
 * and the more button opens PatientMorePopup.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.bean.DoctorVoice;
import com.raldenex.bean.DrugInfo;
import com.raldenex.bean.PrescripInfo;
import com.raldenex.bean.PtDetailInfo;
import com.raldenex.bean.PtDetailPicInfo;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.DateUtils;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;
import com.raldenex.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*病人详情*/
public class PatientDetailActivity extends BaseOffActivity implements
		View.OnClickListener {
	private ImageButton backButton, moreButton;
	private TextView titleView;
	private RelativeLayout rootLayout;
	/**
	 * Set to this in initViews; it is used for the preference read there.
	 */
	Context context;
	private CircleImageView patientPhoto;
	private TextView nameView, timeView, sexAgeView, complaintView,
			detailView, positionView, courseView, diseaseView;
	private LinearLayout picContainer, drugContainer, medicineContainer,
			voiceContainer;
	private FlowLayout voiceLayout;
	PtDetailInfo detailInfo;
	ArrayList<String> picUrls;
	String orderId, headPath;
	private PatientMorePopup positionPopup;

	/**
	 * Kept as a field and refilled from each loaded PtDetailInfo, so that other code reaching this
	 * activity can read the latest list.
	 */
	ArrayList<DiseasePtInfo> diseaseList;

	/**
	 * One listener shared by every voice view; createVoiceView stores each view's DoctorVoice as
	 * its tag.
	 */
	private View.OnClickListener voiceClickListener = new VoicePlayClickListener3(
			this);

	/**
	 * Builds one voice chip: a play icon on the left, padding taken from dimens, and text showing
	 * the voice length followed by a ＂ mark, so a voiceTime of 12 shows 12＂.
	 */
	private TextView createVoiceView(DoctorVoice voice) {
		int padding = getResources().getDimensionPixelOffset(
				R.dimen.voice_container_padding);
		TextView voiceView = new TextView(this);
		Drawable drawable = (Drawable) getResources().getDrawable(
				R.drawable.play_small);
		// The bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
		// variant, draws with the drawable's current bounds.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		voiceView.setCompoundDrawables(drawable, null, null, null);
		voiceView.setCompoundDrawablePadding(getResources()
				.getDimensionPixelOffset(R.dimen.voice_draw_padding));
		voiceView.setPadding(padding, padding, padding, padding);

		voiceView.setTag(voice);
		// The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
		// second time as sp.
		voiceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(
				R.dimen.voice_item_text_size));
		voiceView.setText(voice.getVoiceTime() + "＂");
		voiceView.setOnClickListener(voiceClickListener);
		return voiceView;
	}

	private void initViews() {
		context = this;
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleView);
		rootLayout = (RelativeLayout) findViewById(R.id.rootlayout);
		moreButton = (ImageButton) findViewById(R.id.moreButton);
		patientPhoto = (CircleImageView) findViewById(R.id.patientPhoto);
		nameView = (TextView) findViewById(R.id.nameView);
		timeView = (TextView) findViewById(R.id.timeView);
		sexAgeView = (TextView) findViewById(R.id.sexAgeView);
		complaintView = (TextView) findViewById(R.id.complaintView);
		diseaseView = (TextView) findViewById(R.id.disease);
		picContainer = (LinearLayout) findViewById(R.id.picContainer);
		detailView = (TextView) findViewById(R.id.disDetailView);
		drugContainer = (LinearLayout) findViewById(R.id.drugContainer);
		courseView = (TextView) findViewById(R.id.courseView);
		positionView = (TextView) findViewById(R.id.positionView);
		medicineContainer = (LinearLayout) findViewById(R.id.medicineContainer);
		voiceLayout = (FlowLayout) findViewById(R.id.mvoiceLayout);
		voiceContainer = (LinearLayout) findViewById(R.id.voiceContainer);
		// The int stored under "voice_state" decides, through StringUtil, how the voice section is
		// shown.
		StringUtil.applyVoiceState(
				PrefsHelper.getInt2(context, "voice_state"),
				voiceContainer);
		// orderId is the key for loadDetail; headPath is appended to the server base address to
		// load the avatar.
		orderId = getIntent().getStringExtra("orderId");
		headPath = getIntent().getStringExtra("head_path");
		titleView.setText("病人详情");
		backButton.setVisibility(View.VISIBLE);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setBackgroundResource(R.drawable.more_info);
		// This first load uses the male placeholder; showDetail loads the same path again with a
		// placeholder chosen by sex.
		HttpHelper.loadImage("http://api.app-server.example/YCYL/" + headPath, patientPhoto,
				R.drawable.default_patient, R.drawable.default_patient);

		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		// Refilled in showDetail, in the same order as the picture views, so that the index each
		// picture's click listener holds points at its own address.
		picUrls = new ArrayList<String>();
	}

	// 求病人的年龄
	final int calcAge(String birthDay) {
		if (TextUtils.isEmpty(birthDay)) {
			return 0;
		}
		int year = DateUtils.currentYear()
				- DateUtils.yearOf("yyyy-MM-dd", birthDay);
		if (DateUtils.currentMonth()
				- DateUtils.monthOf("yyyy-MM-dd", birthDay) < 0) {
			year--;
		}
		return year;
	}

	private void showPositionPopup() {
		// A new popup is built on every press of the more button, with this activity and
		// rootLayout passed in.
		positionPopup = new PatientMorePopup(this, this, rootLayout);
	}

	private void loadDetail() {
		// Runs on every onStart, so the dialog shows again each time the screen comes back into
		// view.
		LoadingDialog.showLoading(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderId", orderId);
		JSONObject obj = new JSONObject(map);
		String url = "https://api.app-server.example/YCYL/app/doctor/sickDetail";
		HttpHelper.postRequest(this, url, "", obj,
				new PatientDetailResponseHandler(this, this, ResultCallback.successListener,
						ResultCallback.errorListener));
	}

	/**
	 * Package-visible; it posts {"conId": conId} to the path built by StringUtil.buildUrl and logs
	 * the body first. The reply goes to TemplateSaveResponseHandler.
	 */
	final void addTemplate(String conId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("conId", conId);
		JSONObject obj = new JSONObject(map);
		Logger.logErrorWithTag(className, "请求的数据++" + obj.toString());
		HttpHelper.postRequest(this, StringUtil.buildUrl("diagnosisTemplate/addTemplate"), "",
				obj, new TemplateSaveResponseHandler(this, this,
						ResultCallback.successListener, ResultCallback.errorListener));
	}

	/**
	 * 显示诊断信息
	 * 
	 * @param data
	 */
	protected void showDetail(PtDetailInfo data) {
		// A sex of "0" means male; any other value, null included, is shown as female and gets the
		// female placeholder.
		String strSex = null;
		if ("0".equals(data.getPatientSex())) {
			strSex = "男";
			HttpHelper.loadImage("http://api.app-server.example/YCYL/" + headPath, patientPhoto,
					R.drawable.default_patient, R.drawable.default_patient);

		} else {
			strSex = "女";
			HttpHelper.loadImage("http://api.app-server.example/YCYL/" + headPath, patientPhoto,
					R.drawable.default_female, R.drawable.default_female);
		}
		nameView.setText("患者 : " + data.getPatientName());
		// For example, "男   33岁".
		sexAgeView
				.setText(strSex + "   " + calcAge(data.getPatientBirthday()) + "岁");
		timeView.setText(data.getConTime());
		complaintView.setText(data.getComplaint());

		// 显示图片详情
		List<PtDetailPicInfo> picList = data.getList();
		// These three containers and picUrls are emptied on every call, so a reload from onStart
		// rebuilds rather than adds to them; the voice layout is cleared further down, and only
		// when voices are present.
		picContainer.removeAllViews();
		drugContainer.removeAllViews();
		medicineContainer.removeAllViews();
		picUrls.clear();
		// The null check sits in the loop condition, so a null picture list adds nothing.
		for (int index = 0; picList != null && index < picList.size(); index++) {
			View picView = View.inflate(this, R.layout.ptdetail_pic_item, null);
			ImageView imageView = (ImageView) picView
					.findViewById(R.id.pic_view);
			TextView timeView = (TextView) picView.findViewById(R.id.pic_time);
			Logger.logErrorWithTag(className, picList.get(index).getFileUrl());
			HttpHelper.loadImage(
					"http://api.app-server.example/YCYL/" + picList.get(index).getFileUrl(),
					imageView, 0, 0);
			Logger.logErrorWithTag(className, "....http://api.app-server.example/YCYL/"
					+ picList.get(index).getFileUrl());
			// The create time is read as compact digits, and characters 0–4, 4–6 and 6–8 are
			// joined with dashes (YYYYMMDD… becomes YYYY-MM-DD); this requires at least 8
			// characters.
			if (!TextUtils.isEmpty(picList.get(index).getFileCreateTime())) {
				timeView.setText(picList.get(index).getFileCreateTime()
						.substring(0, 4)
						+ "-"
						+ picList.get(index).getFileCreateTime()
								.substring(4, 6)
						+ "-"
						+ picList.get(index).getFileCreateTime()
								.substring(6, 8));
			}
			picUrls.add("http://api.app-server.example/YCYL/" + picList.get(index).getFileUrl());
			// The position in the loop is given to the listener; it matches this picture's slot in
			// picUrls.
			imageView.setOnClickListener(new PicPreviewClickListener(this, index));
			picContainer.addView(picView);
		}
		Logger.logErrorWithTag(className, "============" + data.getPositionNo());
		Logger.logErrorWithTag(className, "============" + data.getPositionName());
		// When positionNo is empty, "全部" is shown whatever the position name holds.
		if (TextUtils.isEmpty(data.getPositionNo())) {
			positionView.setText("患病部位: " + "全部");
		} else {
			positionView.setText("患病部位:" + data.getPositionName());
		}
		courseView.setText("病程:" + data.getMorbidityDay());

		// 显示病例详情
		List<PtDetailInfo.Medihis> medihisList = data.getMedicineUseList();
		// Each medicine use becomes one 13sp row, "name     times".
		if (medihisList != null) {
			for (PtDetailInfo.Medihis medihis : medihisList) {
				TextView mTextView = new TextView(this);
				mTextView.setTextColor(getResources().getColor(
						R.color.text_color2));
				mTextView.setTextSize(13);
				mTextView.setPadding(0, 5, 0, 5);
				mTextView.setText(medihis.getMedicinalName() + "     "
						+ medihis.getUseTimes());
				medicineContainer.addView(mTextView);
			}
		}

		// 显示病种
		diseaseList = data.getDiseaseList();
		// The disease names are joined with three spaces after each one; a null list leaves
		// diseaseView as it was.
		if (diseaseList != null) {
			StringBuffer sbBuffer = new StringBuffer();
			for (int i = 0; i < diseaseList.size(); i++) {
				sbBuffer.append(diseaseList.get(i).getName() + "   ");
			}
			diseaseView.setText(sbBuffer.toString());
		}

		// 显示处方和药品树
		List<PrescripInfo> prescrip_list = data.getPrescriptionList();
		// The drugs of all prescriptions are merged into one flat list, skipping prescriptions
		// that have no drug list, and each drug gets one row with its delete button hidden.
		if (prescrip_list != null && prescrip_list.size() != 0) {
			List<DrugInfo> drugList = new ArrayList<DrugInfo>();
			for (PrescripInfo info : prescrip_list) {
				if (info.getDrugList() != null) {
					drugList.addAll(info.getDrugList());
				}
			}
			for (int i = 0; i < drugList.size(); i++) {
				View view = View.inflate(this, R.layout.drug_type_item, null);
				TextView name = (TextView) view.findViewById(R.id.drug_type_name);
				TextView type = (TextView) view.findViewById(R.id.drug_type_type);
				ImageButton delete = (ImageButton) view
						.findViewById(R.id.drug_delete);

				name.setText(drugList.get(i).getDrugName());
				delete.setVisibility(View.INVISIBLE);
				drugContainer.addView(view);
			}
		}

		// 患者病历详情
		detailView.setText(data.getDetail());

		// 语音的添加
		List<DoctorVoice> voiceLists = data.getVoices();
		// Only indexes 0 through 4 are added, so at most five voice chips appear; eight voices
		// give five chips.
		if (voiceLists != null && voiceLists.size() > 0) {
			voiceLayout.removeAllViews();
			int count = voiceLists.size();
			for (int index = 0; index < count; index++) {
				if (index <= 4) {
					TextView voiceView = createVoiceView(voiceLists.get(index));
					voiceLayout.addView(voiceView, index);

				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.moreButton:
			showPositionPopup();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_detail);
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Loading here instead of in onCreate refreshes the details each time the user returns
		// from another screen.
		loadDetail();
	}

}
