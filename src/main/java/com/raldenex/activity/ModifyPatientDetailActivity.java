/*
 * Shows the patient detail for one consultation order and lets the doctor edit a diagnosis reply:
 * disease tags, prescription drugs, a written opinion and up to five voice notes. initViews binds
 * the views and calls loadDetail, which posts the order id to the server and hands the response to
 * PatientDetailListener; fillDetail fills the views from a PtDetailInfo. The diagnosis, recipe and
 * advice screens are opened for a result, and onActivityResult merges their data into the shared
 * lists diseaseList, customDiseaseList, recipeList and voiceList. Voice recording passes its start
 * and end times, name and path between calls through PrefsHelper keys. On submit, any voices are
 * first sent by uploadVoices, and otherwise submitDiagnosis posts the reply straight away.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.adapter.MedihisAdapter;
import com.raldenex.adapter.PicGridAdapter;
import com.raldenex.adapter.RecipeAdapter;
import com.raldenex.application.SkinApplication;
import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.bean.DoctorDiseases;
import com.raldenex.bean.DoctorDrugs;
import com.raldenex.bean.DoctorVoice;
import com.raldenex.bean.DrugInfo;
import com.raldenex.bean.DtReplyinfo;
import com.raldenex.bean.PostVoiceListBean;
import com.raldenex.bean.PrescByDrugs;
import com.raldenex.bean.PrescripInfo;
import com.raldenex.bean.PrescriptionInfo;
import com.raldenex.bean.PtDetailInfo;
import com.raldenex.bean.PtDetailPicInfo;
import com.raldenex.bean.RcpInfo;
import com.raldenex.bean.VoiceRequestBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.DateUtils;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;
import com.raldenex.util.VoiceRecorder;
import com.raldenex.widget.CircleImageView;
import com.raldenex.widget.FlowLayout;
import com.raldenex.widget.HorizontalListView;
import com.raldenex.widget.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that every button click routes through onClick. picList,
 * medihisList and recipeList are the same list objects their adapters were built on, so code
 * changes these lists in place and then refreshes the adapter, and never replaces the lists.
 */
public class ModifyPatientDetailActivity extends BaseOffActivity implements View.OnClickListener{
	Context context;
	String orderId;
	private String patientId, doctorId;
	private ImageButton backButton, moreButton;

	private RelativeLayout menuAnchor;
	private PopupWindow menuPopup;
	private TextView titleView;
	private CircleImageView avatarView;
	private TextView nameView, sexAgeView, morbidityView, conTimeView, complaintView, positionView;
	private HorizontalListView picListView;
	private PicGridAdapter picAdapter;
	private FlowLayout diseaseTagLayout;
	private EditText opinionEdit;
	private NoScrollGridView medicineUseGrid;
	private TextView medicineEmptyView;
	private MedihisAdapter medihisAdapter;
	private NoScrollGridView recipeGrid;
	private RecipeAdapter recipeAdapter;
	private ImageButton diagnosisButton, recipeButton, moreSugButton;
	List<PtDetailPicInfo> picList = new ArrayList<PtDetailPicInfo>();
	private List<PtDetailInfo.Medihis> medihisList = new ArrayList<PtDetailInfo.Medihis>();
	List<DoctorVoice> voiceList = new ArrayList<DoctorVoice>();
	private FlowLayout  voiceLayout;
	PtDetailInfo detailInfo;
	private Button voiceButton, submitButton;
	private View recordingPanel;
	private Chronometer recordTimer;
	VoiceRecorder voiceRecorder;
	/**
	 * Read only in onClick: when true, the submit button calls submitDiagnosis directly and skips
	 * uploadVoices.
	 */
	boolean forceSubmit = false;
	private List<DiseasePtInfo> diseaseList = new ArrayList<DiseasePtInfo>();
	/**
	 * These are the case labels of the switch in onActivityResult, so they must stay compile-time
	 * constants and distinct from each other.
	 */
	private final int diseaseRequestCode = 0, recipeRequestCode = 111, adviceRequestCode = 2;
	private List<String> customDiseaseList = new ArrayList<String>();
	private List<RcpInfo> recipeList=new ArrayList<RcpInfo>();
	public static int lastSelectedPosition = -1;

