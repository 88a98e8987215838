/*
 * Shows the logged-in doctor's profile and lets the user jump to screens that edit each part of
 * it. onCreate reads the doctor id from preferences, clears the photo-upload flag and binds the
 * views. Every onStart then resets a few preference values, starts a background upload if the flag
 * is set, and posts a base-info request whose response goes to a MyRecordInfoResponseListener
 * built with this activity. showDoctorInfo turns a DoctorInfoBase into the header, work fields,
 * two image strips and the signature. Edit clicks read the doctorInfo field and are ignored while
 * it is null. A request-code-2 result sets needRefresh, so leaving through either back path
 * returns result code 10.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.bean.CredFiles;
import com.raldenex.bean.DoctorInfoBase;
import com.raldenex.bean.ProFiles;
import com.raldenex.db.DoctorInfoDao;
import com.raldenex.photo.PhotoSelection;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles clicks for every clickable row and the photo itself through the single onClick switch
 * below.
 */
public class MyREcordActivity extends BaseOffActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageButton backButton;
    private LinearLayout personInfoLayout;
    private LinearLayout workInfoLayout;
    DoctorInfoDao dbHelper;
    private TextView hospitalText;
    private TextView officeText;
    private TextView skilledText;
    private TextView educationText;
    private TextView beginWorkText;
    private LinearLayout profileLayout;
    private TextView profileText;
    private LinearLayout experLayout;
    private TextView achievementText;
    private LinearLayout snLayout;
    private LinearLayout wkLayout;
    private LinearLayout signLayout;
    private ImageView signImage;
    private LinearLayout proFilesLayout;
    private LinearLayout credFilesLayout;
    private TextView nameText;
    CircleImageView ivPhoto;
    private ImageView sexIcon;
    private TextView jobTitleText;
    String doctorId;
    Bitmap bitmap;
    /**
     * Preference key for the pending-upload flag: onCreate sets it to false, resetStateAndLoad
     * reads it and onUploadDone clears it.
     */
    String isUploadKey = "isupload";
    DoctorInfoBase doctorInfo;
    /**
     * Both buffers are built only by showDoctorInfo and stay null until the first display, which
     * is why the work-info click checks them.
     */
    private StringBuffer officesText;
    private StringBuffer skilledsText;

    /**
     * Set only by a request-code-2 result; once true it stays true for the life of the activity.
     */
    private boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_record);
        dbHelper = DoctorInfoDao.getInstance(this);
        doctorId = PrefsHelper.getString2(this, "doctorid");
        // Clearing the flag here means the first onStart after creation never starts an upload,
        // whatever an earlier session left behind.
        PrefsHelper.putBoolean(this, isUploadKey, false);
        bindViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when an edit screen closes, so the profile is fetched again each time
        // this screen becomes visible.
        resetStateAndLoad();
    }

    private void resetStateAndLoad() {
        // These three preference writes happen on every start, before any upload or load begins.
        PrefsHelper.putInt(this, "sn_rests", 1);
        PrefsHelper.putInt(this, "wk_rests", 1);
        PrefsHelper.putString(this, "whichActivity", "MyREcordActivity");
        // An upload starts only when the flag reads true, and uploadPhotos itself still returns
        // early when no photo is selected.
        if (PrefsHelper.getBoolean2(this, isUploadKey)) {
            uploadPhotos();
        }
        loadDoctorInfo();
    }

    @SuppressWarnings("deprecation")
    private void bindViews() {
        backButton = (ImageButton) findViewById(R.id.base_back);
        titleText = (TextView) findViewById(R.id.base_title);
        personInfoLayout = (LinearLayout) findViewById(R.id.layout_person_info);
        ivPhoto = (CircleImageView) findViewById(R.id.iv_doctor_photo);
        nameText = (TextView) findViewById(R.id.tv_doctor_name);
        sexIcon = (ImageView) findViewById(R.id.tv_doctor_sex);
        jobTitleText = (TextView) findViewById(R.id.tv_doctor_job_title);
        workInfoLayout = (LinearLayout) findViewById(R.id.layout_work_info);
        hospitalText = (TextView) findViewById(R.id.tv_hospital_name);
        officeText = (TextView) findViewById(R.id.tv_doctor_office);
        skilledText = (TextView) findViewById(R.id.tv_doctor_skilled);
        educationText = (TextView) findViewById(R.id.tv_doctor_education);
        beginWorkText = (TextView) findViewById(R.id.tv_doctor_beginwork);
        profileLayout = (LinearLayout) findViewById(R.id.layout_person_note);
        profileText = (TextView) findViewById(R.id.tv_doctor_personal_profile);
        experLayout = (LinearLayout) findViewById(R.id.layout_doctor_exper);
        achievementText = (TextView) findViewById(R.id.tv_doctor_exper);
        snLayout = (LinearLayout) findViewById(R.id.layout_my_speciality);
        credFilesLayout = (LinearLayout) findViewById(R.id.layout_certificates);
        wkLayout = (LinearLayout) findViewById(R.id.layout_my_schedule);
        proFilesLayout = (LinearLayout) findViewById(R.id.layout_professional_qualification);

        signLayout = (LinearLayout) findViewById(R.id.my_sign_layout);
        signImage = (ImageView) findViewById(R.id.ib_my_sign);

        backButton.setVisibility(View.VISIBLE);
        titleText.setText("我的档案");
        backButton.setOnClickListener(this);
        personInfoLayout.setOnClickListener(this);
        workInfoLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        experLayout.setOnClickListener(this);
        snLayout.setOnClickListener(this);
        wkLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);

        ivPhoto.setOnClickListener(this);
        //拿到状态根据状态设置签名是否显示
        if (!PrefsHelper.getBoolean2(this, "config_state")) {
            signLayout.setVisibility(View.GONE);
        }
    }

    private void loadDoctorInfo() {
        // The loading dialog is shown before every profile request, including the ones triggered
        // by returning from an edit screen.
        LoadingDialog.showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", doctorId);
        HttpHelper.postRequest(this, "https://api.doctorapp.example/YCYL/app/doctor/queryBaseInfo", "", new JSONObject(map), new MyRecordInfoResponseListener(this, this, ResultCallback.successListener, ResultCallback.errorListener));
    }

    public void uploadPhotos() {
        // PhotoSelection.selectedPhotos is a static list. When it is empty no thread starts and
        // the upload flag is left as it is, so the next onStart checks again.
        if (PhotoSelection.selectedPhotos.size() == 0) {
            return;
        }
        // The upload runs on its own new thread rather than on the UI thread that calls onStart.
        Thread thread = new Thread(new MyRecordLoadPhotoRunnable(this));
        thread.start();
    }

    /**
     * Posts its view update through runOnUiThread, so it can be called from the upload thread.
     */
    protected void onUploadDone(Bitmap bitmapResult) {
        // Clearing both the flag and the shared selection stops the next onStart from uploading
        // the same photos again.
        PrefsHelper.putBoolean(this, isUploadKey, false);
        PhotoSelection.selectedPhotos.clear();
        runOnUiThread(new MyRecordUploadHeadRunnable(this, bitmapResult));
    }

    /**
     * A null argument changes nothing. The value used here is the parameter, which hides the
     * doctorInfo field of the same name.
     */
    protected void showDoctorInfo(DoctorInfoBase doctorInfo) {
        if (doctorInfo != null) {
            nameText.setText(doctorInfo.getName());
            // Sex 0 takes the male icon and the male default image; any other value takes the
            // female ones.
            if (doctorInfo.getSex() == 0) {
                sexIcon.setBackgroundResource(R.drawable.image_male);
                HttpHelper.loadImage("http://api.doctorapp.example/YCYL/" + doctorInfo.getPhotoPath(), ivPhoto, R.drawable.image_man, R.drawable.image_man);
            } else {
                sexIcon.setBackgroundResource(R.drawable.image_female);
                HttpHelper.loadImage("http://api.doctorapp.example/YCYL/" + doctorInfo.getPhotoPath(), ivPhoto, R.drawable.image_woman, R.drawable.image_woman);
            }
            jobTitleText.setText(doctorInfo.getJobTitleName());
            hospitalText.setText("医院    " + doctorInfo.getHospitalName());
            // 科室
            officesText = new StringBuffer();
            if (doctorInfo.getOffices() != null) {
                for (int i = 0; i < doctorInfo.getOffices().size(); i++) {
                    officesText.append(doctorInfo.getOffices().get(i).getOfficeName() + " ");
                }
            }
            officeText.setText("科室    " + officesText);
            // 特长
            skilledsText = new StringBuffer();
            if (doctorInfo.getSkilleds() != null) {
                for (int i = 0; i < doctorInfo.getSkilleds().size(); i++) {
                    skilledsText.append(doctorInfo.getSkilleds().get(i).getName() + " ");
                }
            }
            skilledText.setText("擅长    " + skilledsText);
            educationText.setText("最高学历  " + doctorInfo.getEducation());
            // A non-empty value must hold at least six characters, year then month: "201503" shows
            // year 2015 and month 03.
            if (!TextUtils.isEmpty(doctorInfo.getBeginwork())) {
                beginWorkText.setText("开始工作  " + doctorInfo.getBeginwork().substring(0, 4) + "年" + doctorInfo.getBeginwork().substring(4, 6) + "月");
            } else {
                beginWorkText.setText("开始工作 ");
            }
            profileText.setText(doctorInfo.getProfile());
            achievementText.setText(doctorInfo.getPersonalAchievement());

            showCredFiles(doctorInfo.getCredFiles());

            showProFiles(doctorInfo.getProFiles());

            // The ishavesign preference records whether a signature URL came back, and is written
            // on every display.
            if (!TextUtils.isEmpty(doctorInfo.getSignUrl())) {
                HttpHelper.loadImage("http://api.doctorapp.example/YCYL/" + doctorInfo.getSignUrl(), signImage, 0, 0);

                PrefsHelper.putBoolean(this, "ishavesign", true);
            } else {
                PrefsHelper.putBoolean(this, "ishavesign", false);
            }
        }
    }

    /**
     * Clearing the strip first keeps repeated loads on each onStart from stacking duplicate
     * images.
     */
    private void showProFiles(List<ProFiles> proFiles) {
        proFilesLayout.removeAllViews();
        final ArrayList<String> infos = new ArrayList<String>();
        List<ImageView> mImages = new ArrayList<ImageView>();
        if (proFiles != null) {
            for (int i = 0; i < proFiles.size(); i++) {
                ImageView image = new ImageView(this);
                // Each image is 415 by 300 pixels with 30 pixels of right padding, and FIT_XY
                // stretches it to fill that box.
                android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(415, 300);
                image.setLayoutParams(params);
                image.setPadding(0, 0, 30, 0);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                HttpHelper.loadImage("http://api.doctorapp.example/YCYL/" + proFiles.get(i).getPath(), image, 0, 0);
                infos.add("http://api.doctorapp.example/YCYL/" + proFiles.get(i).getPath());

                mImages.add(image);
                // Every listener gets the same infos list, which keeps growing through the loop.
                // By the time a click happens, each listener sees the full URL list plus its own
                // index i.
                image.setOnClickListener(new MyRecordPicClickListener(MyREcordActivity.this, i, infos));
                proFilesLayout.addView(image);
            }
        }
    }

    /**
     * Built the same way as the qualification strip, but its click listener uses a different
     * listener class.
     */
    private void showCredFiles(List<CredFiles> credFiles) {
        credFilesLayout.removeAllViews();
        final ArrayList<String> infos = new ArrayList<String>();
        List<ImageView> mImages = new ArrayList<ImageView>();
        if (credFiles != null) {
            for (int i = 0; i < credFiles.size(); i++) {
                ImageView image = new ImageView(this);
                android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(415, 300);
                image.setLayoutParams(params);
                image.setPadding(0, 0, 30, 0);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                HttpHelper.loadImage("http://api.doctorapp.example/YCYL/" + credFiles.get(i).getPath(), image, 0, 0);
                infos.add("http://api.doctorapp.example/YCYL/" + credFiles.get(i).getPath());
                mImages.add(image);
                image.setOnClickListener(new MyRecordPicAltClickListener(MyREcordActivity.this, i, infos));
                credFilesLayout.addView(image);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            default:
                break;
            // Request code 1 comes from openCamera. The result is handled on a new thread only
            // when the camera reports RESULT_OK and the intent carries extras.
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data.getExtras() != null) {
                        Thread thread = new Thread(new MyRecordCameraResultRunnable(this, data));
                        thread.start();
                    }
                }
                break;
            // Request code 2 comes from the personal-info editor and sets the flag whatever the
            // result code is.
            case 2:
                // 个人信息已编辑，返回时通知上一界面刷新
                needRefresh = true;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Setting result 10 before the default key handling finishes the activity gives the same
        // outcome as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && needRefresh) {
            setResult(10);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 1 routes the captured picture to case 1 of onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_doctor_photo:
                // The popup is anchored to the activity's root content view.
                View pop = findViewById(android.R.id.content);
                new MyRecordPhotoPopupWindow(MyREcordActivity.this, this, pop);
                break;
            case R.id.base_back:
                if (needRefresh) {
                    setResult(10);
                }
                finish();
                break;
            case R.id.layout_person_info:
                // Edit entries do nothing until the doctorInfo field is set.
                if (doctorInfo == null) {
                    break;
                }
                Intent intent = new Intent(MyREcordActivity.this, EditPerInfoActivity.class);
                intent.putExtra("name", doctorInfo.getName());

                // Sex is passed as a string, for example "0".
                intent.putExtra("sex", String.valueOf(doctorInfo.getSex()));
                intent.putExtra("work", doctorInfo.getJobTitleName());
                // Request code 2 is what makes onActivityResult set needRefresh. The other editors
                // use startActivity and rely on the reload in onStart.
                startActivityForResult(intent, 2);
                break;
            case R.id.layout_work_info:
                if (doctorInfo == null || officesText == null || skilledsText == null) {
                    break;
                }
                Intent intent2 = new Intent(MyREcordActivity.this, EditWorkInfoActivity.class);
                intent2.putExtra("hos", doctorInfo.getHospitalName());
                intent2.putExtra("office", officesText.toString());
                intent2.putExtra("dis", skilledsText.toString());
                intent2.putExtra("degree", doctorInfo.getEducation());
                if (TextUtils.isEmpty(doctorInfo.getBeginwork())) {
                    intent2.putExtra("time", "");
                } else {
                    // The same six-character rule applies here, and "201503" becomes "2015-03".
                    intent2.putExtra("time", doctorInfo.getBeginwork().substring(0, 4) + "-" + doctorInfo.getBeginwork().substring(4, 6));
                }
                startActivity(intent2);
                break;
            case R.id.layout_person_note:
                if (doctorInfo == null) {
                    break;
                }
                Intent intent3 = new Intent(MyREcordActivity.this, EditPerNoteActivity.class);
                intent3.putExtra("per", doctorInfo.getProfile());
                startActivity(intent3);
                break;
            case R.id.layout_doctor_exper:
                if (doctorInfo == null) {
                    break;
                }
                Intent intent4 = new Intent(MyREcordActivity.this, EditExperActivity.class);
                intent4.putExtra("exper", doctorInfo.getPersonalAchievement());
                startActivity(intent4);
                break;
            case R.id.layout_my_speciality:
                startActivity(new Intent(MyREcordActivity.this, EditSnActivity.class));
                break;
            case R.id.layout_my_schedule:
                startActivity(new Intent(MyREcordActivity.this, EditWkActivity.class));
                break;
            case R.id.my_sign_layout:
                ActivityNavigator.startActivity(MyREcordActivity.this, SignActivity.class);
                break;
            default:
                break;
        }
    }

}
