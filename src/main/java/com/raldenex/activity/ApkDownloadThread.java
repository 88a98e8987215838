/*
 * Downloads an APK from the given URL on a background thread into a "pifubao" folder on external
 * storage, then hands the file to WelcomeActivity for install. Progress and the final install step
 * are posted to the activity's UI thread as DownloadProgressTask and InstallApkTask, which both
 * reach the activity through this thread's activity field. A malformed URL, a missing file or any
 * other I/O failure ends the run with a toast and a stack trace, and no install is posted.
 */
package com.raldenex.activity;

import android.os.Environment;

import com.raldenex.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class ApkDownloadThread extends Thread {

    final WelcomeActivity activity;
    final String url;

    ApkDownloadThread(WelcomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            URL updateUrl = new URL(url);
            URLConnection conn = updateUrl.openConnection();//连接
            // Only the connect wait is limited, to 5000 ms; reads have no timeout set here.
            conn.setConnectTimeout(5000);
            InputStream inputStream = conn.getInputStream();
            String pifubaoPath = Environment.getExternalStorageDirectory()
                    + "/pifubao";
            File folder = new File(pifubaoPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File apkFile = new File(pifubaoPath, "pifubaodoc.apk");
            // createNewFile just returns false when the file already exists, and the
            // FileOutputStream then truncates it, so an earlier download is overwritten.
            apkFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(apkFile);//就是你要的输出流
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            try {
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                // getContentLength gives -1 when the server sends no length, and then no progress
                // is posted at all.
                int contentLength = conn.getContentLength();
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    if (contentLength > 0) {
                        // Example: 524288 bytes read of 1048576 gives 52428800 / 1048576 = 50,
                        // shown as 50%.
                        int progress = total * 100 / contentLength;
                        activity.runOnUiThread(new DownloadProgressTask(this, progress));
                    }
                }
            } finally {
                // The nested finally closes the input streams even if closing the output stream
                // throws.
                try {
                    fos.close();
                } finally {
                    bis.close();
                    inputStream.close();
                }
            }
            // Posted only after every stream is closed, so the installer sees the complete file.
            activity.runOnUiThread(new InstallApkTask(this, apkFile));
        } catch (MalformedURLException e) {
            ToastUtils.showToast(activity, "更新失败，请稍候重试");
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            ToastUtils.showToast(activity, "更新失败，请稍候重试");
            e.printStackTrace();
        } catch (IOException e) {
            ToastUtils.showToast(activity, "更新失败，请稍候重试");
            e.printStackTrace();
        }
    }
}
