/*
 * Doctor certification form: the user fills in personal details, picks degree, hospital, office,
 * job title, start date and specialties, attaches two groups of up to four camera photos, and
 * submits. Each pick-list row posts a request whose result goes to its own listener class. Submit
 * checks the fields in a fixed order and turns displayed names into ids through the local DAOs. It
 * then posts the base info, handing the callback the values that submitQualification needs to send
 * the photos. The photo groups share state through preferences: "sn_rests" and "wk_rests" hold the
 * slots left, and "count" marks the group a camera shot belongs to.
 */
package com.raldenex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.bean.Doctor_info;
import com.raldenex.bean.FileInfo;
import com.raldenex.bean.QualificationInfo;
import com.raldenex.db.DeaseInfoDatabase;
import com.raldenex.db.HospitalInfoDao;
import com.raldenex.db.OfficeInfoDao;
import com.raldenex.db.WorkInfoDao;
import com.raldenex.photo.PhotoSelection;
import com.raldenex.pifubao.BitmapUtil;
import com.raldenex.pifubao.DatePickerPopup;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.SelectPopupWindow;
import com.raldenex.util.FileUtils;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *   <h2>功能描述：</h2>医生认证信息填写<br>
 *
 */
public class ConfirmActivity extends BaseOffActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleText;
    private EditText nameEdit;
    private RadioButton maleRadio,femaleRadio;
    private LinearLayout degreeLayout,hospitalLayout,officeLayout,workLayout,startDateLayout,diseaseLayout;
	private Button submitButton;
	private TextView startDateText;
    TextView degreeText,hospitalText,workText,officeText,diseaseText;
    
    
    /**
     * photos holds the first group's bitmaps (credFiles on submit) and workPhotos the second
     * group's (proFiles); the two path lists grow in step with them.
     */
    ArrayList<Bitmap> photos,workPhotos;
    ArrayList<String> photoPaths,workPhotoPaths;
    
    ConfirmPhotoAdapter photoAdapter;// 图片列表适配器
    ConfirmExtraPhotoAdapter extraPhotoAdapter;
   
    
	private  EditText profileEdit,resumeEdit;
    private View contentView;// 弹出窗口的定位视图
    private ImageButton addPhotoButton,addWorkPhotoButton;// 选择照片按钮
    private ScrollView scrollView;
    
    private ConfirmPickPopup photoPopup,workPhotoPopup;// 显示选择图片的poup
    GridView photoGrid,workPhotoGrid;// 图片列表

 SelectPopupWindow selectPopup;
   
    HospitalInfoDao hospitalDao;
    OfficeInfoDao officeDao;
    DeaseInfoDatabase diseaseDb;
    WorkInfoDao workDao;
    private PopupWindow popupWindow = null;
	
    String doctorId=null;
	private Context context;
	/**
	 * Static, so it holds the last hospital id chosen for an office lookup after this instance is
	 * gone; submit uses its own local lookup instead.
	 */
	public static String hospitalId;

	Handler handler = new PhotoRefreshHandler(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_confirm);
		context = ConfirmActivity.this;
		doctorId = PrefsHelper.getString2(ConfirmActivity.this, "doctorid");
		 contentView = findViewById(android.R.id.content);
		 selectPopup = new SelectPopupWindow(this, contentView);
		
		hospitalDao = HospitalInfoDao.getInstance(ConfirmActivity.this);
		officeDao = OfficeInfoDao.getInstance(ConfirmActivity.this);
		workDao = WorkInfoDao.getInstance(ConfirmActivity.this);
		diseaseDb = DeaseInfoDatabase.getInstance(ConfirmActivity.this);
		
		photos = new ArrayList<Bitmap>();
		workPhotos = new ArrayList<Bitmap>();
		photoPaths = new ArrayList<String>();
		workPhotoPaths = new ArrayList<String>();
        // Both groups start with four free slots, matching the empty photo lists just created;
        // onActivityResult recomputes these counts after each photo.
        PrefsHelper.putInt(this, "sn_rests", 4);// 设剩余照片数为4
        PrefsHelper.putInt(this, "wk_rests", 4);// 设剩余照片数为4
        
        
        
        PrefsHelper.putString(this, "whichActivity", "ConfirmActivity");
        
		initViews();
	}
	
	
	
	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		nameEdit = (EditText) findViewById(R.id.name);
		maleRadio = (RadioButton) findViewById(R.id.male);
		femaleRadio = (RadioButton) findViewById(R.id.female);
		degreeLayout = (LinearLayout) findViewById(R.id.degree_layout);
		hospitalLayout = (LinearLayout) findViewById(R.id.hospital_layout);
		officeLayout = (LinearLayout) findViewById(R.id.office_layout);
		workLayout = (LinearLayout) findViewById(R.id.work_layout);
		startDateLayout = (LinearLayout) findViewById(R.id.start_work_layout);
		diseaseLayout = (LinearLayout) findViewById(R.id.disease_layout);
		profileEdit = (EditText) findViewById(R.id.profile_edit);
		resumeEdit = (EditText) findViewById(R.id.resume_edit);
		submitButton = (Button) findViewById(R.id.submit);
		
		degreeText = (TextView) findViewById(R.id.degree_text);
		hospitalText = (TextView) findViewById(R.id.hospital_text);
		officeText = (TextView) findViewById(R.id.office_text);
		startDateText = (TextView) findViewById(R.id.work_start_date);
		diseaseText = (TextView) findViewById(R.id.disease_text);
		workText = (TextView) findViewById(R.id.work_text);
		
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		addPhotoButton = (ImageButton) findViewById(R.id.add_photo_btn);
		addWorkPhotoButton = (ImageButton) findViewById(R.id.add_extra_photo_btn);
		photoGrid = (GridView) findViewById(R.id.photo_grid);
		workPhotoGrid = (GridView) findViewById(R.id.confirm_extra_photo_gv);
		
		titleText.setText("医生认证");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		degreeLayout.setOnClickListener(this);
		hospitalLayout.setOnClickListener(this);
		officeLayout.setOnClickListener(this);
		startDateLayout.setOnClickListener(this);
		diseaseLayout.setOnClickListener(this);
		workLayout.setOnClickListener(this);
		addPhotoButton.setOnClickListener(this);
		addWorkPhotoButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		// Male is the default; on submit a checked male button maps to sex "0" and anything else
		// to "1".
		maleRadio.setChecked(true);
		initPhotoGrid();
		initExtraPhotoGrid();
	}
	
	 private void initExtraPhotoGrid() {
		 // A transparent selector, so tapped grid cells show no highlight.
		 workPhotoGrid.setSelector(new ColorDrawable(0));
		 extraPhotoAdapter=new ConfirmExtraPhotoAdapter(ConfirmActivity.this, ConfirmActivity.this);
		 workPhotoGrid.setAdapter(extraPhotoAdapter);
		 workPhotoGrid.setOnItemClickListener(new PhotoItemClickListener3(this));
	}



	public void initPhotoGrid(){
		photoGrid.setSelector(new ColorDrawable(0));
		photoAdapter = new ConfirmPhotoAdapter(ConfirmActivity.this, this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));	
	}




	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.btn_back:
			ConfirmActivity.this.finish();
			break;
		case R.id.degree_layout:
			// Degrees and job titles come from the same public-data endpoint and differ only by
			// classifyCd, here DEGREE and AC_TITLE for titles.
			Map<String, String> map = new HashMap<String, String>();
			map.put("classifyCd", "DEGREE");
			JSONObject degreeObj = new JSONObject(map);
			LoadingDialog.showLoading(this);
			HttpHelper.postRequest(ConfirmActivity.this, "http://api.skinclinic.example/YCYL/app/publicData/selectPublicData",
					"confirm_degree_tag", degreeObj, new EducationDataListener(
							this, this, ResultCallback.successListener, ResultCallback.errorListener));
			break;
			
		case R.id.hospital_layout:
			LoadingDialog.showLoading(this);
	        Map<String, String> hosMap = new HashMap<String, String>();
	        hosMap.put("hospital_name", "");
	        // Asks for the first page of 30 hospitals with an empty name filter.
	        hosMap.put("page", "1");
	        hosMap.put("pageSize", "30");
			JSONObject hospitalObj = new JSONObject(hosMap);
			HttpHelper.postRequest(ConfirmActivity.this, "http://api.skinclinic.example/YCYL/app/hospital/selectAllHospital",
					"hospital_tag", hospitalObj, new HospitalDataListener(this,
							this, ResultCallback.successListener, ResultCallback.errorListener));
			break;
			
		case R.id.office_layout:
			// "请选择" is the placeholder text, so an office list is only requested after a real
			// hospital name is shown.
			String hosName = hospitalText.getText().toString();
			if(!TextUtils.isEmpty(hosName)&&!"请选择".equals(hosName)){
			    // The id is found in the local hospital table by the displayed name, so the name
			    // must match a stored row.
			    hospitalId = hospitalDao.getHospitalInfo(hosName).getId();
			    LoadingDialog.showLoading(this);
		        Map<String, String> officeMap = new HashMap<String, String>();
		        Logger.logErrorWithTag(className, "hosId"+hospitalId);
		        officeMap.put("hospitalId", hospitalId);
		        officeMap.put("page", "-1");
		        officeMap.put("pageSize", "-1");
		        JSONObject officeObj = new JSONObject(officeMap);
			HttpHelper.postRequest(ConfirmActivity.this, "http://api.skinclinic.example/YCYL/app/hospital/selectOffice",
					"confirm_office_tag", officeObj, new ConfirmOfficeListener(
							this, this, ResultCallback.successListener, ResultCallback.errorListener));
			break;
			}else{
				ToastUtils.showToast(ConfirmActivity.this, "请先选择医院");
			}
			break;
		case R.id.work_layout:
				LoadingDialog.showLoading(this);
				StringBuffer sb = new StringBuffer();
				
				Map<String, String> workMap = new HashMap<String, String>();
				workMap.put("classifyCd", "AC_TITLE");
				JSONObject workObj = new JSONObject(workMap);
				
				HttpHelper.postRequest(ConfirmActivity.this, "http://api.skinclinic.example/YCYL/app/publicData/selectPublicData",
						"confirm_work_tag", workObj, new ConfirmWorkListener(
								this, this, ResultCallback.successListener, ResultCallback.errorListener));
			
			break;
			
		case R.id.start_work_layout:
			showDatePicker(startDateText); 
			break;
			
		case R.id.disease_layout:
			LoadingDialog.showLoading(this);
			
			// The specialty list request sends no body.
			HttpHelper.postRequest(ConfirmActivity.this, "http://api.skinclinic.example/YCYL/app/disease/selectDocDisease",
					"confirm_desease_tag", null, new ConfirmDiseaseListener(
							this, this, ResultCallback.successListener, ResultCallback.errorListener));
			break;
		case R.id.add_photo_btn: 
	        	
	        	//选择图片 
	                if (PrefsHelper.getInt2(ConfirmActivity.this, "sn_rests") == 0) {//剩余可选数量为0时提示已达上限
	                    ToastUtils.showToast(this, "最多只能选择4张图片");
	                } else {
	                	PrefsHelper.putInt(ConfirmActivity.this, "count", 1);
	                    photoPopup = new ConfirmPickPopup(this, this, photoGrid);
	                }
	        	
	        	   
	        	break;
	        case R.id.add_extra_photo_btn:
	        	if (PrefsHelper.getInt2(ConfirmActivity.this, "wk_rests") == 0) {//剩余可选数量为0时提示已达上限
                  ToastUtils.showToast(this, "最多只能选择4张图片");
              } else {
              	PrefsHelper.putInt(ConfirmActivity.this, "count", 2);
              	workPhotoPopup = new ConfirmPickPopup(this, this, workPhotoGrid);
              }
			break;
		case R.id.submit:
			// Checks run in order: name, degree, hospital, office, job title, start date,
			// specialty, profile, resume, photos. The first failure shows a toast and nothing is
			// sent; the bare breaks below leave the whole switch.
			String name = nameEdit.getText().toString().trim();
			if(TextUtils.isEmpty(name)){
				ToastUtils.showToast(ConfirmActivity.this, "姓名不能为空");
			}else{
				String sex;
				if(maleRadio.isChecked()){
					sex = "0"; 
					
				}else{
					sex ="1";
				}
				String degree = degreeText.getText().toString();
				if(TextUtils.isEmpty(degree)||"请选择".equals(degree)){
					ToastUtils.showToast(ConfirmActivity.this, "请选择学历");
				}else{
					
				String hospitalname = hospitalText.getText().toString();// 获取医院名称
					if(TextUtils.isEmpty(hospitalname) || "请选择".equals(hospitalname)){
						ToastUtils.showToast(ConfirmActivity.this, "请选择医院");
					}else{
						String hospitalId = hospitalDao.getHospitalInfo(hospitalname)
								.getId();
						String officename = officeText.getText().toString();
						if(TextUtils.isEmpty(officename) || "请选择".equals(officename)){
							ToastUtils.showToast(ConfirmActivity.this, "请选择科室");
						}else{
							// The office text holds space-separated names; each is mapped to its
							// id and followed by a comma, so two offices with ids 3 and 7 give
							// "3,7,".
							String[] officename_items = Pattern.compile(" ")
									.split(officename);
							StringBuffer officeIds = new StringBuffer();
							for (int i = 0; i < officename_items.length; i++) {
								officeIds.append(officeDao.getOfficeInfo(officename_items[i])
										.getId() +",");
							}
							
							String workname = workText.getText().toString();// 获取职称
							if(TextUtils.isEmpty(workname) || "请选择".equals(workname)){
								ToastUtils.showToast(ConfirmActivity.this, "请选择职称");
								break;
							}
							String item_cd = workDao.getWorkInfo(workname).getItem_cd();
							
							String startwork = startDateText.getText().toString();
							if(TextUtils.isEmpty(startwork) || "请选择".equals(startwork)){
								ToastUtils.showToast(ConfirmActivity.this, "请选择开始工作时间");
								break;
							}
							// Takes characters 0–3 and 5–6, so a date shown as year, separator,
							// month gives six digits, year followed by month; the text must be at
							// least 7 characters long.
							String starttime = startwork.substring(0, 4)+startwork.substring(5, 7);
							
							String disease = diseaseText.getText().toString();
							if(TextUtils.isEmpty(disease) || "请选择".equals(disease)){
								ToastUtils.showToast(ConfirmActivity.this, "请选择擅长");
								break;
							}
							// Specialty names are turned into a comma-terminated id list the same
							// way as offices.
							String[] disease_items = disease.split(" ");
							StringBuffer idsb = new StringBuffer();
							for (int i = 0; i < disease_items.length; i++) {
								idsb.append(diseaseDb.queryByName(disease_items[i]).getId() +",");
							}
							
							if(!TextUtils.isEmpty(disease)){
								idsb.toString();
							}
							String profile = profileEdit.getText().toString().trim();// 个人说明
							
							String resume = resumeEdit.getText().toString().trim();// 简历
							if(TextUtils.isEmpty(profile)){
								ToastUtils.showToast(ConfirmActivity.this, "个人说明不能为空");
							}else{
								if(TextUtils.isEmpty(resume)){
								ToastUtils.showToast(ConfirmActivity.this, "履历不能为空");	
								}else{
									// Each photo group needs at least one picture.
									if(workPhotos.size()==0||photos.size()==0){
										
										ToastUtils.showToast(ConfirmActivity.this, "请上传资格证书和执业证书");
									}else{
									
										LoadingDialog.showLoading(this);
									// Only non-empty values are set, so Gson leaves the rest at
									// whatever Doctor_info holds by default; beginwork is always
									// set.
									Doctor_info d = new Doctor_info();
									if(!TextUtils.isEmpty(item_cd)){
									d.setJob_title(item_cd);
									}
									if(!TextUtils.isEmpty(doctorId)){
									d.setUid(doctorId);
									}
									if(!TextUtils.isEmpty(name)){
									d.setName(name);
									}
									if(!TextUtils.isEmpty(sex)){
									d.setSex(sex);
									}
									if(!TextUtils.isEmpty(hospitalId)){
									d.setHospital_id(hospitalId);
									}
									if(!TextUtils.isEmpty(officeIds.toString())){
									d.setOffice_ids(officeIds.toString());
									}
									d.setBeginwork(starttime);
					
									Gson gson = new Gson();
									String json = gson.toJson(d);
									// The bean is serialized with Gson and reparsed into a
									// JSONObject for HttpHelper; a parse failure is only printed,
									// and the loading dialog shown above stays up.
									try {
										final JSONObject subobj = new JSONObject(json);
										Logger.logErrorWithTag(className, "subobj+"+subobj.toString());
									// Degree, job-title code, specialty ids, profile and resume
									// are not part of the base info; they go to the callback,
									// which matches the arguments submitQualification takes.
									HttpHelper.postRequest(ConfirmActivity.this,
											"http://api.skinclinic.example/YCYL/app/doctor/perfectBaseInfo", "confirm_sub_tag", subobj,
											new PerfectSubmitCallback(this, this,
													ResultCallback.successListener, ResultCallback.errorListener, degree,
													item_cd, idsb, profile, resume));
									} catch (JSONException e) {
									e.printStackTrace();
									}
								
								}}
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
	 * Builds one FileInfo per bitmap: way "android", a name from the current millisecond plus
	 * ".jpg", and the encoded bitmap. Bitmaps from photos become credFiles and those from
	 * workPhotos become proFiles in a QualificationInfo posted with an empty tag.
	 */
	protected void submitQualification(String doctorid, String degree,
			String item_cd, String disease_cd, String profile, String resume) {
		List<FileInfo> filelist = new ArrayList<FileInfo>();
        if(photos!=null&&photos.size()>0){
       	 for (int i = 0; i < photos.size(); i++) {
				FileInfo info = new FileInfo();
				info.setWay("android");
				info.setOld_name(System.currentTimeMillis()+".jpg");
				info.setFile(BitmapUtil.encodeBitmap(photos.get(i)));
				filelist.add(info);	
			}
       
        }
        
        List<FileInfo> annexlist = new ArrayList<FileInfo>();
        if(workPhotos!=null&&workPhotos.size()>0){
         	 for (int i = 0; i < workPhotos.size(); i++) {
  				FileInfo info = new FileInfo();
  				info.setWay("android");
  				info.setOld_name(System.currentTimeMillis()+".jpg");
  				info.setFile(BitmapUtil.encodeBitmap(workPhotos.get(i)));
  				annexlist.add(info);	
  			}
         
          }
		QualificationInfo qinfo = new QualificationInfo();
		
		qinfo.setUid(doctorid);
		qinfo.setJob_title(item_cd);
		qinfo.setEducation(degree);
		qinfo.setSkilled(disease_cd);
		qinfo.setProfile(profile);
		qinfo.setPersonal_achievement(resume);
		qinfo.setCredFiles(filelist);
		qinfo.setProFiles(annexlist);

		Gson gson = new Gson();
		String json = gson.toJson(qinfo);
		try {
			JSONObject qobj = new JSONObject(json);
			Logger.logErrorWithTag(className, "qobj+"+qobj.toString());
	
			
			HttpHelper.postRequest(ConfirmActivity.this, "http://api.skinclinic.example/YCYL/app/doctor/verifyQualification",
					"", qobj, new SubmitResponseListener(this, this,
							ResultCallback.successListener, ResultCallback.errorListener));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}



	private void showDatePicker(TextView textView) {
		DatePickerPopup datePickerPopup = new DatePickerPopup(
				ConfirmActivity.this,textView);
		// The popup writes the chosen date into the given TextView, which submit later parses.
		datePickerPopup.showAtLocation(contentView, Gravity.BOTTOM, -1, -2); 
		
	}

	/**
     * 刷新显示所有照片
     */
    public void refreshPhotos() {
        startPhotoLoad();
    }
    
    /**
     * 开始加载图片数据
     */
    public void startPhotoLoad(){
        // Each refresh starts a new thread running PhotoLoadTask. onResume and each camera result
        // both trigger one.
        Thread loadThread = new Thread(new PhotoLoadTask(this));
        loadThread.start();
    }
	
	/**
	 * 照相进入系统相机
	 */
	public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android的照相机
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);//android.media.action.IMAGE_CAPTURE
        // Request code 1 is the only case onActivityResult handles.
        startActivityForResult(intent, 1);
    }
	

	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1:
        	
            if (resultCode == Activity.RESULT_OK) {
                if (null != data.getExtras()) {
                	// With ACTION_IMAGE_CAPTURE and no output file given, the camera returns a
                	// small bitmap under the "data" extra.
                	Bitmap bt = (Bitmap) data.getExtras().get("data");
                    // The current millisecond names the saved file, and the stored path is that
                    // name plus ".jpg" under FileUtils.baseDir.
                    String filePath = String.valueOf(System.currentTimeMillis());
                    FileUtils.saveBitmap(bt, filePath);
                    String fileName = filePath + ".jpg";
    				String photoPath = FileUtils.baseDir + fileName;// 获取路径
    				// If "count" is neither 1 nor 2, the photo is saved but added to neither list.
    				if(PrefsHelper.getInt2(ConfirmActivity.this, "count")==1){
    					photos.add(bt);
    					photoPaths.add(photoPath);// 添加到list中
    					// For example, a third photo leaves 4 - 3 = 1 slot, and a fourth leaves 0,
    					// which blocks the add button.
    					PrefsHelper.putInt(ConfirmActivity.this, "sn_rests", 4 - photos.size());// 剩余的图片数等于最多的图片数减去列表中有的图片数
    				}else if(PrefsHelper.getInt2(ConfirmActivity.this, "count")==2){
    					workPhotos.add(bt);
    					workPhotoPaths.add(photoPath);// 添加到list中
    					PrefsHelper.putInt(ConfirmActivity.this, "wk_rests", 4 - workPhotos.size());// 剩余的图片数等于最多的图片数减去列表中有的图片数
    				}
    	            refreshPhotos();// 刷新一次			
                }
            }
            break;
      
        }
    }
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Showing popups are dismissed so their windows do not outlive the activity.
		if (photoPopup != null && photoPopup.isShowing()) {
			photoPopup.dismiss();
		}
		if (workPhotoPopup != null && workPhotoPopup.isShowing()) {
			workPhotoPopup.dismiss();
		}
		
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onResume() {
		super.onResume();	
		// Logs how many photos are held in the static PhotoSelection.selectedPhotos list.
		Logger.logErrorWithTag("PublishedActivity", ""+PhotoSelection.selectedPhotos.size());
        // Closes any picker popup left open, for example when coming back from the camera, then
        // reloads the photos.
        if (photoPopup != null && photoPopup.isShowing()) {
            photoPopup.dismiss();
        }
        if (workPhotoPopup != null && workPhotoPopup.isShowing()) {
            workPhotoPopup.dismiss();
        }
        refreshPhotos();
	}

	private String pendingValue = "";

	
}
