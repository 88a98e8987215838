/*
 * Mirrors a WebView's load progress on HomeFragment2's progress bar.
 */
package com.raldenex.doctor;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
    final HomeFragment2 host;

    WebProgressClient(HomeFragment2 host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar hides; any lower value reshows a hidden bar and sets its level, so a new
        // page load brings it back.
        if (newProgress == 100) {
            host.progressBar.setVisibility(View.GONE);
        } else {
            if (View.GONE == host.progressBar.getVisibility()) {
                host.progressBar.setVisibility(View.VISIBLE);
            }
            host.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
