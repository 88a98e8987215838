/*
 * Keeps a link in this WebView only when it is https on the current page's host; any other link
 * opens in an outside app.
 */
package com.raldenex.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 带 jsObj 接口的页面只在本站的 https 页面之间跳转: 别的链接交给手机的浏览器打开,
 * 别处的页面拿不到 jsObj.
 */
public class SiteWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri target = Uri.parse(url);
		// If the view has no URL yet, String.valueOf gives "null", which has no host, so the link
		// goes outside.
		String host = Uri.parse(String.valueOf(view.getUrl())).getHost();
		if ("https".equals(target.getScheme()) && host != null && host.equals(target.getHost())) {
			return false;
		}
		// Returning true stops the WebView from loading the URL itself.
		view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, target));
		return true;
	}
}
