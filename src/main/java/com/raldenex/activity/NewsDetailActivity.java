/*
 * Shows one news article in a WebView, taking the title and page address from the intent extras
 * "title" and "h5_url". initViews reads the stored doctor id first, because setupWebView builds
 * the JavaScript object named "jsObj" from it. setupWebView installs SiteWebViewClient and a
 * chrome client built on this activity, turns on JavaScript with UTF-8 as the default encoding,
 * registers jsObj, and then loads the page.
 */
package com.raldenex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldenex.util.PrefsHelper;
import com.raldenex.webview.SiteWebViewClient;
import com.raldenex.webview.WebviewUtils;

/**
 * 热点咨询详情
 */

public class NewsDetailActivity extends BaseOffActivity {
	private String doctorId;
	private ImageButton backButton;
	private TextView titleView;
	private WebView webView;
	private String pageTitle;
	private String h5Url;
	/**
	 * Package-visible, unlike the other views, so that classes built on this activity can reach
	 * it.
	 */
	ProgressBar progressBar;

	private void initViews() {
		doctorId = PrefsHelper.getString2(this, "doctorid");
		backButton = (ImageButton) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webView);

		// Both extras come from the launching intent; if one is missing, getStringExtra returns
		// null.
		pageTitle = getIntent().getStringExtra("title");
		h5Url = getIntent().getStringExtra("h5_url");

		backButton.setVisibility(View.VISIBLE);
		titleView.setText(pageTitle);

		setupWebView();
		setupBackButton();
	}

	private void setupBackButton() {
		backButton.setOnClickListener(new NewsDetailBackListener(this));
	}

	/**
	 * The annotation only silences the lint warning for the setJavaScriptEnabled call below.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		webView.setWebViewClient(new SiteWebViewClient());
		webView.setWebChromeClient(new NewsDetailChromeClient(this));

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");

		webView.addJavascriptInterface(WebviewUtils.getHtmlObject2(doctorId),
				"jsObj");
		// 页面拿得到 jsObj, 只经 https 加载
		webView.loadUrl(h5Url == null ? null : h5Url.replaceFirst("^http://", "https://"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		initViews();

	}

}