	/**
	 * Created on the thread that builds the activity, so posted tasks run there; stopRecording and
	 * onDestroy remove both scheduled tasks.
	 */
	Handler handler = new Handler();

	/**
	 * startRecording sets this to 120, the same as the 120-second upper bound checked in
	 * isVoiceValid.
	 */
	long recordDuration = 0;

	private View.OnLongClickListener voiceLongClickListener = new VoiceLongClickListener2(this);

	private View.OnClickListener voiceClickListener = new VoicePlayClickListener2(this);

	/**
	 * Posted 300 ms after recording starts. It is removed together with autoStopTask whenever
	 * recording stops or the activity is destroyed.
	 */
	Runnable recordCheckTask = new TimerTickRunnable(this);

	private Runnable autoStopTask = new StopRecordRunnable(this);

	/**
	 * Builds one voice chip. The DoctorVoice is stored as the view tag, which is how
	 * removeVoiceView and the click and long-click listeners map a chip back to its voice.
	 * setBounds is required because setCompoundDrawables uses the drawable's own bounds, and the
	 * icon goes in the left slot. The label is the duration followed by a quote mark, so a
	 * 12-second voice reads 12＂.
	 */
	private TextView createVoiceView(DoctorVoice v) {
		int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_5_dp);
		TextView tv = new TextView(context);
		Drawable rightD = getResources().getDrawable(R.drawable.voice_play_small);
		rightD.setBounds(0, 0, rightD.getMinimumWidth(), rightD.getMinimumHeight());
		tv.setCompoundDrawables(rightD, null, null, null);
		tv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen_3_dp));
		tv.setPadding(padding, padding, padding, padding);
		tv.setTag(v);
		// The size is given in pixels because getDimensionPixelSize has already converted the sp
		// dimension.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_7_sp));
		tv.setText(v.getVoiceTime() + "＂");
		tv.setOnClickListener(voiceClickListener);
		tv.setOnLongClickListener(voiceLongClickListener);
		return tv;
	}

	private View.OnTouchListener talkTouchListener = new RecordTouchListener(this);

	/**
	 * Accepts only durations from 1 to 120 together with a non-empty name and path. For example,
	 * 130 seconds returns false, and 15 seconds with a name and path returns true.
	 */
	private boolean isVoiceValid(int recordTime, String voiceName, String recordPath) {
		boolean result = true;
		if (recordTime == 0 || recordTime > 120) {
			result = false;
		}
		if (StringUtil.isEmpty(voiceName)) {
			result = false;
		}
		if (StringUtil.isEmpty(recordPath)) {
			result = false;
		}
		return result;
	}

	private AdapterView.OnItemClickListener picItemClickListener = new PicItemClickListener(this);

	/**
	 * Tag views have a fixed height of 20dp and a width that wraps their text.
	 */
	private TextView createTagView() {
		TextView tv = new TextView(this);
		LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources()
				.getDimensionPixelOffset(R.dimen.dimen_20_dp));
		tv.setLayoutParams(tagLayoutParams);
		tv.setTextColor(getResources().getColor(R.color.light_green));
		tv.setBackgroundResource(R.drawable.tag_bg_modify);
		return tv;
	}

	/**
	 * Must run after setContentView, because every lookup here goes through findViewById. orderId
	 * and patientId come from intent extras and doctorId from preferences, and all three stay null
	 * when there is no intent.
	 */
	private void initViews() {
		context = this;
		Intent intent = getIntent();
		if (intent != null) {
			orderId = intent.getStringExtra("orderId");
			patientId = intent.getStringExtra("patientId");
			doctorId = PrefsHelper.getString2(context, "doctorid");
		}

		avatarView = (CircleImageView) findViewById(R.id.iv_detail_avatar);
		nameView = (TextView) findViewById(R.id.tv_detail_name);
		sexAgeView = (TextView) findViewById(R.id.tv_detail_sex_age);
		conTimeView = (TextView) findViewById(R.id.tv_detail_contime);
		complaintView = (TextView) findViewById(R.id.tv_detail_complaint);
		picListView = (HorizontalListView) findViewById(R.id.pic_horizontal_listview);
		picListView.setOnItemClickListener(picItemClickListener);
		picAdapter = new PicGridAdapter(context, picList);
		picListView.setAdapter(picAdapter);
		positionView = (TextView) findViewById(R.id.tv_detail_position);
		morbidityView = (TextView) findViewById(R.id.tv_detail_morbidity);

		diseaseTagLayout = (FlowLayout) findViewById(R.id.diseaseTagLayout);
		// The tag area is three quarters of the screen width, so a 1080 px screen gives 810 px,
		// with a 10dp margin on each side.
		LinearLayout.LayoutParams diseaseLayoutParam = new LinearLayout.LayoutParams(getScreenWidth(this)*6/8, LinearLayout.LayoutParams.WRAP_CONTENT);
		int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);
		diseaseLayoutParam.setMargins(padding, padding, padding, padding);
		diseaseTagLayout.setLayoutParams(diseaseLayoutParam);

		opinionEdit = (EditText) findViewById(R.id.et_detail_opinion);
		diagnosisButton = (ImageButton) findViewById(R.id.iv_diagnosis);
		diagnosisButton.setOnClickListener(this);

		medicineEmptyView = (TextView) findViewById(R.id.empty_medicine);
		medicineUseGrid = (NoScrollGridView) findViewById(R.id.gird_medicineUse);
		medihisAdapter = new MedihisAdapter(context, medihisList);
		medicineUseGrid.setAdapter(medihisAdapter);

		recipeButton = (ImageButton) findViewById(R.id.iv_recipe);
		recipeButton.setOnClickListener(this);

		recipeGrid = (NoScrollGridView) findViewById(R.id.gridview_recipe_show);
		recipeAdapter = new RecipeAdapter(context, recipeList);
		recipeGrid.setAdapter(recipeAdapter);

		moreSugButton = (ImageButton) findViewById(R.id.iv_moreSug);
		moreSugButton.setOnClickListener(this);

		voiceButton = (Button) findViewById(R.id.btn_voice);
		voiceButton.setOnTouchListener(talkTouchListener);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);




		titleView = (TextView) findViewById(R.id.top_title);
		backButton = (ImageButton) findViewById(R.id.top_left_btn);
		moreButton = (ImageButton) findViewById(R.id.top_right_btn2);
		menuAnchor = (RelativeLayout) findViewById(R.id.top_layout);
		voiceLayout = (FlowLayout) findViewById(R.id.flowLayout);
		recordingPanel = findViewById(R.id.popup_recording);
		recordTimer = (Chronometer) findViewById(R.id.recording_timer);

		backButton.setVisibility(View.VISIBLE);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setBackgroundResource(R.drawable.top_more_btn_bg);

		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		// The recorder is created before loadDetail starts the asynchronous request, so the voice
		// button can record while the detail is still loading.
		voiceRecorder = new VoiceRecorder(context);
		loadDetail();

	}

	/**
	 * A new tick listener is attached on every call, so each recording replaces the previous
	 * listener.
	 */
	private void setRecordDuration(long duration) {
		recordDuration = duration;
		recordTimer.setOnChronometerTickListener(new RecordTickListener2(this));
	}

	/**
	 * The start time is saved to preferences because stopRecording reads it back from there to
	 * compute the duration.
	 */
	void startRecording(String voiceName) {
		recordingPanel.setVisibility(View.VISIBLE);
		PrefsHelper.putLong(context, "startTime", DateUtils.currentTimeMillis());
		setRecordDuration(120);
		recordTimer.start();
		voiceRecorder.startRecording(voiceName);
		handler.postDelayed(recordCheckTask, 300);
	}

	/**
	 * Stops the timer and removes pending tasks before releasing the recorder, so no scheduled
	 * check runs against a released recorder. It then rebuilds the clip from the startTime,
	 * endTime, voiceName and path values stored in preferences.
	 */
	final void stopRecording() {
		recordTimer.stop();
		recordingPanel.setVisibility(View.GONE);
		handler.removeCallbacks(autoStopTask);
		handler.removeCallbacks(recordCheckTask);
		voiceRecorder.release();
		long startValue = PrefsHelper.getLong2(context, "startTime");
		long endValue = PrefsHelper.getLong2(context, "endTime");
		// The duration in seconds comes from DateUtils.secondsBetween on the stored timestamps;
		// for example, an end 15 seconds after the start gives 15, which passes isVoiceValid.
		int recordTime = (int) DateUtils.secondsBetween(startValue, endValue);
		String voiceName = PrefsHelper.getString2(context, "voiceName");
		String recordPath = PrefsHelper.getString2(context, "path");

		if (isVoiceValid(recordTime, voiceName, recordPath)) {

			DoctorVoice voice = new DoctorVoice();
			voice.setVoiceTime(recordTime);
			voice.setVoiceName(voiceName);
			voice.setFileLocalPath(recordPath);
			// The stored recording values are cleared before the limit check, so a recording
			// rejected at the limit still leaves preferences reset.
			PrefsHelper.putLong(context, "startTime", 0);
			PrefsHelper.putString(context, "voiceName", "");
			PrefsHelper.putString(context, "path", "");
			// at most five voice views are shown
			int voiceSize = voiceLayout.getChildCount();
			// A count of 5 means five chips are already shown, so the new one is refused;
			// otherwise the chip is inserted at the end, at index voiceSize.
			if (voiceSize > 4) {
				ToastUtils.showToast(context, "最多只能添加五个语音留言");
				return;
			}
			voiceList.add(voice);
			TextView tv = createVoiceView(voice);
			voiceLayout.addView(tv, voiceSize);
		}
	}


	/**
	 * Changes nothing unless the voice is in voiceList; otherwise the list entry and its chip are
	 * removed together.
	 */
	private void removeVoice(DoctorVoice v) {
		if (voiceList.contains(v)) {
			voiceList.remove(v);
			removeVoiceView(v);
		}
	}

	/**
	 * Shows the loading dialog and posts {"orderId": ...} as JSON; the response is handled by
	 * PatientDetailListener.
	 */
	private void loadDetail() {

		LoadingDialog.showLoading(context);
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("orderId", orderId);
		JSONObject json = new JSONObject(paramsMap);
		HttpHelper.postRequest(context, "https://api.clinic.example/YCYL/app/doctor/sickDetail", "", json,
				new PatientDetailListener(this, context, ResultCallback.successListener, ResultCallback.errorListener));
	}

	/**
	 * Returns at once on null. Every text field falls back to a fixed label when the server value
	 * is empty. Pictures, medicine history, diseases, prescriptions and voices are appended to the
	 * existing lists, not replacing them.
	 */
	void fillDetail(PtDetailInfo patientDetailInfo) {
		if (patientDetailInfo == null)
			return;

		String patientName = patientDetailInfo.getPatientName();
		if (StringUtil.isEmpty(patientName))
			patientName = "未知";
		titleView.setText(patientName + "的咨询");
		nameView.setText(patientName);
		String sex = patientDetailInfo.getPatientSex();
		// The code "1" maps to one label, any other non-empty value to the other, and an empty
		// value to the unknown label.
		if (StringUtil.isNotEmpty(sex))
			if (sex.equals("1"))
				sex = "女";
			else
				sex = "男";
		else
			sex = "未知";

		// The age is computed by DateUtils.ageInYears from the birthday string and followed by a
		// unit suffix.
		String birthday = patientDetailInfo.getPatientBirthday();
		String age = null;
		if (StringUtil.isNotEmpty(birthday))
			age = DateUtils.ageInYears(birthday) + "岁";
		else
			age = "年龄未知";

		sexAgeView.setText(sex + "  " + age);
		String conTime = patientDetailInfo.getConTime();
		if (StringUtil.isEmpty(conTime)) {
			conTime = "时间未知";
		}
		conTimeView.setText(conTime);
		String complaint = patientDetailInfo.getComplaint();
		if (StringUtil.isEmpty(complaint)) {
			complaint = "暂无患者描述信息";
		}
		complaintView.setText(complaint);
		List<PtDetailPicInfo> pics = patientDetailInfo.getList();
		if (pics == null || pics.size() == 0) {
			picListView.setVisibility(View.GONE);
		} else {
			picListView.setVisibility(View.VISIBLE);
			picAdapter.addPics(pics);
		}
		// An empty position number shows a fixed label for all positions; otherwise the position
		// name is shown.
		if(StringUtil.isEmpty(patientDetailInfo.getPositionNo()))
			positionView.setText("全部");
		else
			positionView.setText(patientDetailInfo.getPositionName());

		String morbidityDay = patientDetailInfo.getMorbidityDay();
		if (StringUtil.isEmpty(morbidityDay))
			morbidityDay = "患者未输入病程";
		morbidityView.setText(morbidityDay);
		List<PtDetailInfo.Medihis> medihis = patientDetailInfo.getMedicineUseList();
		if (medihis == null || medihis.size() == 0) {
			medicineEmptyView.setVisibility(View.VISIBLE);
		} else {
			medihisAdapter.addItems(medihis);
		}
		// Server diseases are merged into diseaseList and deduplicated. refreshDiseaseTags runs
		// even when there are none, so custom tags still show.
		List<DiseasePtInfo> diseases = patientDetailInfo.getDiseaseList();
		if (!(diseases == null || diseases.size() == 0)) {
			diseaseList.addAll(diseases);
			StringUtil.removeDuplicateDiseases(diseaseList);
		}
		refreshDiseaseTags();
		List<PrescripInfo> prescrisList = patientDetailInfo.getPrescriptionList();
		if (!(prescrisList == null || prescrisList.size() == 0)) {
			// Each drug of each prescription becomes one RcpInfo row, so two prescriptions with 2
			// and 3 drugs give 5 rows. Prescriptions whose drug list is null are skipped.
			for (PrescripInfo prescrip : prescrisList) {
				List<DrugInfo> mds = prescrip.getDrugList();
				if (mds != null) {
					int mdSize = mds.size();
					for (int i = 0; i < mdSize; i++) {
						DrugInfo dsInfo = mds.get(i);
						RcpInfo recipe = new RcpInfo();
						recipe.setNum(dsInfo.getAmount());
						recipe.setDrug_id(dsInfo.getDrugId());
						recipe.setMdName(dsInfo.getDrugName());
						recipe.setDge(dsInfo.getDosage());
						recipe.setUnit(dsInfo.getDosage());
						recipeList.add(recipe);
					}
				}
			}
			recipeAdapter.refresh();
		}
		String opinion = patientDetailInfo.getDetail();
		opinion = opinion == null ? "" : opinion;
		opinionEdit.setText(opinion);
		List<DoctorVoice> voices = patientDetailInfo.getVoices();
		if (voices == null || voices.size() == 0) {

		} else {
			voiceList.addAll(voices);
			int size = voiceList.size();
			for (int i = 0; i < size; i++) {
				// Only indices 0 to 4 get chips, so at most five are shown even when voiceList
				// holds more.
				if (i > 4)
					break;
				DoctorVoice voice = voiceList.get(i);
				TextView tv = createVoiceView(voice);
				voiceLayout.addView(tv);
			}
		}

	}

	/**
	 * Called from onStart, so it runs each time the activity becomes visible. The dialog appears
	 * only when config_state is true, doctortype is "1" and ishavesign is false. It cannot be
	 * cancelled, so the user must pick one of its two buttons.
	 */
	private void checkSignature() {
		boolean loginState = PrefsHelper.getBoolean2(context, "config_state");
        if(loginState){
            String isDoctor = PrefsHelper.getString2(context, "doctortype");
            if("1".equals(isDoctor)){
                boolean haveSignatrue = PrefsHelper.getBoolean2(context, "ishavesign");
                if(!haveSignatrue){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("您还没有自己的签名，是否现在去签名?");
                    builder.setPositiveButton("确定",new ModifyPatientSignClickListener(this));
                    builder.setNegativeButton("取消",new FinishOnClickListener(this));
                    builder.setCancelable(false);
                    builder.show();
                }
            }
        }
	}

	/**
	 * A voice with a non-empty voiceUrl is only removed from the list and layout. A local voice
	 * goes through deleteVoiceFile, and a toast reports the outcome.
	 */
	void deleteVoice(final DoctorVoice v) {
		if (StringUtil.isNotEmpty(v.getVoiceUrl())) {
			removeVoice(v);
		} else {
			if (deleteVoiceFile(v))
				showToast("删除语音文件成功");
			else
				showToast("删除语音文件失败!");
		}
	}

	/**
	 * Returns true only when the local path is non-empty and the file exists. In that case the
	 * list entry and chip are removed whatever File.delete returns.
	 */
	private boolean deleteVoiceFile(DoctorVoice v) {
		boolean result = false;
		String local = v.getFileLocalPath();
		if (!StringUtil.isEmpty(local)) {
			File file = new File(local);
			if (file != null && file.exists()) {
				file.delete();
				if (voiceList.contains(v)) {
					voiceList.remove(v);
				}
				removeVoiceView(v);
				result = true;
			}
		}
		return result;
	}

	/**
	 * Rebuilds the tag layout from scratch: standard diseases first, then custom names in list
	 * order.
	 */
	private void refreshDiseaseTags() {
		if(diseaseList != null){
			diseaseTagLayout.removeAllViews();
			int size = diseaseList.size();
			for(int i = 0; i < size; i++){
				TextView tv = createTagView();
				DiseasePtInfo disease = diseaseList.get(i);
				tv.setText(disease.getName());
				diseaseTagLayout.addView(tv);
			}
		}
		if(customDiseaseList != null){
			int cusSize = customDiseaseList.size();
			for(int i = 0; i < cusSize; i++){
				String d = customDiseaseList.get(i);
				TextView tv = createTagView();
				tv.setText(d);
				diseaseTagLayout.addView(tv);
			}
		}
	}

	/**
	 * Scans every chip and compares its tag with equals; when several match, the last matching
	 * index is the one removed.
	 */
	private void removeVoiceView(DoctorVoice v) {
		if (v == null) return;
		int count = voiceLayout.getChildCount();
		int index = 0;
		for (int i = 0; i < count; i++) {
			View view = voiceLayout.getChildAt(i);
			DoctorVoice dv = (DoctorVoice) view.getTag();
			if (dv != null && dv.equals(v)) {
				index = i;
			}
		}
		voiceLayout.removeViewAt(index);
	}

	/**
	 * Sends only voices with a local path whose file encodes to non-empty Base64. An entry that
	 * has only a voiceUrl is skipped. The Gson output is turned into a JSONObject for HttpHelper,
	 * and AudioUploadListener handles the reply.
	 */
	private void uploadVoices() {
		List<VoiceRequestBean> requestList = new ArrayList<VoiceRequestBean>();
		for (DoctorVoice v : voiceList) {
			VoiceRequestBean vb = new VoiceRequestBean();
			vb.setVoiceName(v.getVoiceName());
			vb.setVoiceTime(v.getVoiceTime());
			String local = v.getFileLocalPath();
			if(StringUtil.isEmpty(local))
				continue;
			String voice64 = StringUtil.encodeFileToBase64(local);
			if(StringUtil.isEmpty(voice64))
				continue;
			vb.setVoiceStream(voice64);
			requestList.add(vb);
		}
		PostVoiceListBean postBean = new PostVoiceListBean();
		postBean.setBean(requestList);
		String strJson = new Gson().toJson(postBean);
		JSONObject json = null;
		try {
			json = new JSONObject(strJson);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url = StringUtil.buildUrl("diagnosisTemplate/getVoiceUrl");
		HttpHelper.postRequest(context, url, "", json,
				new AudioUploadListener(this, context, ResultCallback.successListener, ResultCallback.errorListener));

	}


	/**
	 * A non-empty SkinApplication.token is put into the opinion field and then set to null, so
	 * each value is used only once. For example, opinion "A" and token "B" become "A\r\nB", and an
	 * empty opinion simply becomes "B".
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(SkinApplication.token)) {
			String oldStr = opinionEdit.getText().toString().trim();
			if (TextUtils.isEmpty(oldStr)) {
				opinionEdit.setText(SkinApplication.token);
			} else {
				opinionEdit.setText(oldStr + "\r\n" + SkinApplication.token);
			}
			SkinApplication.token = null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
        checkSignature();
	}

	/**
	 * Removes pending recording tasks and releases the recorder so that none of them outlives the
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(autoStopTask);
		handler.removeCallbacks(recordCheckTask);
		voiceRecorder.release();
	}

	/**
	 * Diagnosis strings are built with a leading comma; for example, diseases X with id 3 and Y
	 * with id 7 give names ",X,Y" and ids ",3,7". It returns with a toast when there are neither
	 * standard nor custom diseases, or when the opinion is empty; both checks run before the
	 * loading dialog appears.
	 */
	final void submitDiagnosis() {
		String disease_names = "";
		String disease_ids = "";
		String cus_disease_names = "";
		if (diseaseList != null) {
			for (DiseasePtInfo ds : diseaseList) {
				disease_names = disease_names +","+ ds.getName();
				disease_ids = disease_ids + "," + ds.getId();
			}
		}
		if (customDiseaseList != null) {
			for (String cd : customDiseaseList) {
				cus_disease_names = cus_disease_names + "," + cd;
			}
		}
		if(TextUtils.isEmpty(disease_names) && TextUtils.isEmpty(cus_disease_names)){
			ToastUtils.showToast(context, "诊断信息不能为空");
			return;
		}
		String opinion = getTrimmedText(opinionEdit);
		if (StringUtil.isEmpty(opinion)) {
			ToastUtils.showToast(context, "请输入详细意见");
			return;
		}

		LoadingDialog.showLoading(this);
		DtReplyinfo dt = new DtReplyinfo();	
			// Each recipe row becomes one PrescByDrugs carrying the drug id, amount and name.
			// Dosage and usage are not copied.
			PrescriptionInfo prescription = new PrescriptionInfo();
			// 处方药的集合
			List<PrescByDrugs> prescByDrugs = new ArrayList<PrescByDrugs>();
			for(int i=0; i<recipeList.size(); i++){
				PrescByDrugs prescByDrug = new PrescByDrugs();
				prescByDrug.setDrug_id(recipeList.get(i).getDrug_id());
				prescByDrug.setAmount(recipeList.get(i).getNum());
				prescByDrug.setDrug_name(recipeList.get(i).getMdName());
				prescByDrugs.add(prescByDrug);
			}
			// 设置医生id
			prescription.setDoctor_id(doctorId);
			// 设置患者id
			prescription.setPatient_id(patientId);
			// 设置处方药集合

			prescription.setPrescByDrugs(prescByDrugs);
		// Course, referral, prescription id and action are sent as fixed values.
		dt.setDetail(opinion);
		dt.setCourse_id("");
		dt.setIs_referral("0");
		if(patientId == null){
			ToastUtils.showToast(context, "病人编号为空");
			return;
		}
		dt.setPatient_id(patientId);
		dt.setOrder_id(orderId);
		dt.setDisease_name(disease_names);
		dt.setCustom_disease_name(cus_disease_names);
		dt.setDisease_id(disease_ids);
		dt.setPrescription_id("");
		dt.setAction("1");
		
		dt.setPrescriptionInfo(prescription);
        dt.setVoices(voiceList);
        // The reply is serialised with Gson and re-parsed for HttpHelper. A JSONException is only
        // logged, and SubmitResultListener handles the server reply.
        try {
        	JSONObject json = new JSONObject(new Gson().toJson(dt));
        	HttpHelper.postRequest(context, "https://api.clinic.example/YCYL/app/diagnosis/add", "", json,
        			new SubmitResultListener(ModifyPatientDetailActivity.this, context, ResultCallback.successListener, ResultCallback.errorListener));
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Each tap creates a new popup anchored to the top bar and replaces the previous reference.
	 */
	private void showMenu() {
		menuPopup = new AddPopupWindow(this,context, menuAnchor);
	}

	/**
	 * resultCode is not checked, so only a null Intent stops a case. The advice case replaces
	 * voices (only when the returned list is non-empty), diseases, recipes and the opinion, but
	 * keeps customDiseaseList. The disease and recipe cases merge new data into the lists and
	 * deduplicate.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case adviceRequestCode:
			if (data == null) {
				return;
			}
			DoctorAdviceBean adviceBean = (DoctorAdviceBean) data.getSerializableExtra("bean");
			List<DoctorVoice> voiceList2 = adviceBean.getVoice();
			if (voiceList2 != null && voiceList2.size() > 0) {
				int size = voiceList2.size();
				voiceLayout.removeAllViews();
				voiceList.clear();
				//最多只能有5条语音留言
				if (size > 5) {
					// Keeps the first five; for example, seven returned voices leave voices 0 to
					// 4. addAll copies them out of the subList view into voiceList.
					voiceList2 = voiceList2.subList(0, 5);
					size = 5;
				}
				voiceList.addAll(voiceList2);
				for (int i = 0; i < size; i++) {
					TextView tv = createVoiceView(voiceList2.get(i));
					voiceLayout.addView(tv, i);
				}
			}
			//设置诊断信息
			List<DoctorDiseases> diseases = adviceBean.getDiseases();
			// Cleared even when the advice carries no diseases, so the tags then show only custom
			// names.
			diseaseList.clear();
			if(diseases != null && diseases.size() != 0){
				int len = diseases.size();
				for(int i = 0; i<len; i++){
					DiseasePtInfo dp = new DiseasePtInfo();
					dp.setId(diseases.get(i).getDiseaseId());
					dp.setName(diseases.get(i).getDiseaseName());
					diseaseList.add(dp);
				}
			}
			refreshDiseaseTags();
			//处方药
			List<DoctorDrugs> drugs = adviceBean.getDrugs();
			recipeList.clear();
			if (drugs != null && drugs.size() != 0) {
				int size = drugs.size();
				for (int i = 0; i < size; i++) {
					RcpInfo rcp = new RcpInfo();
					rcp.setDrug_id(drugs.get(i).getDrugId());
					rcp.setMdName(drugs.get(i).getDrugName());
					rcp.setNum(drugs.get(i).getAmount());
					rcp.setDge(drugs.get(i).getDosage());
					rcp.setUse(drugs.get(i).getUsaged());
					rcp.setUnit(drugs.get(i).getDosage());
					recipeList.add(rcp);
				}
			}
			recipeAdapter.refresh();
			//设置诊断意见
			String opinion2 = adviceBean.getOpinion();
			// The opinion is replaced, not appended, even when the advice opinion is null.
			opinionEdit.setText(opinion2);
			break;
		case diseaseRequestCode:
            // refreshDiseaseTags runs even when data is null, which simply redraws the current
            // tags.
            if (data != null) {
                List<DiseasePtInfo> diseaseListFromDiagnosi = data.getParcelableArrayListExtra("dgsString");

                if (diseaseListFromDiagnosi != null && diseaseListFromDiagnosi.size() != 0) {
                    diseaseList.addAll(diseaseListFromDiagnosi);
                    StringUtil.removeDuplicateDiseases(diseaseList);
                }

                List<String> customDiseaseList2 = data.getStringArrayListExtra("dgsCus");

                if (customDiseaseList2 != null && customDiseaseList2.size() != 0) {
                    customDiseaseList.addAll(customDiseaseList2);
                    StringUtil.removeDuplicateStrings(customDiseaseList);
                }
            }

            refreshDiseaseTags();
            break;
		case recipeRequestCode:
			if (data == null) {
				return;
			}
			// Returned recipes are appended and duplicates are removed through StringUtil before
			// the adapter refreshes.
			List<RcpInfo> recipes = data.getParcelableArrayListExtra("rcpdata");
			if (recipes != null && recipes.size() != 0) {
				recipeList.addAll(recipes);
				StringUtil.removeDuplicateRecipes(recipeList);
				recipeAdapter.refresh();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.iv_diagnosis:
			intent = new Intent(context, DiagnosiActivity.class);
			startActivityForResult(intent, diseaseRequestCode);
			break;
		case R.id.top_left_btn:
			finish();
			break;
		case R.id.iv_recipe:
			intent = new Intent(context, RecipeActivity.class);
			startActivityForResult(intent, recipeRequestCode);
			break;
		case R.id.iv_moreSug:
			ActivityNavigator.startActivity(this, MoreSugActivity.class);
			break;
		case R.id.top_right_btn2:
			showMenu();
			break;
		
		case R.id.btn_submit:
			// forceSubmit skips the upload even when voices exist.
			if(forceSubmit){
				submitDiagnosis();
				return;
			}
			// With voices present, uploadVoices runs and submitDiagnosis is not called here; with
			// none, the reply is submitted directly.
			if (voiceList.size() != 0) {
				uploadVoices();
			} else {// 没有语音留言
				voiceList.clear();
				submitDiagnosis();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The layout must be set before initViews, whose findViewById calls depend on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_patient_detail_activity);
		initViews();
	}
}
