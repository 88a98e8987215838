/*
 * Lets a doctor replace their credential photos, up to four taken with the camera. Two preference
 * values are shared: "sn_rests" holds the free slots, and "count" is set to 1 when this screen
 * opens the photo popup. A camera result is therefore added only if "count" still holds 1. Each
 * time a photo is added or the screen resumes, a background BitmapLoader refreshes the grid.
 * Saving encodes each held bitmap as a string and sends them as credFiles to the qualification
 * endpoint.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.bean.FileInfo;
import com.raldenex.bean.QualificationInfo;
import com.raldenex.pifubao.BitmapUtil;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.photo.PhotoSelection;
import com.raldenex.util.FileUtils;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSnActivity extends BaseOffActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	private ImageButton saveButton;

	private ImageButton addButton;

	GridView gridView;

	/**
	 * bitmaps and paths are filled together, so the same index refers to one photo in both lists.
	 */
	List<Bitmap> bitmaps;
	ArrayList<String> paths;

	ImageGridAdapter adapter;
	private EditSnPopupWindow photoPopup;

	private String doctorId;
	Handler handler = new ImageHandler(this);

	private void initView() {
		backButton = (ImageButton) findViewById(R.id.btn_mine_back);
		titleView = (TextView) findViewById(R.id.tv_mine_headtitle);
		saveButton = (ImageButton) findViewById(R.id.btn_mine_editfinish);

		backButton.setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setBackgroundResource(R.drawable.finish);
		titleView.setText("修改资格证书");

		addButton = (ImageButton) findViewById(R.id.btn_confirm_add);
		gridView = (GridView) findViewById(R.id.gv_confirm_photo);

		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		addButton.setOnClickListener(this);

		initGrid();
	}

	/**
	 * 上传服务器
	 */
	protected void submit() {
		LoadingDialog.showLoading(this);
		List<FileInfo> list = new ArrayList<FileInfo>();
		if(null != bitmaps && bitmaps.size() > 0){
			for(int i=0;i<bitmaps.size();i++){
				FileInfo info = new FileInfo();
				info.setWay("android");
				info.setOld_name(String.valueOf(System.currentTimeMillis()) + ".jpg");
				info.setFile(BitmapUtil.bitmapToString(bitmaps.get(i)));
				
				list.add(info);
			}
		}
		
		QualificationInfo info = new QualificationInfo();
		info.setUid(doctorId);
		info.setCredFiles(list);
		
		Gson parser = new Gson();
		
		JSONObject qobj;
		try {
			qobj = new JSONObject(parser.toJson(info));
			Logger.logErrorWithTag(className, "qobj+" + qobj.toString());
			HttpHelper.postRequest(this, "http://api.service.example/YCYL/app/doctor/verifyQualification", "", qobj, new EditSnCallback(this, this, ResultCallback.successListener, ResultCallback.errorListener));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	public void initGrid() {

		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		adapter = new ImageGridAdapter(this, this);

		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new PhotoItemClickListener2(this));
	}

	/**
	 * Loading happens on a new thread each time it is called, so resume and camera results can
	 * each start one.
	 */
	public void loadPhotos() {
		new Thread(new BitmapLoader(this)).start();
	}

	/**
	 * No output location is given to the camera, so the result carries only the small bitmap in
	 * the "data" extra that onActivityResult reads.
	 */
	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:// 照相
			// -1 is Activity.RESULT_OK. Cancelling the camera leaves both lists unchanged.
			if (resultCode == -1) {
				if (data.getExtras() != null) {
					Bitmap bm = (Bitmap) data.getExtras().get("data");
					String name = String.valueOf(System.currentTimeMillis());
					// 保存到本地
					FileUtils.saveBitmap(bm, name);
					String path = FileUtils.baseDir + name + ".jpg";

					// "count" is also written by other screens, such as EditWkActivity with 2.
					// Checking for 1 makes sure only a capture started here lands in this list.
					if (PrefsHelper.getInt2(this, "count") == 1) {
						bitmaps.add(bm);
						paths.add(path);

						// Free slots are recalculated from the list size. For example, after three
						// photos 4 - 3 = 1, and after the fourth the value is 0, which blocks the
						// add button.
						PrefsHelper.putInt(this, "sn_rests", (4 - bitmaps.size()));
					}

					loadPhotos();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_mine_back:
			finish();
			break;
		case R.id.btn_mine_editfinish:
			submit();
			break;
		case R.id.btn_confirm_add:
			if (PrefsHelper.getInt2(this, "sn_rests") == 0) {
				ToastUtils.showToast(this, "最多只能选择4张图片");
				return;
			}

			PrefsHelper.putInt(this, "count", 1);

			photoPopup = new EditSnPopupWindow(this, this, gridView);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		bitmaps = new ArrayList<Bitmap>();
		paths = new ArrayList<String>();
		doctorId = PrefsHelper.getString2(this, "doctorid");
		// onCreate resets the slot count to 4, because the list starts empty and the stored value
		// may be left over from an earlier visit.
		PrefsHelper.putInt(this, "sn_rests", 4);
		PrefsHelper.putString(this, "whichActivity", "ConfirmActivity");
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.logInfo("PublishedActivity", PhotoSelection.selectedPhotos.size() + "");
		// The popup is dismissed on return, for example from the camera, before the grid reloads.
		if (photoPopup != null && photoPopup.isShowing()) {
			photoPopup.dismiss();
		}
		loadPhotos();
	}

}
