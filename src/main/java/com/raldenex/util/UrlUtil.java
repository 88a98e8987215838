/*
 * Builds full API addresses by passing a path to StringUtil.buildUrl.
 */
package com.raldenex.util;

/**
 * 接口地址工具类
 */
public class UrlUtil {

	public static String getApiUrl(String path) {
		return StringUtil.buildUrl(path);
	}
}
