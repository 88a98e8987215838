/*
 * Handles sign-up by mobile number: asks the server for an SMS code, then posts the registration.
 * The code button is disabled at once, and a background countdown thread updates its text through
 * the UI thread until it is reset. The register request runs only after the phone, code, password
 * and agreement checks all pass. The password is sent as a hex digest, and the user type is always
 * "2".
 */
package com.raldenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.bean.UserInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.DigestUtil;
import com.raldenex.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseOffActivity implements View.OnClickListener {
	private TextView titleView;
	private ImageButton backButton;
	private Button registerButton;

	private CheckBox agreeBox;
	private TextView agreementView;

	private EditText phoneEdit, codeEdit, passwordEdit;
	TextView codeButton;
	private String registerTag;
	private String codeTag;
	private String phone;
	private String code;
	private String password;

	private void disableCodeButton() {
		// Posted to the UI thread so the method is safe to call from any thread.
		runOnUiThread(new DisableCodeButtonRunnable2(this));
	}

	/**
	 * The button is disabled before the countdown thread starts, so it cannot be tapped twice
	 * while the count runs.
	 */
	private void startCountdown() {
		disableCodeButton();
		Logger.logDebug(className, "changetotrue");
		new CountdownThread2(this).start();

	}

	/**
	 * Called with each count value; runOnUiThread lets a background thread update the button text.
	 */
	void updateCountdown(int count) {
		runOnUiThread(new CountdownTextRunnable2(this, count));

	}

	private void register(UserInfo userInfo) {
		registerTag = "register_doctor";
		try {
			// Gson turns the UserInfo into a JSON string, which is then parsed into the JSONObject
			// body. If that fails, the exception is printed and no request is sent.
			JSONObject jsonObject = new JSONObject(new Gson()
					.toJson(userInfo));
			// the request body holds the password hash and the SMS code, so it is not logged
			Logger.logErrorWithTag(className, "jsonregister");
			LoadingDialog.showLoading(RegisterActivity.this);
			HttpHelper.postRequest(RegisterActivity.this,
					"http://api.clinic.example/YCYL/app/reg/phone",
					registerTag,
					jsonObject,
					new RegisterLoginCallback(RegisterActivity.this, this,
							ResultCallback.successListener, ResultCallback.errorListener));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like the other button updates, this goes through runOnUiThread.
	 */
	final void resetCodeButton() {
		runOnUiThread(new ResetCodeButtonRunnable2(this));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back:
			finish();
			break;
		case R.id.register_registerbutton:
			phone = phoneEdit.getText().toString().trim();
			code = codeEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			// The checks run in order and only the first failure is reported. The phone must be
			// exactly 11 digits starting with 1, so "12345678901" passes and "2234567890" fails.
			if (TextUtils.isEmpty(phone)
					|| !phone.matches("^((1[0-9]))\\d{9}$")) {
				phoneEdit.setError("请输入正确手机号");
			} else if (TextUtils.isEmpty(code)) {
				codeEdit.setError("请输入验证码");
			} else if (TextUtils.isEmpty(password)) {
				passwordEdit.setError("请输入密码");
			} else if (password.length() < 6 || password.length() > 16) {
				passwordEdit.setError("密码长度应为6到16位");
			} else if (!agreeBox.isChecked()) {
				ToastUtils.showToast(RegisterActivity.this, "请同意医生协议");
			} else {
				UserInfo userInfo = new UserInfo();
				userInfo.setMobile(phone);
				try {
					userInfo.setPassword(DigestUtil.digestHex(password));
				} catch (Exception e) {
					e.printStackTrace();
				}
				userInfo.setCode(code);
				// Registration type "2"; the code request below uses type "0" with userType "2".
				userInfo.setType("2");
				register(userInfo);
			}
			break;
		case R.id.register_getcode:
			phone = phoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phone)
					|| !phone.matches("1[3-9][0-9]{9}")) {
				phoneEdit.setError("请输入正确的手机号");
			} else {
				// The countdown starts before the request is built, so the button stays disabled
				// even if building the JSON fails.
				startCountdown();
				UserInfo userInfo1 = new UserInfo();
				userInfo1.setMobile(phone);
				userInfo1.setType("0");
				userInfo1.setUserType("2");

				try {
					JSONObject jsonObject = new JSONObject(new Gson()
							.toJson(userInfo1));
					Logger.logErrorWithTag(className, "json_code" + jsonObject.toString());
					codeTag = "rgs_gaincode";
					HttpHelper.postRequest(
							RegisterActivity.this,
							"http://api.clinic.example/YCYL/app/sendSms/identifyingCode",
							codeTag,
							jsonObject,
							new RegisterCodeCallback(RegisterActivity.this,
									this, ResultCallback.successListener, ResultCallback.errorListener));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.agreement_view:
			Intent intent = new Intent(RegisterActivity.this,
					SimpleH5Activity.class);
			// SimpleH5Activity reads the "title" and "loadurl" extras to show the agreement page.
			intent.putExtra("title", "用户协议");
			intent.putExtra("loadurl", "http://api.clinic.example/YCYL/html/doctorinpr.html");
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		titleView = (TextView) findViewById(R.id.top_title);
		backButton = (ImageButton) findViewById(R.id.top_back);
		registerButton = (Button) findViewById(R.id.register_registerbutton);

		phoneEdit = (EditText) findViewById(R.id.register_phone);
		codeEdit = (EditText) findViewById(R.id.register_code);
		codeButton = (TextView) findViewById(R.id.register_getcode);
		passwordEdit = (EditText) findViewById(R.id.register_password);
		agreementView = (TextView) findViewById(R.id.agreement_view);
		agreeBox = (CheckBox) findViewById(R.id.agree_box);

		titleView.setText("注册新用户");
		backButton.setVisibility(View.VISIBLE);
		// Starts unchecked, so registration is blocked until the user ticks the agreement.
		agreeBox.setChecked(false);
		agreementView.setText(Html
				.fromHtml("同意<font color='#6acfc9'><b>皮肤病医院医生相关协议</b></font>"));
		backButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		agreementView.setOnClickListener(this);
	}
}
