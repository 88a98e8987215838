/*
 * Applies download progress to the service's notification on the thread whose looper the handler
 * was created on. Message code 0 shows 0%, 1 redraws the bar and percentage from service.progress
 * and stops the service at 100, and 2 shows the timeout notification.
 */
package com.raldenex.service;

import android.os.Handler;
import android.os.Message;

import com.app.raldenex.R;

class DownloadHandler extends Handler {
	final DownloadService service;

    DownloadHandler(DownloadService downloadService)
    {
        super();
        service = downloadService;
    }

    @Override
    public void handleMessage(Message message)
    {
        Thread.currentThread();
        // Thread.interrupted clears the interrupt flag as it tests it, so a pending interrupt
        // causes this one message to be skipped.
        if(!Thread.interrupted())
            switch(message.what)
            {
            default:
                break;

            case 0:
                service.notification.contentView.setTextViewText(R.id.rate,"0%");
                service.notification.contentView.setProgressBar(R.id.progress,100,service.progress, false);
                service.notificationManager.notify(0,service.notification);
                break;

            case 1:
                service.notification.contentView.setProgressBar(R.id.progress,100,service.progress, false);
                service.notification.contentView.setTextViewText(R.id.rate,"" + service.progress+"%");
                service.notificationManager.notify(0,service.notification);
                // At 100 the progress notification is cancelled and the service stops itself.
                if(service.progress == 100)
                {
                    service.notification.tickerText = "\"皮肤宝\"下载完成";
                    service.notificationManager.cancel(0);
                    service.stopSelf();
                }
                break;

            case 2:
            	service.showTimeoutNotification();
                break;
            }
        super.handleMessage(message);
    }
}
