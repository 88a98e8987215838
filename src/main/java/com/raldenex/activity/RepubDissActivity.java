/*
 * Lets the user publish a case discussion about a patient whose details arrive as intent extras.
 * onCreate builds the views, fills the patient header and disease names, and sets up a photo grid
 * whose remaining-slot count is kept in shared preferences under sn_rests. Camera results and a
 * worker thread started on every onResume feed that grid, and a camera result sends message 1 to
 * the handler field. Publishing checks four text fields before running PublishUploadTask.
 * uploadImages and commitCase each turn a request bean into JSON with Gson and post it, handing
 * the response to their own callback class.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.bean.DoctorInfoBase;
import com.raldenex.bean.FileInfo;
import com.raldenex.bean.RepubdisCommitInfo;
import com.raldenex.bean.RepubdisCommitInfo.DiseaseUpInfo;
import com.raldenex.bean.UploadImgObj;
import com.raldenex.db.DoctorInfoDao;
import com.raldenex.photo.PhotoSelection;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.FileUtils;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;
import com.raldenex.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布病例讨论页面
 */
public class RepubDissActivity extends BaseOffActivity implements View.OnClickListener{

	private CircleImageView patientHead;
	private TextView patientName;
	private TextView patientInfoText;
	private TextView descriptionText;
	private EditText titleEdit;
	private EditText complaintEdit;
	private ImageButton addPhotoButton;
	MyGridView photoGrid;
	private MyGridView previewGrid;
	private EditText constitutionEdit;
	private TextView diseaseNamesText;
	private EditText diagnosisEdit;
	private Button commitButton;

	/**
	 * Null when the disea_list extra is absent; both loadPatientInfo and commitCase skip the
	 * disease steps in that case.
	 */
	private ArrayList<DiseasePtInfo> diseases;
	private DoctorInfoBase doctor;
	private String doctorId;
	private String consultationId;
	private String description;
	/**
	 * Filled from the list_url extra, or left as an empty list, and sent unchanged as signicon
	 * when the case is committed.
	 */
	ArrayList<String> imageUrls;

	PublishedImageAdapter2  photoAdapter;
	/**
	 * Kept in step with localPaths: each accepted camera shot adds one entry to both lists.
	 */
	List<Bitmap> bitmaps;
	ArrayList<String> localPaths;

	private ImageButton backButton;
	private TextView titleText;
	private PhotoPickPopup photoDialog;

