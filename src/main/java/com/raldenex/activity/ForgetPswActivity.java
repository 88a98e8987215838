/*
 * Resets a password by phone. Tapping get-code checks the number, starts a countdown that first
 * disables the button, and asks the server to text a verification code. Submit then posts that
 * phone with the typed code to the reset endpoint. updateCountdown and enableCodeButton are
 * package-visible and post their runnables with runOnUiThread, so they can be called from a
 * background thread such as the countdown thread.
 */
package com.raldenex.activity;

import static com.raldenex.pifubao.ResultCallback.errorListener;
import static com.raldenex.pifubao.ResultCallback.successListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldenex.bean.UserInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class ForgetPswActivity extends BaseOffActivity implements
		View.OnClickListener {

	/**
	 * Kept so initView can pre-fill the phone field from the "phone" extra.
	 */
	Intent intent;

	EditText phoneEdit;

	private EditText codeEdit;

	private TextView titleText;
	
	private Button submitButton;
	
	TextView getCodeButton;
	
	private ImageButton backButton;

	/**
	 * Set only when get-code is tapped with a valid number; reset uses this stored value, not what
	 * the field shows at submit time.
	 */
	private String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forget_password);

		intent = getIntent();

		initView();
	}

	private void initView() {

		
		titleText = (TextView) findViewById(R.id.top_title);
		backButton = (ImageButton) findViewById(R.id.top_back);
		phoneEdit = (EditText) findViewById(R.id.forget_psw_phone);
		codeEdit = (EditText) findViewById(R.id.forget_psw_code);
		getCodeButton = (TextView) findViewById(R.id.forget_psw_getcode);
		submitButton = (Button) findViewById(R.id.forget_psw_submit);

		titleText.setText("找回密码");
		phoneEdit.setText(intent.getStringExtra("phone"));
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	/**
	 * 更新验证码时间
	 */
	void updateCountdown(int countDown) {
		// runOnUiThread runs the runnable at once on the UI thread, or queues it there from any
		// other thread.
		runOnUiThread(new CountdownTextRunnable(this,countDown));// 根据时间来显示
	}

	private void resetPassword() {
		String code = codeEdit.getText().toString().trim();

		if (TextUtils.isEmpty(code)) {
			ToastUtils.showToast(ForgetPswActivity.this, "请输入验证码");
			return;
		}

		Map<String, String> map = new HashMap<String, String>();

		// phone is still null here if get-code was never tapped with a valid number.
		map.put("mobile", phone);
		// userType "2" matches the value sent with the code request.
		map.put("userType", "2");
		map.put("identifyingCode", code);

		LoadingDialog.showLoading(ForgetPswActivity.this);

		JSONObject jobj = new JSONObject(map);

		HttpHelper.postRequest(ForgetPswActivity.this, "http://api.clinic.example/YCYL/app/clientLogin/resetPwd", "", jobj,
				new ForgetPswListener(ForgetPswActivity.this,
						ForgetPswActivity.this, successListener, errorListener)
				);
	}

	private void startCountdown() {
		// The button is disabled before the countdown thread starts, so a second tap cannot start
		// another countdown.
		disableCodeButton();
		Logger.logDebug(className, "changetotrue");

		CountdownThread countdownThread = new CountdownThread(
				ForgetPswActivity.this);
		countdownThread.start();
	}


	/**
	 * 启用获取验证码的按钮
	 */
	 final void enableCodeButton() {
		// Posts the reset runnable to the UI thread, so the countdown thread can call this method
		// directly.
		runOnUiThread(new ResetCodeButtonRunnable(this));
	}

	/**
	 * 禁用获取验证码的按钮
	 */
	private void disableCodeButton() {
		runOnUiThread(new DisableCodeButtonRunnable(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_psw_getcode:
			phone = phoneEdit.getText().toString().trim();
			// matches() checks the whole string: 11 digits, a leading 1, then 3–9, then nine more
			// digits; a number whose second digit is 2 is rejected.
			if (!TextUtils.isEmpty(phone) && phone.matches("1[3-9][0-9]{9}")) {
				startCountdown();
				UserInfo userInfo = new UserInfo();
				userInfo.setMobile(phone);
				userInfo.setType("1");
				userInfo.setUserType("2");
				JSONObject jobj;
				try {
					jobj = new JSONObject(new Gson().toJson(userInfo));
					Logger.logErrorWithTag(className, "json_code"+jobj.toString());
					// The loading dialog opens only once the JSON body has been built.
					LoadingDialog.showLoading(ForgetPswActivity.this);
					HttpHelper.postRequest(ForgetPswActivity.this, "http://api.clinic.example/YCYL/app/sendSms/identifyingCode", "", jobj,
							new ForgetPswCodeCallback(ForgetPswActivity.this, this, successListener, errorListener)
							);
				} catch (JSONException e) {
					// If the body can't be built, the dialog is closed, but the countdown already
					// started keeps running.
					LoadingDialog.dismissLoading();
					e.printStackTrace();
				}
			} else {
				// setError shows the message inline on the phone field, and no countdown or
				// request starts.
				phoneEdit.setError("请输入正确的手机号");
			}

			break;

		case R.id.forget_psw_submit:
			 resetPassword();
			break;

		case R.id.top_back:
			finish();
			break;

		default:
			break;
		}
	}
}
