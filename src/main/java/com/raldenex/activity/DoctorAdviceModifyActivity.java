/*
 * Lets a doctor edit a saved advice template: its name, opinion text, diseases, drugs and up to
 * five voice notes. onCreate reads the DoctorAdviceBean from the "beanNew" extra, then builds the
 * views, adapters and listeners in that order. Picker activities return diseases and drugs through
 * onActivityResult, which merges them into the lists. Recording is split between startRecording
 * and stopRecording, which share the start time, file name and path through preferences. Commit
 * validates the fields, then either uploads local voice files first or posts the template straight
 * to the edit endpoint.
 */
package com.raldenex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.adapter.DiseaseAdapter;
import com.raldenex.adapter.DrugAdapter;
import com.raldenex.application.SkinApplication;
import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.bean.DoctorDiseases;
import com.raldenex.bean.DoctorDrugs;
import com.raldenex.bean.DoctorVoice;
import com.raldenex.bean.PostVoiceListBean;
import com.raldenex.bean.RcpInfo;
import com.raldenex.bean.VoiceRequestBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.AppPaths;
import com.raldenex.util.DateUtils;
import com.raldenex.util.FileUtils;
import com.raldenex.util.ListViewUtils;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;
import com.raldenex.util.VoiceRecorder;
import com.raldenex.widget.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorAdviceModifyActivity extends BaseOffActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	private ListView diseaseView;
	private ListView drugView;

	private ImageView diseaseAdd;
	private ImageView drugAdd;
	private ImageView suggestionAdd;
	private Button btn_comit;
	Intent intent;
	private EditText templateName;
	private EditText opinionEditText;
	private Button recordButton;
	private List<DoctorDiseases> diseases;
	private List<DoctorDrugs> drugs;
	private DiseaseAdapter diseaseAdapter;
	private DrugAdapter drugAdapter;
	private Chronometer recordTimer;
	private View recordPanel;
	private FlowLayout voiceFlow;
	private List<DoctorVoice> voiceList = null;
	int pendingIndex = 1;
	private DoctorAdviceBean advice;
	VoiceRecorder voiceRecorder;
	private int voicePadding;
	Context context;

	/**
	 * Builds one clickable voice chip whose label is the duration followed by a double-prime mark,
	 * so a 12-second note reads "12＂". The voice is stored as the view's tag, which is how the
	 * click listeners and removeVoiceView find the voice behind a chip.
	 */
	private TextView createVoiceView(DoctorVoice voice) {
		TextView voiceItem = new TextView(this);
		Drawable img = getResources().getDrawable(
				R.drawable.bottom_audio_icon_img);
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		voiceItem.setCompoundDrawables(img, null, null, null);
		voiceItem
				.setCompoundDrawablePadding(getResources()
						.getDimensionPixelOffset(
								R.dimen.voiceitem_drawable_padding_bottom));
		voiceItem.setPadding(voicePadding, voicePadding, voicePadding,
				voicePadding);
		voiceItem.setTag(voice);
		voiceItem.setGravity(Gravity.CENTER);
		voiceItem
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.v17));
		voiceItem.setText(voice.getVoiceTime() + "＂");
		voiceItem.setOnClickListener(voiceClickListener);
		voiceItem.setOnLongClickListener(voiceLongClickListener);
		return voiceItem;
	}

	/**
	 * Copies only the id and name from the picker result into a new DoctorDiseases and hands it to
	 * the adapter, which owns adding it to its data.
	 */
	public void addDisease(DiseasePtInfo bean) {
		DoctorDiseases disease = new DoctorDiseases();
		disease.setDiseaseId(bean.getId());
		disease.setDiseaseName(bean.getName());
		diseaseAdapter.addDisease(disease);
	}

	/**
	 * Maps the picker's quantity, drug id, unit, name and usage onto a DoctorDrugs before passing
	 * it to the adapter.
	 */
	public void addDrug(RcpInfo bean) {
		DoctorDrugs drug = new DoctorDrugs();
		drug.setAmount(bean.getNum());
		drug.setDrugId(bean.getDrug_id());
		drug.setDosage(bean.getUnit());
		drug.setDrugName(bean.getMdName());
		drug.setUsaged(bean.getUse());
		drugAdapter.addDrug(drug);
	}

	private void initViews() {
		voiceRecorder=new VoiceRecorder(context);
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageButton) findViewById(R.id.btn_left);
		templateName = (EditText) findViewById(R.id.et_doc_name_modify);
		opinionEditText = (EditText) findViewById(R.id.et_doc_detail_remind_modify);
		diseaseView = (ListView) findViewById(R.id.doc_disease_dislv);
		drugView = (ListView) findViewById(R.id.doc_drug_dislv);
		diseaseAdd = (ImageView) findViewById(R.id.doc_diesease_add);
		drugAdd = (ImageView) findViewById(R.id.doc_drug_add);
		suggestionAdd = (ImageView) findViewById(R.id.doc_suggest_add);

		titleView.setText(getResources().getString(R.string.doc_modif_title));

		backButton.setVisibility(View.VISIBLE);

		voiceFlow = (FlowLayout) findViewById(R.id.n_flow_doc);
		btn_comit = (Button) findViewById(R.id.doc_commit);
		recordButton = (Button) findViewById(R.id.v_record);
		recordPanel = findViewById(R.id.panelRecord);
		recordTimer = (Chronometer) findViewById(R.id.timer);
	}

	/**
	 * Fills the form from the loaded template, so it must run after onCreate has set advice and
	 * after initViews has found the widgets. A missing drug list is replaced by an empty one so
	 * the adapter and the commit size check have a list to work with.
	 */
	private void initData() {
		voicePadding = getResources().getDimensionPixelOffset(
				R.dimen.voice_padding);
		templateName.setText(advice.getTemplateName());
		opinionEditText.setText(advice.getOpinion());
		diseases = advice.getDiseases();
		drugs = advice.getDrugs();
		if (drugs == null) {
			drugs = new ArrayList<DoctorDrugs>();
		}

		diseaseAdapter = new DiseaseAdapter(this, diseases);
		drugAdapter = new DrugAdapter(this, drugs);
		diseaseView.setAdapter(diseaseAdapter);
		drugView.setAdapter(drugAdapter);
		refreshDiseaseList();
		refreshDrugList();
	}

	/**
	 * Called after every change to the disease list's contents so that ListViewUtils can resize
	 * the view.
	 */
	public void refreshDiseaseList() {
		ListViewUtils.setListViewHeight(diseaseView);
	}

	public void refreshDrugList() {
		ListViewUtils.setListViewHeight(drugView);
	}

	public void setDiseases(List<DoctorDiseases> diseases) {
		this.diseases = diseases;
	}

	public void setDrugs(List<DoctorDrugs> drugs) {
		this.drugs = drugs;
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		diseaseAdd.setOnClickListener(this);
		drugAdd.setOnClickListener(this);
		suggestionAdd.setOnClickListener(this);
		btn_comit.setOnClickListener(this);
		recordButton.setOnTouchListener(recordTouchListener);
	}

	/**
	 * The picker launches reuse the intent that started this activity, changing only its target
	 * class, so extras such as "beanNew" travel with them; request codes 0 and 1 select the branch
	 * taken in onActivityResult.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;

		case R.id.doc_diesease_add:
			intent.setClass(this, DiagnosiActivity.class);
			intent.putExtra("tag", "advice");
			startActivityForResult(intent, 0);
			break;

		case R.id.doc_drug_add:
			intent.setClass(this, RecipeActivity.class);
			intent.putExtra("tag", "advice");
			startActivityForResult(intent, 1);
			break;

		case R.id.doc_suggest_add:
			intent.setClass(this, MoreSugActivity.class);
			startActivity(intent);
			break;

		// 提交
		case R.id.doc_commit:

			// Checks run in this order: opinion, name, drugs, diseases; the first empty one shows
			// a toast and stops. Fields that passed are already written into advice, so a valid
			// opinion followed by an empty name still leaves the new opinion on the bean, but no
			// request is sent.
			String strb = getTrimmedText(opinionEditText);
			if (StringUtil.isNotEmpty(strb)) {
				advice.setOpinion(strb);
			} else {
				ToastUtils
						.showToast(DoctorAdviceModifyActivity.this, "详情意见不能为空");
				return;
			}

			String str = templateName.getText().toString().trim();
			if (StringUtil.isNotEmpty(str)) {
				advice.setTemplateName(str);
			} else {
				ToastUtils.showToast(DoctorAdviceModifyActivity.this, "名称不能为空");
				return;
			}

			if (drugs != null && drugs.size() > 0) {
				advice.setDrugs(drugs);

			} else {
				ToastUtils.showToast(DoctorAdviceModifyActivity.this, "处理措施不能为空");
				return;
			}

			if (diseases != null && diseases.size() > 0) {
				advice.setDiseases(diseases);
				if (hasPendingVoice) {
					advice.setVoice(voices);
					saveAdvice(advice);
				} else {
					uploadVoicesAndSubmit(advice);
				}

			} else {
				ToastUtils.showToast(DoctorAdviceModifyActivity.this, "医生意见不能为空");
				return;
			}

			break;

		default:
			break;
		}
	}

	/**
	 * A null data intent, such as one from a picker closed without a result, leaves both lists
	 * unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null)
			return;
		if (requestCode == 0) {
			List<DiseasePtInfo> item = data.getParcelableArrayListExtra("dgsString");
			if (item != null) {
				// 确定要添加的数据的集合中是否存在本身不存在的对象
				boolean addDs = true;
				// Diseases are de-duplicated by id: an incoming item is added only when no
				// existing entry has the same id. With existing ids {3, 5} and incoming {5, 7},
				// only 7 is added.
				if (diseases != null && diseases.size() != 0) {
					// 判断是否存在重复
					for (DiseasePtInfo info : item) {
						addDs = true;
						for (DoctorDiseases dDiseases : diseases) {
							Logger.logInfo(className, info.getId() + "------++"
									+ dDiseases.getDiseaseId());
							if (info.getId().equals(dDiseases.getDiseaseId())) {
								addDs = false;
								break;
							}
						}
						if (addDs) {
							addDisease(info);
						}
					}

				} else {
					for (DiseasePtInfo info : item) {
						addDisease(info);
					}
				}

				diseaseAdapter.refresh();
				refreshDiseaseList();
			}
		}

		if (requestCode == 1) {
			List<RcpInfo> infos = data.getParcelableArrayListExtra("rcpdata");
			if (infos != null) {
				if (null == drugs || drugs.size() == 0) {
					for (RcpInfo rcpInfo : infos) {
						addDrug(rcpInfo);
					}
				} else {
					// Drugs are replaced instead of skipped: for each incoming item, an existing
					// entry with the same drug id is removed from drugs before the new one is
					// added, so a re-picked drug takes its new amount and usage.
					for (RcpInfo rcpInfo : infos) {
						// 已存在的药品先移除，再按新数据添加
						for (DoctorDrugs drug : drugs) {
							if (rcpInfo.getDrug_id().equals(
									drug.getDrugId())) {
								drugs.remove(drug);
								break;
							}
						}
						addDrug(rcpInfo);
					}
				}

				drugAdapter.refresh();
				refreshDrugList();
			}
		}
	}

	/**
	 * Working list of voice notes for this template, seeded from the loaded bean in onCreate and
	 * extended by stopRecording.
	 */
	List<DoctorVoice> voices = new ArrayList<DoctorVoice>();
	boolean hasPendingVoice = false;

	/**
	 * Only voices with a local path whose file encodes to a non-empty string become upload
	 * entries; voices that exist only on the server are left out of the request. The whole batch
	 * goes to getVoiceUrl in one request, and advice is handed to AudioUploadCallback with it.
	 */
	private void uploadVoicesAndSubmit(final DoctorAdviceBean advice) {
		List<VoiceRequestBean> beans = new ArrayList<VoiceRequestBean>();
		for (DoctorVoice voice : voices) {
			VoiceRequestBean bean = new VoiceRequestBean();
			bean.setVoiceName(voice.getVoiceName());
			bean.setVoiceTime(voice.getVoiceTime());
			String path = voice.getFileLocalPath();
			if (StringUtil.isEmpty(path))
				continue;
			String auioStr = StringUtil.encodeFile(path);
			if (StringUtil.isEmpty(auioStr))
				continue;
			bean.setVoiceStream(auioStr);
			beans.add(bean);
		}
		PostVoiceListBean audioData = new PostVoiceListBean();
		audioData.setBean(beans);
		Gson gsonParser = new Gson();
		String jsonStr = gsonParser.toJson(audioData);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(jsonStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String voiceUrl = StringUtil.buildUrl("diagnosisTemplate/getVoiceUrl");
		HttpHelper.postRequest(context, voiceUrl, "",
				jsonObject, new AudioUploadCallback(this, this,
						ResultCallback.successListener,
						ResultCallback.errorListener, advice));
	}

	private View.OnTouchListener recordTouchListener = new AdviceRecordTouchListener(
			this);
	Handler handler = new Handler();
	Runnable recordTimeoutTask = new ProgressUpdater(this);
	long recordLimitSeconds = 0;

	/**
	 * Stores the 120-second limit in recordLimitSeconds for RecordTickListener, which is attached
	 * to the chronometer here.
	 */
	private void startRecordTimer(long seconds) {
		recordLimitSeconds = seconds;
		recordTimer.setOnChronometerTickListener(new RecordTickListener(this));
	}

	private View.OnLongClickListener voiceLongClickListener = new VoiceLongClickListener(
			this);

	private View.OnClickListener voiceClickListener = new VoiceItemClickListener(
			this);

	/** Voices with a server URL are only removed from the list; local ones also lose their file. */
	void deleteVoice(DoctorVoice voice) {
		if (StringUtil.isNotEmpty(voice.getVoiceUrl())) {
			removeVoiceFromList(voice);
		} else {
			if (deleteVoiceFile(voice)) {
				showToast("删除语音文件成功");
			} else {
				showToast("删除语音文件失败!");
			}
		}
	}

	/**
	 * Returns true only when a file existed at the voice's local path; the list entry and chip are
	 * removed only in that case.
	 */
	private boolean deleteVoiceFile(DoctorVoice voice) {
		boolean result = false;
		String localPath = voice.getFileLocalPath();
		if (!StringUtil.isEmpty(localPath)) {
			File file = new File(localPath);
			if (null != file && file.exists()) {
				file.delete();
				if (voices.contains(voice))
					voices.remove(voice);
				removeVoiceView(voice);
				result = true;
			}
		}
		return result;
	}

	/** A recording counts only if it is non-zero, at most 120 seconds long and has a name and a file path. */
	private boolean isValidRecord(int voiceTime, String name, String voicePath) {
		boolean result = true;
		if (voiceTime == 0)
			result = false;
		if (voiceTime > 120)
			result = false;
		if (StringUtil.isEmpty(name))
			result = false;
		if (StringUtil.isEmpty(voicePath))
			result = false;
		return result;
	}

	/**
	 * Finds the chip by comparing each child's tag with the voice; the loop keeps the last
	 * matching index.
	 */
	private void removeVoiceView(DoctorVoice voice) {
		if (null != voice) {
			int index = 0;

			for (int i = 0, size = voiceFlow.getChildCount(); i < size; i++) {
				DoctorVoice vc = (DoctorVoice) voiceFlow.getChildAt(i).getTag();
				if (vc != null && vc.equals(voice)) {
					index = i;
				}
			}

			voiceFlow.removeViewAt(index);
		}
	}

	/**
	 * Stops the chronometer, hides the panel, cancels both pending tasks and releases the recorder
	 * before it reads the results. The duration comes from the "startTime" and "endTime"
	 * preferences, and the name and path come from preferences too. After a valid recording, the
	 * start time, name and path are reset. The count check lets in a new chip while there are at
	 * most four, so the fifth is accepted and the sixth is refused with a toast.
	 */
	final void stopRecording() {
		recordTimer.stop();
		recordPanel.setVisibility(View.GONE);
		handler.removeCallbacks(stopRecordTask);
		handler.removeCallbacks(recordTimeoutTask);
		voiceRecorder.release();
		int timeLength = (int) DateUtils.secondsBetween(PrefsHelper.getLong2(
				context, "startTime"),
				PrefsHelper.getLong2(context,
						"endTime"));
		String voiceName = PrefsHelper.getString2(context,
				"voiceName");
		String path = PrefsHelper.getString2(context,
				"path");
		if (isValidRecord(timeLength, voiceName, path)) {
			DoctorVoice voice = new DoctorVoice();
			voice.setVoiceTime(timeLength);
			voice.setVoiceName(voiceName);
			voice.setFileLocalPath(path);
			PrefsHelper.putLong(context,
					"startTime", 0L);
			PrefsHelper.putString(context, "voiceName", "");
			PrefsHelper.putString(context, "path",
					"");

			int count = voiceFlow.getChildCount();
			if (count <= 4) {
				voices.add(voice);
				TextView voiceView = createVoiceView(voice);
				voiceFlow.addView(voiceView, count);
			} else {
				ToastUtils.showToast(context,
						"最多只能添加五个语音留言");
			}
		}
	}

	private Runnable stopRecordTask = new DelayedRefresher(this);

	/**
	 * The start time is saved to preferences before the recorder starts, because stopRecording
	 * later measures the duration from it. recordTimeoutTask is posted 300 ms after recording
	 * begins.
	 */
	void startRecording(String newFileName) {
		recordPanel.setVisibility(View.VISIBLE);
		PrefsHelper.putLong(context,
				"startTime",
				DateUtils.currentTimeMillis());
		startRecordTimer(120L);
		recordTimer.start();
		voiceRecorder.startRecording(newFileName);
		handler.postDelayed(recordTimeoutTask,
				300L);
	}

	/**
	 * initViews must run before the voice loop because the chips go into voiceFlow. Only the first
	 * five saved voices get chips, but all of them are copied into voices.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_advice_modify);
		context = this;
		initViews();
		intent = getIntent();
		if (intent != null) {
			advice = (DoctorAdviceBean) intent.getSerializableExtra("beanNew");
			voiceList = advice.getVoice();
			if (voiceList != null) {
				int size = voiceList.size();
				for (int i = 0; i < size; i++) {
					if (i > 4)
						break;
					TextView voiceView = createVoiceView(voiceList.get(i));
					voiceFlow.addView(voiceView, i);
				}
				voices.addAll(voiceList);
			}
		}
		initData();
		bindListeners();
	}

	/**
	 * Cancels both handler tasks and releases the recorder, then clears the voice list and empties
	 * the AppPaths.APP_DIR directory.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(stopRecordTask);
		handler.removeCallbacks(recordTimeoutTask);
		voiceRecorder.release();
		voices.clear();
		FileUtils.clearDirectory(AppPaths.APP_DIR);
	}

	/** Submits the edited template to the server. */
	void saveAdvice(DoctorAdviceBean adviceBean) {
		JSONObject jsonObject = null;
		try {
			Gson gsonParser = new Gson();

			jsonObject = new JSONObject(gsonParser.toJson(adviceBean));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.logErrorWithTag(className, "请求的数据++" + jsonObject.toString());
		String addAdvice = StringUtil.buildUrl("diagnosisTemplate/edit");
		HttpHelper.postRequest(DoctorAdviceModifyActivity.this, addAdvice, "",
				jsonObject, new TemplateSubmitCallback(
						DoctorAdviceModifyActivity.this,
						DoctorAdviceModifyActivity.this,
						ResultCallback.successListener,
						ResultCallback.errorListener, adviceBean));
	}

	/**
	 * A non-null SkinApplication.token is text to add to the opinion: it replaces an empty opinion
	 * or is appended on a new line, so "A" plus "B" becomes "A\r\nB". Nulling it afterwards means
	 * each value is applied once.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!StringUtil.isEmpty(SkinApplication.token)) {
			String str = opinionEditText.getText().toString().trim();
			if (StringUtil.isEmpty(str)) {
				opinionEditText.setText(SkinApplication.token);
			} else {
				opinionEditText.setText(str + "\r\n"
						+ SkinApplication.token);
			}

			SkinApplication.token = null;
		}
	}

	/**
	 * Used for voices that have a server URL: no file is touched, and a voice not in the list is
	 * ignored.
	 */
	private void removeVoiceFromList(DoctorVoice voice) {
		if (null != voice) {
			if (voices.contains(voice)) {
				voices.remove(voice);
				removeVoiceView(voice);
			}

		}
	}

}