	private void initViews() {

		backButton = (ImageButton) this.findViewById(R.id.back_button);
		titleText = (TextView) this.findViewById(R.id.title);
		patientHead = (CircleImageView) this.findViewById(R.id.gr_head);
		patientName = (TextView) this.findViewById(R.id.patient_name);
		patientInfoText = (TextView) this.findViewById(R.id.patient_info);
		descriptionText = (TextView) this.findViewById(R.id.patient_des);
		titleEdit = (EditText) this.findViewById(R.id.case_title);
		complaintEdit = (EditText) this.findViewById(R.id.case_zhusu);
		addPhotoButton = (ImageButton) this.findViewById(R.id.case_photo);
		photoGrid = (MyGridView) this.findViewById(R.id.imgs);
		previewGrid = (MyGridView) this.findViewById(R.id.uploaded_pics);		
		constitutionEdit = (EditText) this.findViewById(R.id.case_tizhi);
		diseaseNamesText = (TextView) this.findViewById(R.id.case_bingzhen);
		diagnosisEdit = (EditText) this.findViewById(R.id.case_diagnose);
		commitButton = (Button) this.findViewById(R.id.btn_publish);

		backButton.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("发布病例讨论");
		
		// initPhotoGrid resets the photo preference values, so it runs on every creation before
		// patient data is loaded.
		initPhotoGrid();

		loadPatientInfo();

		bindListeners();
	}
	

	
	private void loadPatientInfo() {
		imageUrls = new ArrayList<String>();
		
		String headUrl = getIntent().getStringExtra("head");
		String name = getIntent().getStringExtra("name");
		String sex = getIntent().getStringExtra("sex");
		String age = getIntent().getStringExtra("age");
		description = getIntent().getStringExtra("des");
		consultationId = getIntent().getStringExtra("order_id");
		
		
		// When the extra is absent the empty list created above is kept, so the log line and
		// commitCase never see a null list.
		if (getIntent().getStringArrayListExtra("list_url") != null) {
			imageUrls = getIntent().getStringArrayListExtra("list_url");
		}
		Logger.logErrorWithTag(className, "listurl..." + imageUrls.toString());
		
		diseases = getIntent().getParcelableArrayListExtra("disea_list");
		doctorId = PrefsHelper.getString2(this, "doctorid");
		doctor = DoctorInfoDao.getInstance(RepubDissActivity.this)
				.getDoctorInfo();

		// Only the string "0" picks the male label and placeholder; any other value, including a
		// missing extra, falls to the female branch.
		String sexBig = null;
		if ("0".equals(sex)) {
			sexBig = "男";
			HttpHelper.loadImage("http://api.clinic.example/YCYL/" + headUrl, patientHead,
					R.drawable.icon_btn_male, R.drawable.icon_btn_male);
		} else {
			sexBig = "女";
			HttpHelper.loadImage("http://api.clinic.example/YCYL/" + headUrl, patientHead,
					R.drawable.icon_btn_female, R.drawable.icon_btn_female);
		}
		patientName.setText(name);
		patientInfoText.setText(sexBig + "   " + age + "岁");
		descriptionText.setText(description);
		if (diseases != null) {
			// Each name is followed by three spaces, so diseases A and B give "A   B   " with a
			// trailing gap.
			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < diseases.size(); i++) {
				sb.append(diseases.get(i).getName() + "   ");
			}
			diseaseNamesText.setText(sb.toString());
		}
		previewGrid.setAdapter(new RemoteImageAdapter(this, this));
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		addPhotoButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
	}

	private void submitForm() {
		String title = titleEdit.getText().toString();
		String complaint = complaintEdit.getText().toString();
		String constitution = constitutionEdit.getText().toString();
		String diagnosis = diagnosisEdit.getText().toString();

		// The checks run in field order and only the first empty field gets an error; nothing is
		// sent until all four fields have text.
		if (TextUtils.isEmpty(title)) {
			titleEdit.setError("主题不能为空");
		} else if (TextUtils.isEmpty(complaint)) {
			complaintEdit.setError("主诉不能为空");
		} else if (TextUtils.isEmpty(constitution)) {
			constitutionEdit.setError("体征信息不能为空");
		} else if (TextUtils.isEmpty(diagnosis)) {
			diagnosisEdit.setError("诊断信息不能为空");
		} else {
			// The task gets the four texts directly rather than reading the fields again later.
			new PublishUploadTask(this, title, complaint, constitution, diagnosis).execute();
		}
	}

	public void initPhotoGrid() {

		// Sets the remaining-photo count back to 20 and the count flag to 1 on every creation, and
		// records this screen under whichActivity.
		PrefsHelper.putInt(this, "sn_rests",20);
		PrefsHelper.putString(this, "whichActivity", "RepubDissActivity");
		PrefsHelper.putInt(this, "count", 1);
		this.bitmaps = new ArrayList<Bitmap>();
		this.localPaths = new ArrayList<String>();
		// A transparent selector keeps the grid from drawing its default highlight on a pressed
		// cell.
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new PublishedImageAdapter2(this, this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PublishedPhotoClickListener(this));
	}
	
	public void startWorkerThread() {
		// A new thread is started on each call, and onResume calls this every time the screen
		// returns.
		new Thread(new PhotoLoadRunnable(this)).start();
	}
	
	public void openCamera() {
		Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
		getImageByCamera.setAction("android.media.action.IMAGE_CAPTURE");

		// Request code 1 is the only case onActivityResult handles; other codes fall through to
		// default.
		startActivityForResult(getImageByCamera, 1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1:
				if (resultCode == RESULT_OK && data.getExtras() != null) {
					// The image taken from the "data" extra is a bitmap; its file name is the
					// current time in milliseconds.
					Bitmap bitmap = (Bitmap) data.getExtras().get("data");
					String path= String.valueOf(System.currentTimeMillis());
					FileUtils.saveBitmap(bitmap, path);
					// The local path is FileUtils.baseDir plus that same timestamp plus ".jpg",
					// matching the name passed to saveBitmap.
					String cameraPath = FileUtils.baseDir + path + ".jpg";
					// A shot is stored only while the count flag is 1. sn_rests becomes 20 minus
					// the list size, so the third stored photo leaves 17.
					if (PrefsHelper.getInt2(this, "count") == 1) {
						bitmaps.add(bitmap);
						localPaths.add(cameraPath);
						PrefsHelper.putInt(this, "sn_rests", 20-bitmaps.size());
					}

					// Message 1 is sent even when the count flag blocked the photo from being
					// added.
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
				break;
	
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.case_photo:
			// At zero remaining slots only a toast is shown; otherwise a new popup is created each
			// time, tied to photoGrid.
			if(PrefsHelper.getInt2(this, "sn_rests") == 0){
				ToastUtils.showToast(this, "最多只能选择20张图片");
			}else{
				photoDialog = new PhotoPickPopup(this, this, photoGrid);
			}
			break;
		case R.id.btn_publish:
			submitForm();
			break;
		case R.id.back_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repubdiss);

		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.logInfo("PublishedActivity", PhotoSelection.selectedPhotos.size()+"");
		// Closes a popup left open from before the activity lost focus.
		if (photoDialog != null && photoDialog.isShowing()) {
			photoDialog.dismiss();
		}
		startWorkerThread();
	}
	
	final void commitCase(String title, String zhusu, String tizhu, String zd) {

		// Converts each DiseasePtInfo to a DiseaseUpInfo with the same id and name; the inner
		// class needs an outer RepubdisCommitInfo instance to be created.
		List<DiseaseUpInfo> diseaslist = new ArrayList<DiseaseUpInfo>();

		if (diseases != null) {

			for (DiseasePtInfo obj : diseases) {
				DiseaseUpInfo diseaseobj = new RepubdisCommitInfo().new DiseaseUpInfo();

				diseaseobj.setDiseaseid(obj.getId());
				diseaseobj.setDiseasename(obj.getName());

				diseaslist.add(diseaseobj);
			}
		}

		RepubdisCommitInfo repubdisCommitInfo = new RepubdisCommitInfo();
		repubdisCommitInfo.setClienttype("1");
		// Depends on doctor, which loadPatientInfo read from DoctorInfoDao.
		repubdisCommitInfo.setDoctorname(this.doctor.getName());
		repubdisCommitInfo.setDoctorid(doctorId);
		repubdisCommitInfo.setConsultationid(consultationId);
		repubdisCommitInfo.setTitle(title);
		repubdisCommitInfo.setPatientdes(description);
		repubdisCommitInfo.setCasehistory(zhusu);
		repubdisCommitInfo.setSign(tizhu);
		repubdisCommitInfo.setSignicon(imageUrls);
		repubdisCommitInfo.setDiagnosis(zd);
		repubdisCommitInfo.setDiseases(diseaslist);

		// Gson makes a JSON string from the bean and JSONObject parses it again, because
		// postRequest takes a JSONObject.
		JSONObject commitobj = null;
		try {
			commitobj = new JSONObject(new Gson()
					.toJson(repubdisCommitInfo));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.logErrorWithTag(className, "commitobj---" + commitobj.toString());

		
		HttpHelper.postRequest(
				this,
				"http://api.clinic.example/YCYL/app/interflow/casecreate",
				"",
				commitobj,
				new PublishResultCallback(RepubDissActivity.this, this, ResultCallback
						.successListener, ResultCallback.errorListener));
	}


	final void uploadImages(List<FileInfo> files, String title, String complaint,
			String constitution, String diagnosis){
		// The type and way values are fixed for this upload, and only the file list varies.
		UploadImgObj upobj = new UploadImgObj();
		upobj.setType("binglitaolun");
		upobj.setWay("1");
		upobj.setImages(files);

		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(new Gson().toJson(upobj));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.logErrorWithTag(className, "upobj==" + jsonObj.toString());

		// The four form texts go to PublishUploadCallback together with the upload request.
		HttpHelper
				.postRequest(
						RepubDissActivity.this,
						"http://api.clinic.example/YCYL/app/common/imageUpload",
						"",
						jsonObj,
						new PublishUploadCallback(RepubDissActivity.this, this,
								ResultCallback.successListener,
								ResultCallback.errorListener, title,
								complaint, constitution, diagnosis));
	}
	
	/**
	 * Built when the activity is constructed, so it exists before onActivityResult can send it
	 * message 1.
	 */
	Handler handler = new PublishHandler(this); 
}
