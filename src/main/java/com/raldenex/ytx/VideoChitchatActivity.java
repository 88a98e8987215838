/*
 * Runs the doctor's side of a video consultation. onCreate reads intent extras and stored doctor
 * data, sizes the local SurfaceView, picks a camera and resolution through the ECDevice VoIP setup
 * manager, and starts the call via VideoCallHelper with a CallStateHandler. onStart binds
 * listeners, resizes the surface, reapplies the camera and adds the preview layout as a floating
 * window, which onStop removes. Chat text, diagnosis and prescription results and picked photos go
 * out as messages through YtxChatHelper. Confirm hangs up and, when callSucceeded is true, posts
 * the diagnosis with its prescription to the server.
 */
package com.raldenex.ytx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.raldenex.activity.BaseOffActivity;
import com.raldenex.activity.DiagnosiActivity;
import com.raldenex.activity.PatientDetailActivity;
import com.raldenex.activity.RecipeActivity;
import com.raldenex.activity.TestPicActivity;
import com.raldenex.adapter.ChitchatAdapter;
import com.raldenex.bean.ChitchatBean;
import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.bean.DoctorInfoBase;
import com.raldenex.bean.DtReplyinfo;
import com.raldenex.bean.PrescByDrugs;
import com.raldenex.bean.PrescriptionInfo;
import com.raldenex.bean.RcpInfo;
import com.raldenex.db.DoctorInfoDao;
import com.raldenex.photo.PhotoSelection;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;
import com.raldenex.widget.LineEditText;
import com.yuntongxun.ecsdk.CameraCapability;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.ECChatManager.OnSendMessageListener;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessage.Type;
import com.yuntongxun.ecsdk.ECVoIPSetupManager.Rotate;
import com.yuntongxun.ecsdk.VideoRatio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoChitchatActivity extends BaseOffActivity implements
		OnClickListener, VideoCallListener, OnSendMessageListener {

	private String logTag = VideoChitchatActivity.class.getSimpleName();
	public boolean isActive = false;
	private boolean isRunning = false;
	private boolean isBigImage = false;
	LinearLayout bottomPanel;
	boolean isMuted = false;// 是否静音
	private boolean isSuccess = true;
	/**
	 * Position in cameraInfos passed to selectCamera; onClick cycles it and applyCamera overwrites
	 * it with frontCameraIndex.
	 */
	public int cameraIndex = 1;// 当前摄像头索引 默认1 前置
	/**
	 * Capability position passed to selectCamera; selectResolution overwrites it for the chosen
	 * camera.
	 */
	public int resolutionIndex = 1;// 当前像素索引 默认1
	int resolutionCount;
	/**
	 * Stays 0 when the SDK gives no camera list, which keeps the switch button from doing
	 * anything.
	 */
	int cameraCount;// 摄像头数量
	CameraInfo[] cameraInfos;// 摄像头信息数组
	/**
	 * Array position of the camera applyCamera selects; initCamera sets it to the entry whose
	 * index field is 1, and onClick sets it to whichever camera was switched to.
	 */
	public int frontCameraIndex;
	Chronometer callTimer;
	private boolean isFlagD = false;
	/**
	 * onConfirm branches on this; nothing in this class sets it to true.
	 */
	boolean callSucceeded = false;// 为true时确定按钮提交诊断

	public RelativeLayout previewContainer;
	private View previewView;// 预浏view
	public SurfaceView videoView;// 视频视图
	private SurfaceView localSurfaceView;

	private final int REQUEST_DIAGNOSIS = 0;// 诊断页
	private final int REQUEST_RECIPE = 111;// 开方页
	private ImageView bigImageButton, switchCameraButton, inputButton,
			confirmButton;
	/**
	 * Static so addChatMessages can be called without an instance; it is only usable between
	 * initViews and onDestroy, which nulls it.
	 */
	private static ListView chatListView;
	private static ChitchatAdapter chatAdapter;
	private Button sendButton;

	private LinearLayout controlsLayout, toggleLayout,
			diagnosisLayout, recipeLayout, photoLayout,
			patientLayout;
	private LineEditText inputEditText;

	Context context;
	private YtxChatHelper messageSender;

	private String doctorPhotoPath;// 医生头像路径
	private String headPath;// 患者头像路径
	private String patientId;// 病人编号
	private String doctorId;// 医生编号
	private String voipAccount;// 当前登录账号
	private String voipId;// 会话号
	private String orderId;// 订单id

	/**
	 * Standard diagnoses returned by the diagnosis screen; onConfirm joins their names and ids for
	 * submission.
	 */
	private List<DiseasePtInfo> diseasePtInfos;// 诊断id
	private List<String> customDiagnosisList;// 自定义诊断名称
	private List<String> diagnosisNames;// 用来存储诊断集合

	/**
	 * Drugs returned by the recipe screen; submitDiagnosis turns each into a PrescByDrugs entry.
	 */
	private List<RcpInfo> recipeList;// 处方集合
	private FrameLayout videoContainer;
	private View floatSurface;
	/**
	 * Display density used to turn dp sizes into pixels, e.g. 300 dp at density 2 gives 600 px.
	 */
	private float density;
	WindowManager windowManager;
	View floatView;
	WindowManager.LayoutParams floatLayoutParams;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Normal (not enlarged) surface size; the enlarge toggle restores these after switching to the
	 * full screen size.
	 */
	private int surfaceHeight;
	private int surfaceWidth;

	// 浮窗，画中画
	@SuppressLint("InflateParams")
	private void showFloatView(final SurfaceView view, RelativeLayout view1) {

		// The window is anchored at the top left, 100 by 140 dp, and is not focusable, so key
		// input still goes to the activity; TYPE_PHONE windows need the overlay permission to be
		// added.
		floatLayoutParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager) context
				.getSystemService(getApplication().WINDOW_SERVICE);

		floatLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		floatLayoutParams.format = PixelFormat.RGBA_8888;
		floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		floatLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		floatLayoutParams.x = 0;
		floatLayoutParams.y = 152;
		floatLayoutParams.width = (int) (100 * density);
		floatLayoutParams.height = (int) (140 * density);

		LayoutInflater inflater = LayoutInflater.from(getApplication());

		// 获取浮动窗口视图所在布局
		floatView = previewView;
		// The view parameter is kept in floatSurface; the window itself shows previewView, which
		// holds previewContainer.
		floatSurface = view;
		// Called from each onStart; onStop removes the view again, so an already-attached view is
		// not added twice.
		windowManager.addView(floatView, floatLayoutParams);
		floatView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		// Touches on the floating window are handled by VideoDragTouchListener, which gets this
		// activity.
		floatView.setOnTouchListener(new VideoDragTouchListener(this));

	}

	// 提交诊断
	private void submitDiagnosis(String diseaseName, String diseaseId,
			String customDiseaseName) {
		// 提交诊断
		DtReplyinfo replyinfo = new DtReplyinfo();
		// Each RcpInfo becomes a PrescByDrugs with drug id, quantity from getNum and name from
		// getMdName; a null recipeList gives an empty drug list.
		PrescriptionInfo prescriptionInfo = new PrescriptionInfo();
		List<PrescByDrugs> prescByDrugsList = new ArrayList<PrescByDrugs>();
		if (recipeList != null) {
			for (int i = 0; i < recipeList.size(); i++) {
				PrescByDrugs prescByDrugs = new PrescByDrugs();
				prescByDrugs.setDrug_id(recipeList.get(i).getDrug_id());
				prescByDrugs.setAmount(recipeList.get(i).getNum());
				prescByDrugs.setDrug_name(recipeList.get(i).getMdName());
				prescByDrugsList.add(prescByDrugs);
			}
		}
		// 处方信息构建
		prescriptionInfo.setDoctor_id(doctorId);
		prescriptionInfo.setPatient_id(patientId);
		prescriptionInfo.setPrescByDrugs(prescByDrugsList);
		// Detail, course and prescription id are sent empty, with action and referral fixed at
		// "0".
		replyinfo.setDetail("");
		replyinfo.setCourse_id("");
		replyinfo.setAction("0");
		replyinfo.setIs_referral("0");
		// The loading dialog is shown only after this check passes.
		if (patientId == null) {
			ToastUtils.showToast(this, "病人编号为空");
			return;
		}
		// From here the request is always sent unless the JSON conversion fails.
		LoadingDialog.showLoading(this);
		replyinfo.setPatient_id(patientId);
		replyinfo.setOrder_id(orderId);
		replyinfo.setDisease_name(diseaseName);
		replyinfo.setCustom_disease_name(customDiseaseName);
		replyinfo.setDisease_id(diseaseId);
		replyinfo.setPrescription_id("");
		replyinfo.setPrescriptionInfo(prescriptionInfo);
		try {
			String url = "https://api.clinic.example/YCYL/app/diagnosis/add";
			// Gson serializes the bean and the text is reparsed because postRequest takes a
			// JSONObject; Gson leaves out null fields by default, so a missing order id is absent
			// rather than null.
			JSONObject jsonObject = new JSONObject(new Gson()
					.toJson(replyinfo));
			Logger.logDebug(logTag, "--->" + jsonObject.toString());
			// The response goes to ApiSubmitListener with the shared success and error callbacks;
			// "adddgs_tag" tags the request.
			HttpHelper.postRequest(this, url, "adddgs_tag", jsonObject,
					new ApiSubmitListener(this, this,
							ResultCallback.successListener,
							ResultCallback.errorListener));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// 追加消息
	public static void addChatMessages(List<ChitchatBean> chatMessages) {
		// Replaces the adapter's contents with the given list, then scrolls to the last row so the
		// newest message is shown.
		chatAdapter.setMessages(chatMessages);
		chatListView.smoothScrollToPosition(chatListView.getCount() - 1);
	}

	private void initViews() {

		// With no stored doctor record, doctorPhotoPath stays null and the adapter gets null.
		DoctorInfoBase doctorInfo = DoctorInfoDao.getInstance(context)
				.getDoctorInfo();
		if (doctorInfo != null) {
			doctorPhotoPath = doctorInfo.getPhotoPath();
		}
		// 获取上个页面数据
		voipId = getIntent().getStringExtra("VOIP_ID");
		orderId = getIntent().getStringExtra("order_id");
		headPath = getIntent().getStringExtra("photo_head");
		patientId = getIntent().getStringExtra("patientid");
		doctorId = PrefsHelper.getString2(this, "doctorid");
		voipAccount = PrefsHelper.getString2(this, "voip_account");
		// Inflated without a parent because it is shown as a floating window, not in the content
		// view; previewContainer lives inside it.
		previewView = View.inflate(context, R.layout.fragment_videocall, null);
		previewContainer = (RelativeLayout) previewView
				.findViewById(R.id.preview);// 画中画
		// Found in the content view, so setContentView must run before initViews.
		localSurfaceView = (SurfaceView) findViewById(R.id.video_canvas);// 当前摄像头视频内容

		// init
		bigImageButton = (ImageView) findViewById(R.id.switch_big_image);
		switchCameraButton = (ImageView) findViewById(R.id.switch_camera);
		confirmButton = (ImageView) findViewById(R.id.confirm);
		chatListView = (ListView) findViewById(R.id.chat_messages);
		sendButton = (Button) findViewById(R.id.send);

		bottomPanel = (LinearLayout) findViewById(R.id.bottom_panel);
		videoContainer = (FrameLayout) findViewById(R.id.video_container);// 最底层
		toggleLayout = (LinearLayout) findViewById(R.id.toggle_layout);// 显示隐藏布局
		diagnosisLayout = (LinearLayout) findViewById(R.id.diagnosis_layout);// 诊断布局

		recipeLayout = (LinearLayout) findViewById(R.id.recipe_layout);// 开方布局
		photoLayout = (LinearLayout) findViewById(R.id.photo_layout);// 拍照布局
		inputButton = (ImageView) findViewById(R.id.input_button);
		inputEditText = (LineEditText) findViewById(R.id.input);
		controlsLayout = (LinearLayout) findViewById(R.id.controls);
		patientLayout = (LinearLayout) findViewById(R.id.patient_layout);// 查看病人信息布局

		callTimer = (Chronometer) findViewById(R.id.chronometer_videocall);

		// The helper's static message list is shared across sessions, so it is emptied before a
		// new chat starts.
		YtxChatHelper.messages.clear();

		// 设置视频分辨率
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		density = dm.density;
		LayoutParams layoutParam = localSurfaceView.getLayoutParams();
		// The surface spans the screen width and is 300 dp tall; e.g. a 1080 px wide screen at
		// density 3 gives 1080 by 900 px.
		surfaceWidth = screenWidth;// 更改显示分辨率
		surfaceHeight = (int) (300 * density);// 更改显示分辨率
		layoutParam.width = surfaceWidth;// 更改显示分辨率
		layoutParam.height = surfaceHeight;// 更改显示分辨率
		Logger.logErrorWithTag(logTag, "chushiwidth__" + surfaceHeight + "--"
				+ surfaceWidth);
		localSurfaceView.getHolder().setFixedSize(surfaceHeight, surfaceWidth);// 与布局中采用哪种方式来缩放预览
		localSurfaceView.setLayoutParams(layoutParam);

		// The list starts with one empty ChitchatBean, so it has a row before any message arrives.
		List<ChitchatBean> chatMessages = new ArrayList<ChitchatBean>();
		ChitchatBean bean = new ChitchatBean();
		chatMessages.add(bean);
		chatAdapter = new ChitchatAdapter(this, chatMessages, doctorPhotoPath,
				headPath, density);
		chatListView.setAdapter(chatAdapter);
		chatListView.setKeepScreenOn(true);
		
	}

	/**
	 * Called from onStart, so listeners are set again on every start; setting the same listener
	 * twice has no extra effect.
	 */
	private void bindListeners() {
		bigImageButton.setOnClickListener(this);// 全屏
		switchCameraButton.setOnClickListener(this);// 摄像头切换
		confirmButton.setOnClickListener(this);// 确定按钮
		inputButton.setOnClickListener(this);// 键盘
		sendButton.setOnClickListener(this);// 发送消息
		toggleLayout.setOnClickListener(this);// 显示隐藏布局
		diagnosisLayout.setOnClickListener(this);// 诊断布局
		recipeLayout.setOnClickListener(this);// 开方布局
		photoLayout.setOnClickListener(this);// 拍照布局
		patientLayout.setOnClickListener(this);
		inputEditText.setOnClickListener(new HangUpClickListener(this));// 文本输入框监听
	}

	private void initCamera() { // 显示视图，初始化去获取
									// 显示视频采集设备个数，视频分辨率，采集帧率，采集设备索引及当前显示视频帧等信息的初始化操作
		if (ECDevice.getECVoIPSetupManager() == null) {
			return;
		}
		cameraInfos = ECDevice.getECVoIPSetupManager().getCameraInfos();
		if (cameraInfos != null) {
			cameraCount = cameraInfos.length;
		}
		// Finds the camera whose index field is 1, stores its position and picks its resolution;
		// if several match, the last one wins.
		for (int i = 0; i < cameraCount; i++) {
			if (cameraInfos[i].index == 1) {
				frontCameraIndex = i;
				selectResolution(cameraInfos[i].caps);
			}
		}
		// Starts capture on cameraIndex (default 1) at up to 15 frames per second with automatic
		// rotation.
		ECDevice.getECVoIPSetupManager().selectCamera(cameraIndex,
				resolutionIndex, 15, // max frame rate
				Rotate.ROTATE_AUTO, true);
		Logger.logErrorWithTag(logTag, "..........");
	}

	/**
	 * 诊断确定按钮操作
	 */
	private void onConfirm() {

		if (callSucceeded) {
			Logger.logErrorWithTag(logTag, "ifsuccess++" + isSuccess);
			String diseaseName = "";
			String disettName = "";
			String disIds = "";
			if (diseasePtInfos != null) {
				for (DiseasePtInfo diseasePtInfo : diseasePtInfos) {
					// Each name and id is prefixed with a comma, so names A and B give ",A,B" and
					// the leading comma is sent as is.
					disettName += ("," + diseasePtInfo.getName());
					disIds += ("," + diseasePtInfo.getId());
				}
			}
			if (customDiagnosisList != null) {
				for (String diss : customDiagnosisList) {
					diseaseName += "," + diss;
				}
			}
			// At least one standard or custom diagnosis is required before the call is ended.
			if (TextUtils.isEmpty(disettName)
					&& TextUtils.isEmpty(diseaseName)) {
				ToastUtils.showToast(this, "诊断信息不能为空");
				return;
			} else {
				// The call is ended before the diagnosis is posted; the flag value 1 marks a
				// successful call with a diagnosis.
				VideoCallHelper.hangUp();// 挂断
				PrefsHelper.putInt(context, "isfirstandsucceed", 1);

				submitDiagnosis(disettName, disIds, diseaseName);

			}

		} else {
			// finish does not stop this method, so the flag value 2 is still written afterwards.
			VideoCallHelper.hangUp();// 挂断
			finish();
			PrefsHelper.putInt(context, "isfirstandsucceed", 2);

		}

	}

	/**
	 * Builds HH:MM:SS with zero-padding, e.g. 3725 gives 1 hour "01", 125 % 3600 / 60 = 2 minutes
	 * "02" and 125 % 60 = 5 seconds "05", so "01:02:05"; hours above 99 print all digits.
	 */
	public String formatTime(int secs) {
		String h = "";
		if (secs / 3600 > 9) {
			h = secs / 3600 + "";
		} else {
			h = "0" + secs / 3600;
		}
		String m = "";
		if ((secs % 3600 / 60) > 9) {
			m = secs % 3600 / 60 + "";
		} else {
			m = "0" + secs % 3600 / 60;
		}

		String s = "";
		if ((secs % 3600 % 60) > 9) {
			s = (secs % 3600 % 60) + "";
		} else {
			s = "0" + (secs % 3600 % 60);
		}
		return h + ":" + m + ":" + s;
	}

	@Override
	public void onCallConnected() {
	}

	@Override
	public void onRatioChanged(VideoRatio ratio) {

	}

	/**
	 * A null array leaves resolutionIndex unchanged.
	 */
	public void selectResolution(CameraCapability[] caps) {
		if (caps == null) {
			return;
		}
		int[] camera = new int[caps.length];
		int[] sortCamera;

		// Stores each capability's pixel count at its own index; indexes at or above the array
		// length are dropped and unfilled slots stay 0.
		for (CameraCapability camer : caps) {
			if (camer.index < camera.length) {
				camera[camer.index] = camer.width * camer.height;
			}
		}
		sortCamera = new int[caps.length];
		System.arraycopy(camera, 0, sortCamera, 0, caps.length);
		// Sorted copy whose first entry is the smallest pixel count, which is 0 when any slot was
		// left unfilled.
		Arrays.sort(sortCamera);
		// Picks the first position whose area is 352 by 288 or the smallest; e.g. areas 640*480,
		// 352*288, 320*240 give position 1. An empty array leaves resolutionIndex unchanged.
		for (int index = 0, length = caps.length; index < length; index++) {
			if (camera[index] == 352 * 288 || camera[index] == sortCamera[0]) {
				resolutionIndex = index;
				break;
			}
		}
	}

	@Override
	public void onCallEnded() {
	}

	public void applyCamera() {// 切换到当前选中的摄像头
		// Reselects frontCameraIndex with the current resolution; onClick keeps it in step with
		// the last switch, so the chosen camera survives a restart.
		cameraIndex = frontCameraIndex;
		if (ECDevice.getECVoIPSetupManager() != null) {
			ECDevice.getECVoIPSetupManager().selectCamera(cameraIndex,
					resolutionIndex, 15, Rotate.ROTATE_AUTO, true);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are handled whatever resultCode is; only a null Intent skips reading extras.
		switch (requestCode) {

		case REQUEST_DIAGNOSIS:

			// The name list is rebuilt on every return, while diseasePtInfos is only replaced when
			// the extra is present, so an earlier selection otherwise stays.
			diagnosisNames = new ArrayList<String>();
			if (data != null) {
				ArrayList<DiseasePtInfo> disePtInfos = data
						.getParcelableArrayListExtra("dgsString");
				if (disePtInfos != null) {
					diseasePtInfos = disePtInfos;
					for (DiseasePtInfo info : diseasePtInfos) {
						diagnosisNames.add(info.getName());
					}
				}
			}
			if (data != null && data.getStringArrayListExtra("dgsCus") != null) {
				customDiagnosisList = data.getStringArrayListExtra("dgsCus");

			}
			// Standard names come first, then custom ones, each with two leading spaces;
			// customDiagnosisList is set in onCreate, so this normally runs.
			String diagnosis = "";
			if (customDiagnosisList != null) {
				diagnosisNames.addAll(customDiagnosisList);
				for (String name : diagnosisNames) {

					diagnosis += ("  " + name);
				}
			}
			if (!TextUtils.isEmpty(diagnosis))
				messageSender.sendTextMessage(context, "医生意见 : " + diagnosis,
						voipAccount, voipId);
			break;
		case REQUEST_RECIPE:// 开方
			if (data != null) {

				List<RcpInfo> rcpInfos = data.getParcelableArrayListExtra("rcpdata");
				// The new list replaces any earlier prescription and becomes what submitDiagnosis
				// sends.
				recipeList = rcpInfos;
				if (recipeList != null) {
					StringBuffer recipeString = new StringBuffer();
					// Each drug adds its name, quantity and unit; entries are joined with no
					// separator.
					for (int i = 0; i < recipeList.size(); i++) {
						recipeString.append(recipeList.get(i).getMdName() + // 药品
																			// 数量
																			// 单位
								",数量为:" + recipeList.get(i).getNum()
								+ recipeList.get(i).getUnit());
					}
					if (!TextUtils.isEmpty(recipeString.toString()))
						messageSender.sendTextMessage(context, "处理措施 : "
								+ recipeString.toString(), voipAccount, voipId);
				}
			}
			break;
		}
	}

	/**
	 * Empty override so the back key does nothing; the call is left through the confirm button.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.switch_camera:// 切换摄像头
			// Switching needs at least two cameras, which also means initCamera got camera info
			// from the setup manager.
			if (cameraCount > 1) {
				switchCameraButton.setEnabled(false);// 不可用
				// Cycles through the array, e.g. with two cameras 1 becomes 0 and 0 becomes 1.
				cameraIndex = (cameraIndex + 1) % cameraCount;

				selectResolution(cameraInfos[cameraIndex].caps);
				ECDevice.getECVoIPSetupManager().selectCamera(
						cameraIndex, // camera select
						resolutionIndex, // resolution select
						15, // max frame rate
						Rotate.ROTATE_AUTO, true);
				// Both branches leave frontCameraIndex equal to cameraIndex, so applyCamera keeps
				// the camera just switched to.
				if (cameraIndex == 1) {// 切换为前置摄像头1
					frontCameraIndex = 1;
					Log.i("VideoChitchatActivity", "切换为前置摄像头");
				} else {// 切换为后置摄像头0
					frontCameraIndex = cameraIndex;
					Log.i("VideoChitchatActivity", "切换为后置摄像头");
				}
				switchCameraButton.setEnabled(true);

			}
			break;
		case R.id.switch_big_image:// 切换大图,用画中画
			// Enlarging stretches the surface to the full screen and hides the controls; the
			// second press restores the saved surface size and shows them.
			if (!isBigImage) {
				LayoutParams layoutParam = localSurfaceView.getLayoutParams();
				layoutParam.width = screenWidth;// 更改显示分辨率
				layoutParam.height = screenHeight;// 更改显示分辨率
				Logger.logErrorWithTag(logTag, "width====height+" + screenWidth
						+ "--" + screenHeight);
				localSurfaceView.getHolder().setFixedSize(screenHeight,
						screenWidth);// 与布局中采用哪种方式来缩放预览
				localSurfaceView.setLayoutParams(layoutParam);
				isBigImage = true;
				controlsLayout.setVisibility(View.GONE);
			} else {
				LayoutParams layoutParam = localSurfaceView.getLayoutParams();
				layoutParam.width = surfaceWidth;// 更改显示分辨率
				layoutParam.height = surfaceHeight;// 更改显示分辨率
				Logger.logErrorWithTag(logTag, "width====height+" + surfaceWidth
						+ "--" + surfaceHeight);
				localSurfaceView.getHolder().setFixedSize(surfaceHeight,
						surfaceWidth);// 与布局中采用哪种方式来缩放预览
				localSurfaceView.setLayoutParams(layoutParam);
				isBigImage = false;
				controlsLayout.setVisibility(View.VISIBLE);
			}
			System.out.println("=========case R.id.switch_big_image:=========");

			break;
		case R.id.confirm:// 确定
			onConfirm();
			break;

		case R.id.toggle_layout:
			// When the flag is true the three video views are hidden and it becomes false; the
			// next press shows them and reapplies the camera.
			if (isLayoutHidden) {
				isLayoutHidden = false;
				videoContainer.setVisibility(View.GONE);
				previewContainer.setVisibility(View.GONE);
				localSurfaceView.setVisibility(View.GONE);
			} else {
				isLayoutHidden = true;
				videoContainer.setVisibility(View.VISIBLE);
				previewContainer.setVisibility(View.VISIBLE);
				localSurfaceView.setVisibility(View.VISIBLE);
				applyCamera();
			}
			break;

		case R.id.diagnosis_layout:// 诊断布局点击
			// The literal request codes 0 and 111 match REQUEST_DIAGNOSIS and REQUEST_RECIPE,
			// which onActivityResult checks.
			startActivityForResult(new Intent(this, DiagnosiActivity.class), 0);
			break;
		case R.id.recipe_layout:// 开方布局
			startActivityForResult(new Intent(this, RecipeActivity.class), 111);
			break;

		case R.id.photo_layout:// 拍照布局
			// The flag makes onResume send the selection after the picker returns; the shared
			// selection is cleared first so old photos are not resent.
			needSendPhotos = true;
			PhotoSelection.selectedPhotos.clear();// 清除缓存过的数据
			startActivity(new Intent(this, TestPicActivity.class));

			break;

		case R.id.send:// 发送消息
			String sendString = inputEditText.getText().toString();
			// Empty text is not sent; the field is only cleared after a send.
			if (!TextUtils.isEmpty(sendString)) {
				messageSender.sendTextMessage(context, sendString, voipAccount,
						voipId);
				inputEditText.setText("");
			}

			break;
		case R.id.patient_layout:// 查看病人详情
			Intent intent = new Intent(context, PatientDetailActivity.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("head_path", headPath);
			context.startActivity(intent);
			break;

		case R.id.input_button:// 键盘
			// Hides the soft keyboard and shows the bottom panel instead.
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getWindow()
					.getDecorView().getWindowToken(), 0);
			bottomPanel.setVisibility(View.VISIBLE);
			break;
		}

	}

	/**
	 * Starts true, so the first toggle press hides the video views.
	 */
	private boolean isLayoutHidden = true;// 中间绿色布局是否隐藏

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard starts hidden, and the window resizes when it opens instead of covering the
		// input row.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.chitchat);

		// context and the lists must be set before initViews and before any activity result
		// arrives, since those read them.
		context = this;
		messageSender = YtxChatHelper.getInstance();
		diseasePtInfos = new ArrayList<DiseasePtInfo>();
		customDiagnosisList = new ArrayList<String>();
		initViews();

		initCamera();

		// The callback is registered before the call starts so its events reach this activity.
		VideoCallHelper.getInstance().setCallback(this);
		// The returned view is later handed to showFloatView in onStart, which runs after
		// onCreate.
		videoView = VideoCallHelper.startVideoCall(context, localSurfaceView,
				previewContainer, voipId, handler);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// chatAdapter and chatListView are static, so they are cleared here to drop the reference
		// to this activity.
		messageSender = null;
		chatAdapter = null;
		chatListView = null;
	}

	/**
	 * Built in a field initializer, so it exists before onCreate passes it to startVideoCall.
	 */
	Handler handler = new CallStateHandler(this);

	private boolean needSendPhotos = false;

	@Override
	public void onProgress(String msgId, int totalByte, int progressByte) {
	}

	@Override
	public void onResume() {
		super.onResume();

		Logger.logErrorWithTag(logTag, "" + PhotoSelection.selectedPhotos.size());
		// Sends each selected photo as an image message, with the current time in milliseconds as
		// its first argument; the flag is reset so a later resume does not send them again.
		if (needSendPhotos) {
			if (PhotoSelection.selectedPhotos != null
					&& PhotoSelection.selectedPhotos.size() != 0) {

				for (int i = 0; i < PhotoSelection.selectedPhotos.size(); i++) {
					messageSender.sendImageMessage(
							System.currentTimeMillis() + "",
							PhotoSelection.selectedPhotos.get(i), voipAccount,
							voipId);
				}
			}
			needSendPhotos = false;
		}

	}

	private String bigImageKey = "isShowBigImg";

	@Override
	public void onSendMessageComplete(ECError error, ECMessage message) {
		if (message == null || message == null) {
			return;
		}
		if (message.getType() == Type.VOICE) {
		}

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Every start resets the surface to its normal size.
		LayoutParams layoutParam = localSurfaceView.getLayoutParams();
		bindListeners();
		surfaceWidth = screenWidth;// 更改显示分辨率
		surfaceHeight = (int) (300 * density);// 更改显示分辨率
		layoutParam.width = surfaceWidth;// 更改显示分辨率
		layoutParam.height = surfaceHeight;// 更改显示分辨率
		Logger.logErrorWithTag(logTag, "chushiwidth__" + surfaceHeight + "--"
				+ surfaceWidth);
		localSurfaceView.getHolder().setFixedSize(surfaceHeight, surfaceWidth);// 与布局中采用哪种方式来缩放预览
		localSurfaceView.setLayoutParams(layoutParam);
		PrefsHelper.putInt(this, "sn_rests", 9);
		PrefsHelper.putInt(this, "wk_rests", 9);
		PrefsHelper.putString(this, "whichActivity",
				"VideoChitchatActivity");
		// The camera is reapplied before the floating preview window is added.
		applyCamera();
		showFloatView(videoView, previewContainer);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// floatView is only null before the first onStart; removing it here lets the next onStart
		// add it again.
		if (floatView != null) {
			windowManager.removeView(floatView);
		}
	}

}
