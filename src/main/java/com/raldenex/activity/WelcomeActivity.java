/*
 * Splash screen that, on creation, asks the server for version info and client config and logs a
 * device fingerprint. handleVersionInfo turns a version reply into an optional update, a forced
 * update, or a move on to GuideRedirectTask after 1.5 seconds. downloadApk shows the progress UI
 * and starts ApkDownloadThread. installApk hands a file to the system installer only when its
 * package name and signatures match the running app. The back key is swallowed on this screen.
 */
package com.raldenex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.raldenex.bean.VersionInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.ActivityUtil;
import com.raldenex.util.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WelcomeActivity extends BaseOffActivity {
	ProgressBar progressBar;
	TextView progressText;
	/**
	 * Main-thread handler, used here only to delay the hand-off to GuideRedirectTask.
	 */
	private Handler handler = new Handler();

	/**
	 * Builds a JSON string with "mac" and "device_id". device_id comes from the telephony id when
	 * READ_PHONE_STATE is granted, falls back to the MAC address, then to ANDROID_ID if still
	 * empty. Any exception is printed and null is returned.
	 */
	public static String getDeviceInfo(Context context) {
		try {
			org.json.JSONObject json = new org.json.JSONObject();
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = null;
			if (checkPermission2(context, android.Manifest.permission.READ_PHONE_STATE)) {
				device_id = tm.getDeviceId();
			}
			String mac = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
					.getMacAddress();

			json.put("mac", mac);
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}
			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.welcome_downloader);
		progressText = (TextView) findViewById(R.id.welcome_downloader_tip);

		// Both requests are sent back to back without waiting, so their replies may arrive in
		// either order.
		requestUpgrade();
		requestConfig();
		Logger.logErrorWithTag(className, getDeviceInfo(this));
	}

	void handleVersionInfo(VersionInfo info) {
		if (info != null) {
			com.raldenex.util.AppConfig.apkUrl = info.getFileUrl();
			// renovate 2 offers a skippable update, 1 forces one, and any other value enters after
			// the delay. A null info does nothing, so the screen stays put.
			if (info.renovate == 2) {
				showUpdateDialog(info);
			} else if (info.renovate == 1) {
				Logger.logInfo("VersionCode", info.renovate + "");
				showForceUpdateDialog(info);
			} else {
				enterDelayed();
			}
		}
	}

	/**
	 * Accepts an archive only if it parses, carries at least one signature, has this app's package
	 * name, and has exactly the installed package's signature array. If the installed package is
	 * not found, the result is false.
	 */
	private boolean isSignedLikeInstalledApp(File file) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * A rejected file is not installed, and the app proceeds as if no update were needed. On
	 * success the installer is launched and this screen finishes.
	 */
	void installApk(File file) {
		if (!isSignedLikeInstalledApp(file)) {
			enterDelayed();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		startActivity(intent);
		finish();
	}

	/**
	 * From API 23 the runtime permission state is checked through ContextCompat; earlier versions
	 * ask PackageManager for the install-time grant.
	 */
	@SuppressLint("NewApi")
	public static boolean checkPermission2(Context context, String permission) {
		if (Build.VERSION.SDK_INT >= 23) {
			return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
		} else {
			PackageManager pm = context.getPackageManager();
			return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
		}
	}

	/**
	 * Sends the version name and client type 1 to the config endpoint; QueryConfigCallback handles
	 * the reply.
	 */
	private void requestConfig() {
		String url = "http://api.clinic.example/YCYL/app/config/queryconfig";
		Map<String, String> map = new HashMap<String, String>();
		map.put("version", ActivityUtil.getVersionName(this));
		map.put("clienttype", "1");
		JSONObject jsonObject = new JSONObject(map);
		QueryConfigCallback callback = new QueryConfigCallback(this, this, ResultCallback.successListener,
				ResultCallback.errorListener);
		HttpHelper.postRequest(this, url, "", jsonObject, callback);

	}

	/**
	 * Forced update: a single button and not cancelable, so the dialog stays until
	 * UpdateConfirmListener acts.
	 */
	private void showForceUpdateDialog(VersionInfo info) {
		new AlertDialog.Builder(this).setTitle("有新版本")
				.setMessage("发现了一个新版本 " + info.getVersion() + ",建议立即更新")
				.setPositiveButton("立即更新", new UpdateConfirmListener(this, info)).setCancelable(false).show();
	}

	private void requestUpgrade() {
		String url = "http://api.clinic.example/YCYL/app/version/upgrade";
		Map<String, String> map = new HashMap<String, String>();
		map.put("appType", "1");
		map.put("userType", "2");
		map.put("currentVersion", ActivityUtil.getVersionName(this));
		JSONObject jsonObject = new JSONObject(map);
		Log.e("parmas", jsonObject.toString());
		VersionCheckCallback callback = new VersionCheckCallback(this, this, ResultCallback.successListener,
				ResultCallback.errorListener);
		HttpHelper.postRequest(this, url, "", jsonObject, callback);
	}

	/**
	 * Optional update: UpdateDownloadListener runs on accept and RetryCancelListener on decline.
	 * Back and outside taps cannot dismiss it.
	 */
	private void showUpdateDialog(VersionInfo info) {
		new AlertDialog.Builder(this).setTitle("有新版本")
				.setMessage("发现了一个新版本 " + info.getVersion() + ",建议立即更新")
				.setPositiveButton("立即更新", new UpdateDownloadListener(this, info))
				.setNegativeButton("暂不更新", new RetryCancelListener(this)).setCancelable(false).show();
	}

	final void enterDelayed() {
		handler.postDelayed(new GuideRedirectTask(this), 1500);
	}

	/**
	 * Resets the progress UI to 0 of 100 before starting the download thread.
	 */
	protected void downloadApk(String url) {
		progressBar.setVisibility(View.VISIBLE);
		progressText.setVisibility(View.VISIBLE);
		progressBar.setMax(100);
		progressText.setText("已完成0%");
		Thread thread = new ApkDownloadThread(this, url);
		thread.start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		initViews();
		com.b.a.a_2.a(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back key presses are consumed, so the splash cannot be dismissed with back.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// JPush
		JPushInterface.onPause(getApplicationContext());
	}

	@Override
	public void onResume() {
		super.onResume();
		// JPush
		JPushInterface.onResume(getApplicationContext());
	}
}
