/*
 * Shows one consultation's patient details and lets the doctor build and submit a diagnosis with
 * voice notes, disease tags, a prescription and written advice. onCreate builds the views in
 * initView, then loadDetail posts the order id, and the reply listener feeds showPatientInfo
 * through callShowPatientInfo. The diagnosis, recipe and advice screens return their picks through
 * onActivityResult, which merges them into diseases, customDiseases, recipe_datas and voices. A
 * recording's start time, name and path are kept in preferences from startRecording until
 * finishRecording reads them back. The submit button first uploads local voices through
 * submitVoices unless firstFlag is set; otherwise it calls submitDiagnosis directly.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.raldenex.bean.DtReplyinfo;
import com.raldenex.bean.MyPatientInfo;
import com.raldenex.bean.PostVoiceListBean;
import com.raldenex.bean.PrescByDrugs;
import com.raldenex.bean.PrescriptionInfo;
import com.raldenex.bean.PtDetailInfo;
import com.raldenex.bean.PtDetailPicInfo;
import com.raldenex.bean.RcpInfo;
import com.raldenex.bean.VoiceRequestBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.AppPaths;
import com.raldenex.util.DateUtils;
import com.raldenex.util.FileUtils;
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
 * Implements OnClickListener so the header buttons, the three portrait buttons and the submit
 * button all go through the single onClick switch.
 */
