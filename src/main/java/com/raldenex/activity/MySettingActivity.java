/*
 * Settings screen for the logged-in doctor. It shows the app version and opens feedback, password
 * change, platform connection, and the about and agreement web pages. A confirmation dialog guards
 * logout, with separate listener objects for confirm and cancel. unbindPush posts the doctor id,
 * type "2" and this device's JPush registration id to the unbinding endpoint, and a
 * JpushUnbindHandler receives the response.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.raldenex.db.DoctorInfoDao;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.ActivityUtil;
import com.raldenex.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MySettingActivity extends BaseOffActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageButton backButton;
    private TextView versionText;
    private LinearLayout changePswLayout;
    private LinearLayout connectLayout;
    private LinearLayout agreementLayout;
    private LinearLayout aboutLayout;
    private Button logoutButton;
    DoctorInfoDao dbHelper;
    private String doctorId;
    private LinearLayout feedbackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        dbHelper = DoctorInfoDao.getInstance(this);
        // Read once at creation; unbindPush uses this stored value.
        doctorId = PrefsHelper.getString2(this, "doctorid");
        initViews();
    }

    private void initViews() {
        logoutButton = (Button) findViewById(R.id.btn_logout);
        changePswLayout = (LinearLayout) findViewById(R.id.layout_change_password);
        feedbackLayout = (LinearLayout) findViewById(R.id.layout_feed_back);
        connectLayout = (LinearLayout) findViewById(R.id.layout_connect_platform);
        agreementLayout = (LinearLayout) findViewById(R.id.layout_agreement);
        aboutLayout = (LinearLayout) findViewById(R.id.layout_apt_we);
        versionText = (TextView) findViewById(R.id.tv_version_name);
        backButton = (ImageButton) findViewById(R.id.base_back);
        titleText = (TextView) findViewById(R.id.base_title);

        // Prefixes "v" to the version name that ActivityUtil reads for this context.
        versionText.setText("当前版本v" + ActivityUtil.getVersionName((Context) this));
        backButton.setVisibility(View.VISIBLE);
        titleText.setText("设置");
        logoutButton.setOnClickListener(this);
        changePswLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        connectLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Sends the JPush registration id reported by JPushInterface for this context, together with
     * the doctor id and type "2".
     */
    protected void unbindPush() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", doctorId);
        map.put("type", "2");
        String deviceId = JPushInterface.getRegistrationID(MySettingActivity.this);
        map.put("registration_id", deviceId);
        HttpHelper.postRequest(this, "http://api.doctorapp.example/YCYL/app/jpush/unbinding", "", new JSONObject(map), new JpushUnbindHandler(MySettingActivity.this, this, ResultCallback.successListener, ResultCallback.errorListener));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否退出当前账户?");
                // Confirming hands control to LogoutDialogListener; cancelling goes to
                // CancelDialogListener3.
                builder.setPositiveButton("确定", new LogoutDialogListener(this));
                builder.setNegativeButton("取消", new CancelDialogListener3(this));
                builder.show();

                break;
            case R.id.layout_feed_back://点击跳转到反馈
                ActivityNavigator.startActivity(MySettingActivity.this, FeedBackActivity.class);
                break;
            case R.id.layout_change_password://点击跳转到修改密码
                // Re-reads the doctor id from preferences instead of the stored field, so a login
                // made since onCreate is seen. An empty id sends the user to the login screen
                // instead.
                if (TextUtils.isEmpty(PrefsHelper.getString2(this, "doctorid"))) {
                    ActivityNavigator.startActivity(MySettingActivity.this, LoginActivity.class);
                } else {
                    ActivityNavigator.startActivity(MySettingActivity.this, ChangePswActivity.class);
                }
                break;
            case R.id.layout_connect_platform:
                ActivityNavigator.startActivity(MySettingActivity.this, ConnectPerActivity.class);
                break;
            case R.id.layout_apt_we://点击跳转到关于我们
                // The about and agreement entries both open SimpleH5Activity, passing a title and
                // a page URL.
                Intent about = new Intent(MySettingActivity.this, SimpleH5Activity.class);
                about.putExtra("title", "关于我们");
                about.putExtra("loadurl", "http://api.doctorapp.example/YCYL/html/docaboutme.html");
                startActivity(about);
                break;
            case R.id.layout_agreement://点击跳转到用户协议
                Intent agreement = new Intent(MySettingActivity.this, SimpleH5Activity.class);
                agreement.putExtra("title", "用户协议");
                agreement.putExtra("loadurl", "http://api.doctorapp.example/YCYL/html/doctorinpr.html");
                startActivity(agreement);
                break;
            case R.id.base_back:
                finish();
                break;
            default:
                break;
        }
    }
}
