/*
 * Drives the news detail page's progress bar from the WebView's loading progress.
 */
package com.raldenex.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 新闻详情的webview监听事件
 * 
 */
class NewsDetailChromeClient extends WebChromeClient {
	NewsDetailActivity activity;
	
	NewsDetailChromeClient(NewsDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * At 100 the bar is hidden. Any lower value shows the bar again if it was hidden and sets its
	 * progress, so a later page load inside the same WebView brings the bar back.
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// 设置webview浏览进度
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		} else {
			if (View.GONE == activity.progressBar.getVisibility()) {
				activity.progressBar.setVisibility(View.VISIBLE);
			}
			activity.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