public class ConsultDetailActivity extends BaseOffActivity implements
		View.OnClickListener {
	/**
	 * Assigned to this in initView, so it is null until onCreate has called initView.
	 */
	Context context;

	private TextView titleText;
	private LinearLayout voiceStateLayout;
	private ImageButton backButton;
	private ImageButton menuButton;
	private ImageButton diagnosisButton;
	private ImageButton moreButton;
	private ImageButton recipeButton;
	private Button recordButton;
	private Button submitButton;
	private RelativeLayout popupAnchor;
	/**
	 * Holds the disease tag views that refreshDiseaseTags clears and rebuilds.
	 */
	private FlowLayout handleflowlayoutLyt;

	private CircleImageView avatarView;
	private TextView nameText;
	private TextView sexAgeText;
	private TextView timeText;

	private TextView complaintText;
	private HorizontalListView picList;
	private PicGridAdapter picAdapter;
	private TextView positionText;
	private TextView morbidityText;
	private TextView medicineEmptyText;
	/**
	 * Adapter over medicineUses that shows the patient's medication history.
	 */
	private MedihisAdapter medicineAdapter;
	private NoScrollGridView medicineGrid;
	private NoScrollGridView recipeGrid;
	private RecipeAdapter recipeAdapter;
	private EditText opinionEdit;

	public static int notSet = 1;

	/**
	 * Request codes are compile-time constants so they can serve as case labels in
	 * onActivityResult; they must stay distinct or results would reach the wrong branch.
	 */
	private final int diagnosisRequestCode = 0;
	private final int recipeRequestCode = 111;
	private final int adviceRequestCode = 2;
	/**
	 * 顶部弹出菜单
	 */
	private PopupWindow bottomPopup;
	/**
	 * 录音时间界面
	 */
	private View recordingView;
	/**
	 * Runs during recording; its tick listener is attached in setStartTime.
	 */
	private Chronometer chronometer;
	/**
	 * 录音时间控制
	 */
	Handler timerHandler = new Handler();
	/**
	 * Receives whatever value setStartTime is given.
	 */
	long startTimeMillis = 0;

	/**
	 * Read from the intent extra "data" in loadDetail; it supplies the order id, the patient id
	 * and the photo path for the avatar.
	 */
	MyPatientInfo patientInfo;
	/**
	 * Backing list handed to picAdapter.
	 */
	List<PtDetailPicInfo> pictures = new ArrayList<PtDetailPicInfo>();
	private List<PtDetailInfo.Medihis> medicineUses = new ArrayList<PtDetailInfo.Medihis>();
	/**
	 * Voice notes that run in parallel with the views in mFlowLayout, each view tagged with its
	 * DoctorVoice; finishRecording and the advice result each cap it at five.
	 */
	List<DoctorVoice> voices = new ArrayList<DoctorVoice>();
	/** 是否跳过语音上传的标记 */
	boolean firstFlag = false;

	/**
	 * ICD diseases chosen on the diagnosis screen or loaded from an advice; submitDiagnosis joins
	 * their names and ids.
	 */
	private List<DiseasePtInfo> diseases = new ArrayList<DiseasePtInfo>();
	/** 自定义诊断的数据 */
	private List<String> customDiseases = new ArrayList<String>();

	/**
	 * Backing list of recipeAdapter; it is changed in place and then recipeAdapter.refresh() is
	 * called.
	 */
	private List<RcpInfo> recipe_datas = new ArrayList<RcpInfo>();
	private String orderId;
	private String patientId;
	private String doctorId;

	/**
	 * Package-level static entry points that forward to the instance methods, so other classes in
	 * the package can trigger them when given the activity.
	 */
	static void callDeleteVoice(ConsultDetailActivity activity, DoctorVoice voice) {
		activity.deleteVoice(voice);
	}

	static void callShowPatientInfo(ConsultDetailActivity activity, PtDetailInfo info) {
		activity.showPatientInfo(info);
	}

	static void callStartRecording(ConsultDetailActivity activity, String name) {
		activity.startRecording(name);
	}

	/**
	 * Must run after setContentView because every view comes from findViewById; it also wires the
	 * listeners and creates the voice recorder.
	 */
	private void initView() {
		context = this;
		avatarView = (CircleImageView) findViewById(R.id.portrait);
		nameText = (TextView) findViewById(R.id.base_name);
		sexAgeText = (TextView) findViewById(R.id.detail_sex);
		timeText = (TextView) findViewById(R.id.consult_time);
		complaintText = (TextView) findViewById(R.id.consult_content);
		picList = (HorizontalListView) findViewById(R.id.scro);
		picList.setOnItemClickListener(itemClickListener);
		picAdapter = new PicGridAdapter(context, pictures);
		picList.setAdapter(picAdapter);
		positionText = (TextView) findViewById(R.id.detailphysical_physical);
		morbidityText = (TextView) findViewById(R.id.consult_illcourse);
		handleflowlayoutLyt = (FlowLayout) findViewById(R.id.handleflowlayout);
		// The diagnosis tag layout takes three quarters of the screen width; on a 1080 px wide
		// screen that is 1080 * 6 / 8 = 810 px, with equal padding margins on all sides.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				(ConsultDetailActivity.this.getScreenWidth(this)) * 6 / 8,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int margin = getResources().getDimensionPixelOffset(
				R.dimen.pbm_content_padding);
		lp1.setMargins(margin, margin, margin, margin);
		handleflowlayoutLyt.setLayoutParams(lp1);
		opinionEdit = (EditText) findViewById(R.id.et_ws_msg);
		diagnosisButton = (ImageButton) findViewById(R.id.portrait_doctor1);
		diagnosisButton.setOnClickListener(this);
		// 服用史
		medicineEmptyText = (TextView) findViewById(R.id.tvhistory);
		medicineGrid = (NoScrollGridView) findViewById(R.id.my_gridview);
		medicineAdapter = new MedihisAdapter(context, medicineUses);
		medicineGrid.setAdapter(medicineAdapter);
		// 处方
		recipeButton = (ImageButton) findViewById(R.id.portrait_doctor2);
		recipeButton.setOnClickListener(this);
		recipeGrid = (NoScrollGridView) findViewById(R.id.gv_recipe);
		recipeAdapter = new RecipeAdapter(context, recipe_datas);
		recipeGrid.setAdapter(recipeAdapter);
		moreButton = (ImageButton) findViewById(R.id.portrait_doctor3);
		moreButton.setOnClickListener(this);
		recordButton = (Button) findViewById(R.id.recordButton);
		recordButton.setOnTouchListener(touchListener);
		submitButton = (Button) findViewById(R.id.consult_ok); // 完成诊断
		submitButton.setOnClickListener(this);
		voiceStateLayout = (LinearLayout) findViewById(R.id.voiceStateLayout);
		// 语音播报是否开启
		int mstate = PrefsHelper.getInt2(context, "voice_state");
		StringUtil.restoreVoiceState(mstate, voiceStateLayout);
		titleText = (TextView) findViewById(R.id.head_title);
		backButton = (ImageButton) findViewById(R.id.head_back);
		menuButton = (ImageButton) findViewById(R.id.head_menu);
		popupAnchor = (RelativeLayout) findViewById(R.id.activity_main_content);
		// Container for the voice note views; createVoiceView builds its children and
		// finishRecording adds them.
		mFlowLayout = (FlowLayout) findViewById(R.id.voicelayout);
		recordingView = findViewById(R.id.recordingIndicatorView);// 录音时动画
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		backButton.setVisibility(View.VISIBLE);
		menuButton.setVisibility(View.VISIBLE);
		menuButton.setBackgroundResource(R.drawable.more_menu);
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		// 录音器
		voiceRecorder = new VoiceRecorder(context);
	}

	/**
	 * 设置录音时间
	 */
	private void setStartTime(long time) {
		// Calling this again replaces the chronometer's earlier tick listener, because a
		// Chronometer holds only one.
		startTimeMillis = time;
		chronometer
				.setOnChronometerTickListener(new ConsultDetailTickListener(this));
	}

	/**
	 * A null info leaves every view unchanged; each missing field falls back to a fixed
	 * placeholder text instead of showing empty.
	 */
	void showPatientInfo(PtDetailInfo info) {
		if (info != null) {
			String patientName = info.getPatientName();
			if (StringUtil.isEmpty(patientName)) {
				patientName = "未知";
			}
			titleText.setText(patientName + "的咨询");

			nameText.setText(patientName);
			// The photo path comes from patientInfo, which was read from the intent, not from the
			// server reply in info.
			String url = "http://api.clinic.example/YCYL/" + patientInfo.getPatientPhoto();
			if (StringUtil.isNotEmpty(url)) {
				HttpHelper.loadImage(url, avatarView, R.drawable.head_bg,
						R.drawable.head_bg);
			}

			String sex = info.getPatientSex();
			if (StringUtil.isNotEmpty(sex)) {
				// A sex of "1" gives the female label, any other non-empty value the male label,
				// and an empty value the unknown label; the age or an age-unknown text is then
				// appended after two spaces.
				if (sex.equals("1")) {
					sex = "女";
				} else {
					sex = "男";
				}
			} else {
				sex = "未知";
			}
			String birthday = info.getPatientBirthday();
			if (StringUtil.isNotEmpty(birthday)) {
				int age = DateUtils.ageInYears(birthday);
				sex += "  " + age + "岁";
			} else {
				sex += "  " + "年龄未知";
			}
			sexAgeText.setText(sex);
			String time = info.getConTime();
			if (StringUtil.isEmpty(time)) {
				time = "时间未知";
			}
			timeText.setText(time);

			String complaint = info.getComplaint();
			if (StringUtil.isEmpty(complaint)) {
				complaint = "暂无患者描述信息";
			}
			complaintText.setText(complaint);
			List<PtDetailPicInfo> pictures = info.getList();
			// A null or empty picture list hides the horizontal list entirely.
			if (pictures != null && pictures.size() != 0) {
				picList.setVisibility(View.VISIBLE);
				picAdapter.addPics(pictures);
			} else {
				picList.setVisibility(View.GONE);
			}

			// With no position number the "all" text is shown; otherwise the position name is
			// shown, not the number.
			String position = info.getPositionNo();
			if (StringUtil.isEmpty(position)) {
				position = "全部";
				positionText.setText(position);
			} else {
				positionText.setText(info.getPositionName());
			}
			String disease_des = info.getMorbidityDay();
			if (StringUtil.isEmpty(disease_des)) {
				disease_des = "患者未输入病程";
			}
			morbidityText.setText(disease_des);

			List<PtDetailInfo.Medihis> medihis = info.getMedicineUseList();
			// An empty history reveals medicineEmptyText; nothing in this method hides it again.
			if (medihis != null && medihis.size() != 0) {
				medicineAdapter.addItems(medihis);
			} else {
				medicineEmptyText.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * @Description: 判断当前语音是否成功可用
	 */
	private boolean isVoiceValid(int voiceTime, String voiceName,
			String voicePath) {
		// Only lengths from 1 to 120 seconds pass, so a zero-length tap or a recording past two
		// minutes is dropped, as is one with no name or path.
		if (voiceTime == 0 || voiceTime > 120) {
			return false;
		}
		if (StringUtil.isEmpty(voiceName))
			return false;
		if (StringUtil.isEmpty(voicePath))
			return false;
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_menu:
			showBottomPopup();
			break;
		case R.id.head_back:
			ConsultDetailActivity.this.finish();
			break;
		case R.id.portrait_doctor1: // 诊断
			Intent it = new Intent(context, DiagnosiActivity.class);
			startActivityForResult(it, diagnosisRequestCode);
			break;
		case R.id.portrait_doctor2: // 处方
			Intent intent2 = new Intent(context, RecipeActivity.class);
			startActivityForResult(intent2, recipeRequestCode);
			break;
		case R.id.portrait_doctor3: // 推荐
			ActivityNavigator.startActivity(ConsultDetailActivity.this,
					MoreSugActivity.class);
			break;

		// With firstFlag set the upload is skipped; otherwise local voices are uploaded first, and
		// with no voices the diagnosis is submitted at once.
		case R.id.consult_ok:
			// 跳过语音上传
			if (firstFlag) {
				submitDiagnosis();
			} else {
				if (voices.size() != 0) {
					submitVoices();
				} else {
					voices.clear();
					submitDiagnosis();
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 录音完毕后，判断是否可以提交，取消计时，录音框view消失，将相关信息bean存入集合
	 */
	final void finishRecording() {
		// The end time goes through preferences just like the start time, so both ends of the
		// duration are read from the same store below.
		long endTime = DateUtils.currentTimeMillis();
		PrefsHelper.putLong(context, "endTime", endTime);
		chronometer.stop();
		recordingView.setVisibility(View.GONE);
		// 清除计时
		timerHandler.removeCallbacks(runnable2);
		// 清除计时器
		timerHandler.removeCallbacks(runnable);
		// 释放录音资源
		voiceRecorder.release();
		// 获取开始时间
		long startTime = PrefsHelper.getLong2(context, "startTime");
		// 获取录音时间
		int recordTime = (int) DateUtils.secondsBetween(startTime, PrefsHelper.getLong2(context, "endTime"));
		// 当前音频名
		String voice_name = PrefsHelper.getString2(context, "voiceName");
		String voice_path = PrefsHelper.getString2(context, "path");
		// On success the stored name, path and start time are reset so a later finishRecording
		// cannot reuse them; an invalid recording adds nothing.
		if (isVoiceValid(recordTime, voice_name, voice_path)) {
			PrefsHelper.putLong(context, "startTime", 0L);
			PrefsHelper.putString(context, "voiceName", "");
			PrefsHelper.putString(context, "path", "");
			int viewCount = mFlowLayout.getChildCount();
			// Allows at most five voice views: the fifth goes in at index 4, and a sixth attempt
			// only shows a toast.
			if (viewCount <= 4) {
				DoctorVoice voice = new DoctorVoice();// 音频对象
				voice.setVoiceTime(recordTime);
				voice.setVoiceName(voice_name);
				voice.setFileLocalPath(voice_path);
				voices.add(voice);
				TextView mTextView = createVoiceView(voice);
				mFlowLayout.addView(mTextView, viewCount);
			} else {
				ToastUtils.showToast(context, "最多只能添加五个语音留言");
			}

		}
	}

	/**
	 * @Description: 删除一条语音数据及其视图
	 */
	void deleteVoice(DoctorVoice voice) {
		// A voice with a server URL (one loaded from an advice) is only removed from the list and
		// layout; a local voice has its file deleted as well, and the toast reports whether that
		// file was found.
		if (StringUtil.isNotEmpty(voice.getVoiceUrl())) {
			removeVoice(voice);
		} else {
			if (deleteVoiceFile(voice)) {
				showToast("删除语音文件成功");
			} else {
				showToast("删除语音文件失败!");
			}
		}
	}

	/**
	 * @Description: 开始录音，分别对布局，计时、录音初始化、计时器开启
	 * @param name
	 *            语音名
	 */
	void startRecording(String name) {
		// The clock reading goes to preferences under "startTime" for finishRecording, while
		// startTimeMillis receives 120; the first timer runnable is posted 300 ms after the
		// recorder starts.
		recordingView.setVisibility(View.VISIBLE);
		long st = DateUtils.currentTimeMillis();
		PrefsHelper.putLong(context, "startTime", st);
		setStartTime(120);
		chronometer.start();// 计时

		voiceRecorder.startRecording(name);// 录音开启

		// 开始计时器
		timerHandler.postDelayed(runnable, 300);// 300毫秒后执行run方法
	}

	/**
	 * 检查医生是否已有签名
	 */
	private void checkSignature() {
		// The prompt appears only when config_state is true, doctortype is "1" and ishavesign is
		// false; the dialog cannot be cancelled, so one of the two buttons must be chosen.
		if (PrefsHelper.getBoolean2(context, "config_state")) {
			if ("1".equals(PrefsHelper.getString2(context, "doctortype"))) {
				if (!PrefsHelper.getBoolean2(context, "ishavesign")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("提示");
					builder.setMessage("您还没有自己的签名，是否现在去签名?");
					builder.setPositiveButton("确定",
							new ConsultSignDialogListener(this));
					builder.setNegativeButton("取消",
							new ConsultFinishDialogListener(this));

					builder.setCancelable(false);
					builder.show();
				}
			}
		}
	}

	/**
	 * @Description: 从列表中移除语音并删除其视图
	 */
	private void removeVoice(DoctorVoice voice) {
		// The contains check means a voice not in the list leaves the layout untouched.
		if (voices.contains(voice)) {
			voices.remove(voice);
			removeVoiceView(voice);
		}
	}

	/**
	 * @Description: 加载病人的订单详情
	 */
	private void loadDetail() {

		// The doctor id comes from preferences and the order and patient ids from the intent's
		// patient object; only the order id is sent to the server.
		Intent intent = getIntent();
		if (intent != null) {
			doctorId = PrefsHelper.getString2(ConsultDetailActivity.this,
					"doctorid");
			patientInfo = (MyPatientInfo) intent
					.getSerializableExtra("data");
			orderId = patientInfo.getOrderId();
			patientId = patientInfo.getPatientId();
		}

		// The loading dialog is shown before the request; the reply listener receives the shared
		// success and error callbacks.
		LoadingDialog.showLoading(context);

		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);

		JSONObject jsonObject = new JSONObject(params);
		HttpHelper.postRequest(context, "https://api.clinic.example/YCYL/app/doctor/sickDetail",
				"", jsonObject, new ConsultDetailLoadListener(this, context,
						ResultCallback.successListener, ResultCallback.errorListener));
	}

	@Override
	protected void onDestroy() {
		// Cancels both timer runnables so none touches the destroyed views, releases the recorder,
		// clears the voice views and list, and empties AppPaths.APP_DIR.
		super.onDestroy();
		timerHandler.removeCallbacks(runnable2);
		timerHandler.removeCallbacks(runnable);
		voiceRecorder.release();
		mFlowLayout.removeAllViews();
		voices.clear();
		FileUtils.clearDirectory(AppPaths.APP_DIR);
	}

	/** 录音器 */
	VoiceRecorder voiceRecorder;


	/**
	 * A back key press finishes the activity and returns true to consume it; every other key goes
	 * to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下键盘上返回按钮
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * 录音计时器
	 */
	Runnable runnable = new ConsultDetailMeterRunnable(this);
	private FlowLayout mFlowLayout;
	/**
	 * Second timer runnable; finishRecording and onDestroy remove it alongside runnable.
	 */
	private Runnable runnable2 = new ConsultDetailStopRunnable(this);

	/**
	 * 录音监听事件
	 */
	private View.OnTouchListener touchListener = new ConsultDetailTouchListener(this);
	/**
	 * 语音点击监听事件
	 */
	private View.OnClickListener clickListener = new VoicePlayClickListener(this);

	/**
	 * 创建语音按钮
	 */
	private TextView createVoiceView(DoctorVoice voice) {
		// The voice is stored as the view's tag so removeVoiceView can find the view later; the
		// text is the length in seconds followed by a double-prime mark, so 15 shows as 15＂.
		int voice_player_padding = getResources().getDimensionPixelOffset(
				R.dimen.voice_player_padding);

		TextView mTextView = new TextView(context);

		Drawable drawable = getResources().getDrawable(
				R.drawable.drawer_voicefanwei);
		// setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
		// the icon would have zero size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		mTextView.setCompoundDrawables(drawable, null, null, null);
		mTextView.setCompoundDrawablePadding(getResources()
				.getDimensionPixelOffset(R.dimen.drawable_padding));

		mTextView.setPadding(voice_player_padding, voice_player_padding,
				voice_player_padding, voice_player_padding);
		mTextView.setTag(voice);
		// The dimension is already in pixels, so the size is given in px units; passing it as sp
		// would scale it a second time.
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(
				R.dimen.voice_textsize));
		mTextView.setText(voice.getVoiceTime() + "＂");
		mTextView.setOnClickListener(clickListener);
		mTextView.setOnLongClickListener(longClickListener);
		return mTextView;
	}

	/** 删除语音长按监听事件 */
	private View.OnLongClickListener longClickListener = new ConsultVoiceLongClickListener(
			this);

	@Override
	protected void onResume() {
		super.onResume();
		// SkinApplication.token carries text from another screen; it is appended to any existing
		// advice after a CRLF, so "A" plus "B" becomes "A\r\nB", and then nulled so it is applied
		// only once.
		String content = SkinApplication.token;
		if (!TextUtils.isEmpty(content)) {
			String text = opinionEdit.getText().toString().trim();
			if (TextUtils.isEmpty(text)) {
				opinionEdit.setText(content);
			} else {
				opinionEdit.setText(text + "\r\n" + content);
			}

			SkinApplication.token = null;
		}
	}

	/**
	 * @Description: 删除本地语音文件，更新界面，并移除相关的bean对象
	 */
	private boolean deleteVoiceFile(DoctorVoice voice) {

		// Returns true only when the file existed; in that case the voice is also removed from the
		// list and from the layout.
		String path = voice.getFileLocalPath();
		if (!StringUtil.isEmpty(path)) {
			File file = new File(path);
			if (file != null && file.exists()) {
				file.delete();
				if (voices.contains(voice)) {
					voices.remove(voice);
				}
				removeVoiceView(voice);
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	private AdapterView.OnItemClickListener itemClickListener = new ConsultDetailItemClickListener(
			this);

	/**
	 * Rebuilds every tag from scratch, with the ICD diseases first and then the custom names, all
	 * sharing the same height, red text and label background.
	 */
	private void refreshDiseaseTags() {
		if (diseases != null) {
			handleflowlayoutLyt.removeAllViews();
			for (int i = 0; i < diseases.size(); i++) {
				TextView mTextView = new TextView(ConsultDetailActivity.this);

				LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						getResources()
								.getDimensionPixelOffset(R.dimen.tv_height));
				mTextView.setLayoutParams(layoutparams);
				mTextView.setTextColor(getResources().getColor(R.color.red));
				mTextView.setText(diseases.get(i).getName());
				mTextView.setBackgroundResource(R.drawable.search_label);
				handleflowlayoutLyt.addView(mTextView);
			}
		}

		if (customDiseases != null) {
			for (int i = 0; i < customDiseases.size(); i++) {
				TextView mTextView = new TextView(ConsultDetailActivity.this);

				LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						getResources()
								.getDimensionPixelOffset(R.dimen.tv_height));
				mTextView.setLayoutParams(layoutparams);
				mTextView.setTextColor(getResources().getColor(R.color.red));
				mTextView.setText(customDiseases.get(i));
				mTextView.setBackgroundResource(R.drawable.search_label);
				handleflowlayoutLyt.addView(mTextView);
			}
		}
	}

	/**
	 * 删除语音对应的视图
	 */
	private void removeVoiceView(DoctorVoice voice) {
		// Every child's tag is compared with equals, and the index of the last matching child is
		// the one removed.
		if (voice != null) {
			int childCount = mFlowLayout.getChildCount();
			int viewIndex = 0;
			for (int i = 0; i < childCount; i++) {
				View childAt = mFlowLayout.getChildAt(i);
				DoctorVoice tagVoice = (DoctorVoice) childAt.getTag();
				if (tagVoice != null && tagVoice.equals(voice)) {
					viewIndex = i;
				}
			}
			mFlowLayout.removeViewAt(viewIndex);
		}
	}

	/**
	 * @Description: 提交本地录制的语音
	 */
	private void submitVoices() {
		// Each voice with a non-empty local path and non-empty encoded file content becomes a
		// VoiceRequestBean; voices lacking either are left out of the upload.
		List<VoiceRequestBean> tmpVoiceList;
		tmpVoiceList = new ArrayList<VoiceRequestBean>();
		VoiceRequestBean voiceBean = null;
		for (DoctorVoice voice : voices) {
			voiceBean = new VoiceRequestBean();
			voiceBean.setVoiceName(voice.getVoiceName());
			Log.e("name", voice.getVoiceName());
			voiceBean.setVoiceTime(voice.getVoiceTime());
			String path = voice.getFileLocalPath();
			if (!StringUtil.isEmpty(path)) {
				String stream = StringUtil.encodeFile(path);
				if (!StringUtil.isEmpty(stream)) {
					voiceBean.setVoiceStream(stream);
					tmpVoiceList.add(voiceBean);
				}
			}
		}
		PostVoiceListBean post = new PostVoiceListBean();
		post.setBean(tmpVoiceList);
		// Gson turns the bean into a string that is parsed into a JSONObject, because HttpHelper
		// takes a JSONObject; a parse failure sends null instead.
		Gson mGson = new Gson();
		String json = mGson.toJson(post);
		JSONObject mJsnoObject;
		try {
			mJsnoObject = new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
			mJsnoObject = null;
		}
		String url = StringUtil.buildUrl("diagnosisTemplate/getVoiceUrl");

		HttpHelper.postRequest(context, url, "", mJsnoObject,
				new ConsultDetailUploadListener(this, context, ResultCallback.successListener,
						ResultCallback.errorListener));
	}

	/**
	 * @Description: 提交诊断
	 */
	final void submitDiagnosis() {
		// 获取疾病相关信息
		String dis_name = "";
		String cDis = "";
		String dis_ids = "";
		List<DiseasePtInfo> medicines = diseases;
		if (medicines != null) {
			for (DiseasePtInfo m : medicines) {
				dis_name += "," + m.getName();
				dis_ids += "," + m.getId();
			}
		}
		List<String> vMedicines = customDiseases;
		if (vMedicines != null) {
			for (String m : vMedicines) {
				cDis += "," + m;
			}
		}
		// 校验数据
		if (TextUtils.isEmpty(dis_name) && TextUtils.isEmpty(cDis)) {
			ToastUtils.showToast(context, "诊断信息不能为空");
			return;
		}
		// 获取处方建议
		String prescription = getTrimmedText(opinionEdit);

		DtReplyinfo item = new DtReplyinfo();

		PrescriptionInfo prescrioptionn = new PrescriptionInfo();
		List<PrescByDrugs> prescByDrugs = new ArrayList<PrescByDrugs>();
		// Each recipe entry is copied into a PrescByDrugs holding its drug id, amount and name.
		for (int i = 0, count = recipe_datas.size(); i < count; i++) {
			PrescByDrugs presc = new PrescByDrugs();
			presc.setDrug_id(recipe_datas.get(i).getDrug_id());
			presc.setAmount(recipe_datas.get(i).getNum());
			presc.setDrug_name(recipe_datas.get(i).getMdName());
			prescByDrugs.add(presc);
		}
		prescrioptionn.setDoctor_id(doctorId);
		prescrioptionn.setPatient_id(patientId);

		prescrioptionn.setPrescByDrugs(prescByDrugs);

		item.setDetail(prescription);// 医学建议
		// Course id is sent empty and the referral flag is fixed at "0".
		item.setCourse_id("");
		item.setIs_referral("0");// 是否转诊
		if (patientId == null) {
			ToastUtils.showToast(ConsultDetailActivity.this, "病人编号为空");
			return;
		} else {
			item.setPatient_id(patientId);
		}
		// 正在上传...
		LoadingDialog.showLoading(ConsultDetailActivity.this);
		item.setOrder_id(orderId);

		item.setDisease_name(dis_name);// 疾病名字,逗号隔开
		item.setCustom_disease_name(cDis);// 自定义疾病，逗号分隔
		item.setDisease_id(dis_ids);
		item.setPrescription_id("");// 处方ID

		item.setAction("0");
		item.setPrescriptionInfo(prescrioptionn);
		// The voices list is attached exactly as it stands at this point.
		item.setVoices(voices);// 设置语音list
		Gson mGson = new Gson();
		// On a JSONException the stack trace is printed and no request is sent.
		try {
			JSONObject jsonObject = new JSONObject(mGson.toJson(item));
			HttpHelper.postRequest(context, "https://api.clinic.example/YCYL/app/diagnosis/add",
					"", jsonObject, new ConsultDetailSubmitListener(this,
							context, ResultCallback.successListener, ResultCallback.errorListener));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 顶部弹出菜单
	 */
	private void showBottomPopup() {
		// A new popup is created on every tap and the reference kept in bottomPopup.
		bottomPopup = new ConsultMorePopupWindow(ConsultDetailActivity.this,
				context, popupAnchor);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The diagnosis and recipe results are merged into the existing lists and deduplicated,
		// while an advice result replaces voices, diseases, drugs and opinion.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case diagnosisRequestCode:
			if (data != null) {
				// 获取ICD疾病名
				List<DiseasePtInfo> dgsString = data
						.getParcelableArrayListExtra("dgsString");
				if (dgsString != null && dgsString.size() != 0) {
					diseases.addAll(dgsString);

					StringUtil.removeDuplicateDiseases(diseases);
				}
				// 获取自定义疾病名
				List<String> dgsCus = data.getStringArrayListExtra("dgsCus");
				if (dgsCus != null && dgsCus.size() != 0) {
					customDiseases.addAll(dgsCus);
					StringUtil.removeDuplicateStrings(customDiseases);
				}

			}
			// 刷新疾病标签
			refreshDiseaseTags();
			break;

		case adviceRequestCode:

			if (data != null) {
				DoctorAdviceBean bean = (DoctorAdviceBean) data
						.getSerializableExtra("bean");
				List<DoctorVoice> responseVoice = bean.getVoice();
				// size is reused for the voice, disease and drug loops; each loop assigns it
				// before use.
				int size = -1;
				if (responseVoice != null && responseVoice.size() > 0) {
					size = responseVoice.size();
					mFlowLayout.removeAllViews();
					voices.clear();
					// More than five voices are cut to the first five, for example seven becomes
					// five, matching the limit in finishRecording.
					if (size > 5) {
						size = 5;
						responseVoice = responseVoice.subList(0, 5);
					}
					voices.addAll(responseVoice);
					// 当语音播报数目为正
					for (int i = 0; i < size; i++) {
						TextView mTextView = createVoiceView(responseVoice
								.get(i));
						mFlowLayout.addView(mTextView, i);
					}
				}

				List<DoctorDiseases> responseDiseases = bean.getDiseases();
				if (responseDiseases != null && responseDiseases.size() != 0) {
					// Only the ICD diseases are replaced; customDiseases keeps whatever it already
					// held.
					diseases.clear();
					size = responseDiseases.size();
					for (int i = 0; i < size; i++) {
						DiseasePtInfo mtemp = new DiseasePtInfo();
						mtemp.setId(responseDiseases.get(i).getDiseaseId());
						mtemp.setName(responseDiseases.get(i).getDiseaseName());
						diseases.add(mtemp);
					}
					refreshDiseaseTags();
				}
				List<DoctorDrugs> responseDrugs = bean.getDrugs();
				// The prescription is cleared even when the advice holds no drugs, so such an
				// advice leaves it empty.
				recipe_datas.clear();

				if (responseDrugs != null && responseDrugs.size() != 0) {
					size = responseDrugs.size();
					for (int i = 0; i < size; i++) {
						RcpInfo temp = new RcpInfo();
						temp.setDrug_id(responseDrugs.get(i).getDrugId());
						temp.setMdName(responseDrugs.get(i).getDrugName());
						temp.setNum(responseDrugs.get(i).getAmount());
						temp.setDge(responseDrugs.get(i).getDosage());
						temp.setUnit(responseDrugs.get(i).getDosage());
						temp.setUse(responseDrugs.get(i).getUsaged());

						recipe_datas.add(temp);
					}
				}
				recipeAdapter.refresh();
				// A null opinion clears the advice field instead of leaving the old text.
				opinionEdit.setText(bean.getOpinion() == null ? "" : bean.getOpinion());
			}

			break;

		case recipeRequestCode:
			if (data != null) {
				// 获取处方订单
				List<RcpInfo> rcpInfo = data.getParcelableArrayListExtra("rcpdata");
				if (rcpInfo != null && rcpInfo.size() != 0) {
					recipe_datas.addAll(rcpInfo);

					// Duplicates are removed after merging, so choosing the same drug twice leaves
					// one entry.
					StringUtil.removeDuplicateRecipes(recipe_datas);
					recipeAdapter.refresh();
				}

			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: initView needs the content view, and loadDetail needs the context that
		// initView sets.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_detail);

		initView();
		loadDetail();
	}

	@Override
	protected void onStart() {
		// Runs on every start, so the signature prompt is checked again each time the activity
		// comes back into view.
		super.onStart();
		checkSignature();
	}
}
