/*
 * Page-load progress handler for the simple web screen. At 100 it hides the progress bar; below
 * that it shows the bar again if hidden and sets its value.
 */
package com.raldenex.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SimpleH5ChromeClient extends WebChromeClient {
	final SimpleH5Activity activity;

	SimpleH5ChromeClient(SimpleH5Activity simpleH5Activity) {
		activity = simpleH5Activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		} else {
			// Shows the bar again when a new load starts after an earlier one finished and hid it.
			if (View.GONE == activity.progressBar.getVisibility()) {
				activity.progressBar.setVisibility(View.VISIBLE);
			}
			activity.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
