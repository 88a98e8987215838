/*
 * Opens a web page in a WebView, taking the header title and the page address from the intent
 * extras "title" and "loadurl". JavaScript is on, caching is off, and the back button is handled
 * by a separate listener class that receives this activity.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleH5Activity extends BaseOffActivity {

	private TextView titleView;
	private ImageButton backButton;
	private String pageTitle, pageUrl;
	private WebView webView;
	ProgressBar progressBar;

	private void initViews() {
		// Both extras are read before any view is set up; the title goes straight into the header.
		pageTitle = getIntent().getStringExtra("title");
		pageUrl = getIntent().getStringExtra("loadurl");
		titleView = (TextView) findViewById(R.id.header_title_tv);
		backButton = (ImageButton) findViewById(R.id.header_back_ib);
		progressBar = (ProgressBar) findViewById(R.id.h5_progressbar);
		webView = (WebView) findViewById(R.id.nomal_h5_webview);
		titleView.setText(pageTitle);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new SimpleH5CloseListener(this));
		initWebView();
	}

	private void initWebView() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		// LOAD_NO_CACHE fetches every load from the network rather than from the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Setting a plain WebViewClient keeps links loading inside this WebView instead of opening
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new SimpleH5ChromeClient(this));
		webView.loadUrl(pageUrl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_h5);
		initViews();
	}

}
