/*
 * Downloads an app update while showing an ongoing notification, then opens the system installer.
 * onStartCommand checks the downloading flag, posts the progress notification and starts a
 * DownloadRunnable thread. That thread writes the shared size and progress fields and calls
 * sendUpdateMessage. Those messages go to a DownloadHandler, which updates the notification and
 * stops the service at 100%. Each update also broadcasts the current progress under the count
 * action.
 */
package com.raldenex.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.app.raldenex.R;
import com.raldenex.util.AppConfig;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadService extends Service{

	int progress = 0;//下载进度
	NotificationManager notificationManager;
	Notification notification;

	private Handler handler = new DownloadHandler(this);

	int totalSize;
	int downloadedSize;
	/**
	 * Set by onStartCommand and cleared in DownloadRunnable's finally block, so it is written from
	 * both the main thread and the download thread.
	 */
	AtomicBoolean downloading = new AtomicBoolean(false);

	/**
	 * Reused for every broadcast; its count extra is overwritten with the latest progress each
	 * time.
	 */
	Intent countIntent = new Intent("android.intent.action.count");
	
	//获取通知图标
	private int getNotificationIcon(){
		int sdkVersion = Build.VERSION.SDK_INT;
		if(sdkVersion < 1){
			return R.drawable.push_small;
		}
		return R.drawable.push_small;
	}

	//显示下载超时通知
	protected void showTimeoutNotification(){
        int icon = getNotificationIcon();
        CharSequence tickerText = "下载超时，请稍后重试！".toString();  
        long when = System.currentTimeMillis();  
        Notification notification = new Notification(icon, tickerText, when);  
        
        // 定义下拉通知栏时要展现的内容信息
        CharSequence contentTitle = "\"扫位\"更新失败";  
        CharSequence contentText = "下载超时，请稍后重试！";  
        // 用上面的属性初始化 Notification 对象
        notification.icon=R.drawable.push_small;
        notification.setLatestEventInfo(this, contentTitle, contentText, null);
        
        // 把 Notification 传递给 NotificationManager 
        notificationManager.notify(0, notification);
	}
	
	/*
	 * 跟新进度条
	 */
	public void sendUpdateMessage(int msgFlag) {
		// Called from the download thread. The broadcast goes out at once, while the handler
		// message is processed later on the handler's thread.
		countIntent.putExtra("count", progress);
		sendBroadcast(countIntent);
		Logger.logDebug("TAG", "服务发送api"+"__" + "sendNotifMsg=" + progress);
		Message msg = new Message();
		msg.what = msgFlag;
		handler.sendMessage(msg);
	}

	//开启 Notification
	@TargetApi(1) 
	protected void showDownloadNotification() {
		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();
		
		notification = new NotificationCompat.Builder(this)
									.setSmallIcon(getNotificationIcon())
									.setTicker("\"皮肤\"下载更新...")
									.setWhen(when)
									.build();
		// 定义自定义的通知的显示
		RemoteViews contentView = new RemoteViews(getPackageName(),R.layout.custom_notification);
		notification.contentView = contentView;
		
		//通知不可清除
        notification.flags = Notification.FLAG_NO_CLEAR;
		notificationManager.notify(0, notification);
		
		countIntent.putExtra("count", progress);
		sendBroadcast(countIntent);
		Logger.logErrorWithTag("初始化的initView方法", "api__sendNotifMsg=" + progress);
	}

	protected void startDownloadThread(){
		DownloadRunnable r = new DownloadRunnable(this);
		new Thread(r).start();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public void onDestroy() {
		notificationManager.cancel(0);
		super.onDestroy();
	}
	
	// 安装apk
	public void installApk(){
		Logger.logDebug("DownloadService","安装目录："+AppConfig.getUpgradeDir(DownloadService.this));
		File apkfile = new File(AppConfig.getUpgradeDir(DownloadService.this), "pifubaodoc.apk");
		Intent i = new Intent();
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setAction(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
		// FLAG_ACTIVITY_NEW_TASK is required because a Service has no activity task to start the
		// installer into.
		startActivity(i);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start request while downloading only shows a toast; the running download is not
		// restarted.
		if(downloading.get()){
			ToastUtils.showToast(this, "更新正在进行中");
		}else{
			downloading.set(true); // 防止连续点击
			showDownloadNotification();
			startDownloadThread();
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
