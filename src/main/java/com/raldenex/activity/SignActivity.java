/*
 * Signature capture screen. A SignatureView is placed in a container sized to the full screen
 * width and half that width in height. The clear button wipes the drawing, and the done button
 * encodes the drawn bitmap and posts it with the doctor id to the signature upload endpoint, whose
 * response SaveSignRequest handles.
 */
package com.raldenex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.bean.SignFile;
import com.raldenex.bean.UploadSignInfo;
import com.raldenex.pifubao.BitmapUtil;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SignActivity extends BaseOffActivity implements OnClickListener {

	private ImageButton backButton, uploadButton;
	private TextView titleView;
	private FrameLayout canvasContainer;
	private Button clearButton;
	/**
	 * Display size in pixels, recorded by initSignSize; only the width is used for the layout
	 * here.
	 */
	private int screenHeight;
	private SignatureView signView;
	int screenWidth;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.header_back_ib);
		uploadButton = (ImageButton) findViewById(R.id.addrecord_ib);
		titleView = (TextView) findViewById(R.id.header_title_tv);
		canvasContainer = (FrameLayout) findViewById(R.id.sign_canvas_container);
		clearButton = (Button) findViewById(R.id.sign_clear_btn);
		backButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		titleView.setText("我的签名");
		// The header's add button is reused as the upload button and given a done icon.
		uploadButton.setBackgroundResource(R.drawable.ic_done);

		backButton.setVisibility(View.VISIBLE);
		uploadButton.setVisibility(View.VISIBLE);
		// The container is sized before the SignatureView is created and added to it.
		initSignSize();
		signView = new SignatureView(this, this);
		canvasContainer.addView(signView);
		signView.requestFocus();
	}

	private void uploadSignature(Bitmap bitmap) {
		LoadingDialog.showLoading(this);
		SignFile file = new SignFile();
		// The current time in milliseconds gives each upload its own file name.
		file.setOld_name(System.currentTimeMillis() + ".jpg");
		// The bitmap is stored as text from BitmapUtil.encode so it can travel inside the JSON
		// body.
		file.setFile(BitmapUtil.encode(bitmap));
		Logger.logErrorWithTag(className, "obj..." + file.toString());
		UploadSignInfo info = new UploadSignInfo();
		info.setDoctorId(PrefsHelper.getString2(this, "doctorid"));
		info.setSignFile(file);
		JSONObject obj = null;
		try {
			Gson gson = new Gson();
			// Gson serialises the nested info and file objects, and the result is parsed back into
			// a JSONObject because postRequest takes one.
			obj = new JSONObject(gson.toJson(info));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.logErrorWithTag(className, "obj..." + obj.toString());
		HttpHelper.postRequest(this,
				"http://api.service.example/YCYL/app/doctor/uploadDocSign", "", obj,
				new SaveSignRequest(this, this,
						ResultCallback.successListener,
						ResultCallback.errorListener));
	}

	private void initSignSize() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		this.screenHeight = dm.heightPixels;
		// The cast requires the container's parent to be a LinearLayout; a 1080-pixel-wide screen
		// gives a 1080 by 540 drawing area.
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) canvasContainer.getLayoutParams();
		linearParams.height = this.screenWidth / 2;
		linearParams.width = this.screenWidth;
		canvasContainer.setLayoutParams(linearParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_ib:
			finish();
			break;
		case R.id.sign_clear_btn:
			signView.clear();
			break;
		case R.id.addrecord_ib:
			// Uploads the drawing as it is at the moment of the tap.
			uploadSignature(signView.getBitmap());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_sign_activiy);
		initViews();
	}

}
