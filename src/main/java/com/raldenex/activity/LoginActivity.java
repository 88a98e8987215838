/*
 * Logs a doctor in with a phone number and password. It also leads to the register and
 * forgotten-password screens. onCreate prefills the fields and the remember box from preferences.
 * onResume picks up the push registration id, which login adds to the request. Login checks the
 * input, hashes the password and posts the account with fixed type values. The reply goes to
 * LoginResponseHandler, which gets both the phone and the trimmed password. Back exits the whole
 * app instead of just closing this screen.
 */
package com.raldenex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.raldenex.application.SkinApplication;
import com.raldenex.db.DoctorInfoDao;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.DigestUtil;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.PrefsHelper;
import com.raldenex.widget.CleanableEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseOffActivity implements TextWatcher,
        View.OnClickListener {
    // UI references.
    private CleanableEditText phoneEdit;
    private CleanableEditText passwordEdit;
    private Button loginButton;
    private String phone;
    private String password;
    /**
     * Set inside login and passed to postRequest as the request tag.
     */
    private String loginTag;
    /**
     * These are the preference keys that onCreate reads to prefill the phone, the password and the
     * remember check box.
     */
    String phoneAccountKey = "phone_account";
    String phonePswKey = "phone_psw";
    String rememberPswKey = "isRemberPsw";
    private TextView registerText;
    private TextView forgetPswText;
    private String registrationId;
    private Context context;
    private ImageButton backButton;

    CheckBox rememberCheckBox;

    private TextView titleView;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_login);
        context = this;
        dbHelper = DoctorInfoDao.getInstance(this);
        registerText = (TextView) this.findViewById(R.id.tv_register);
        titleView = (TextView) findViewById(R.id.txt_head_title);
        backButton = (ImageButton) findViewById(R.id.btn_head_back_left);
        phoneEdit = (CleanableEditText) this.findViewById(R.id.login_phone_edit);
        passwordEdit = (CleanableEditText) this
                .findViewById(R.id.login_password_edit);
        forgetPswText = (TextView) this.findViewById(R.id.tv_forget_psw);
        rememberCheckBox = (CheckBox) findViewById(R.id.check_box_remember);
        loginButton = (Button) this.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        titleView.setText("登录");
        backButton.setVisibility(View.INVISIBLE);
        registerText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forgetPswText.setOnClickListener(this);
        // The watcher is added before the stored phone is filled in. An empty stored phone
        // therefore fires onTextChanged and clears the password. The next line then sets the
        // stored password anyway, so it still shows.
        phoneEdit.addTextChangedListener(this);
        phoneEdit.setText(PrefsHelper.getString2(this, phoneAccountKey));
        passwordEdit.setText(PrefsHelper.getString2(this, phonePswKey));
        rememberCheckBox.setChecked(PrefsHelper.getBoolean2(this, rememberPswKey));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit that leaves the phone field empty also wipes the password field.
        if (TextUtils.isEmpty(s.toString())) {
            // 手机号清空时同时清空密码
            passwordEdit.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the forgotten-password screen started in onClick. Result 10 brings back a
        // phone number, which replaces the typed one, and the password field is emptied. A null
        // intent leaves both fields as they are.
        if (requestCode == 1 && resultCode == 10) {
            if (data == null) {
                return;
            }
            phoneEdit.setText(data.getStringExtra("phone"));
            passwordEdit.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_head_back_left:
                finish();
                break;
            case R.id.tv_forget_psw:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, ForgetPswActivity.class);
                // The current phone text goes along, untrimmed, so that screen can start with it.
                intent.putExtra("phone", phoneEdit.getText().toString());
                this.startActivityForResult(intent, 1);
                break;
            case R.id.btn_login:
                phone = phoneEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    phoneEdit.setError("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    passwordEdit.setError("请输入密码");
                } else {
                    // The length is checked after trimming, and both ends are inclusive. Five
                    // characters are rejected, while six and sixteen are accepted.
                    if (password.length() < 6 || password.length() > 16) {
                        passwordEdit.setError("密码应为6到16位字符");
                        return;
                    }
                    login(phone, password);
                }
                break;
            default:
                break;
        }
    }

    private void login(String phone, String password) {
        loginTag = "loginTag_doctor";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("account", phone);
        try {
            // The password is sent as a hex digest. If digesting throws, the map has no passWord
            // entry, but the request is still posted.
            paramsMap.put("passWord", DigestUtil.digestHex(password));
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramsMap.put("type", "1");
        paramsMap.put("userType", "2");
        // The id is read in onResume, which runs before the user can tap login, so it is set by
        // the time this line runs.
        paramsMap.put("registration_id", registrationId);
        JSONObject obj = new JSONObject(paramsMap);
        LoadingDialog.showLoading(this);
        HttpHelper.postRequest(this, "http://api.skin-clinic.example/YCYL/app/clientLogin/login",
                loginTag, obj, new LoginResponseHandler(this, this,
                        ResultCallback.successListener,
                        ResultCallback.errorListener, phone, password));
    }

    @Override
    protected void onResume() {
        super.onResume();
        registrationId = JPushInterface.getRegistrationID(this);
    }

    DoctorInfoDao dbHelper;

    /**
     * Posts the uid with an empty tag, and LoginDoctorInfoHandler handles the reply.
     */
    protected void queryDoctorInfo(String uid) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("uid", uid);
        HttpHelper.postRequest(this,
                "https://api.skin-clinic.example/YCYL/app/doctor/queryBaseInfo", "",
                new JSONObject(paramsMap), new LoginDoctorInfoHandler(this,
                        this, ResultCallback.successListener,
                        ResultCallback.errorListener));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of Back is taken. It ends the app through the application
        // settings, so Back never returns to an earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            SkinApplication.getAppSettings().exitApp();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
