/*
 * Bridges a WebView and native code. callHtml runs the page's getInfo function with three string
 * arguments. The two factory methods return objects whose JavascriptInterface methods the page can
 * call once they are registered on the WebView.
 */
package com.raldenex.webview;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.raldenex.util.Logger;

public class WebviewUtils {
	public static final String TAG = "WebviewUtils";
	
	public static void callHtml(String c,String city_lon,String city_lat,WebView mWebView) {
        mWebView.loadUrl("javascript: getInfo('"+escapeJs(c)+"','" + escapeJs(city_lon) + "','"+escapeJs(city_lat)+"')");
    }

	// 转义 JS 单引号字符串中的反斜杠和单引号
	private static String escapeJs(String value) {
		// String.valueOf turns null into "null". Backslashes are doubled first so that the
		// backslashes added before quotes are not doubled again; for example, a'b becomes a\'b.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
	}
	
	public static Object getHtmlObject1(final WebView view, final float density) {
        Object insertObj = new Object() {
            private Intent intent;

			@JavascriptInterface
            public void getcityCode(String cityCode) {
				Logger.logError(cityCode+"========================");
            }
			
            @JavascriptInterface
            public int setHeight() {
            	// Returns the view height in dp: 900 px at density 3.0 gives 300.
            	int weight=(int) (view.getHeight() / density);
            	Logger.logErrorWithTag(TAG, "======="+(view.getHeight() / density));
                return weight;
                
            }
        };
        return insertObj;
    }
	
	public static Object getHtmlObject2(final String docuid) {
        Object insertObj = new Object() {
            
            @JavascriptInterface
            public String saveComment() {
                Logger.logError("lllllllllllll++++++================="+"");
                return docuid+",2";
            }
        };
        return insertObj;
    }
}
