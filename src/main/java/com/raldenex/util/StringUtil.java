package com.raldenex.util;

import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.bean.RcpInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 字符串、接口地址、文件编码工具类
 */
public class StringUtil {

	/**
	 * 接口地址前缀, the same host as the literal interflow/articlelist address.
	 */
	private static final String apiRoot = "http://api.skin-clinic.example/YCYL/app/";

	/**
	 * 拼接接口地址, e.g. "diagnosisTemplate/list".
	 */
	public static String buildUrl(String path) {
		return apiRoot + path;
	}

	public static String concat(String s1, String s2, String s3, String s4) {
		return new StringBuilder().append(s1).append(s2).append(s3).append(s4).toString();
	}

	/**
	 * null or only blanks counts as empty.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * Digits only, at least one.
	 */
	public static boolean isNumeric(String str) {
		if (isEmpty(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * An address that can be loaded: not empty, and not ending in a missing part ("null" or a bare
	 * "/").
	 */
	public static boolean isValid(String str) {
		return isNotEmpty(str) && !str.endsWith("null") && !str.endsWith("/");
	}

	/**
	 * 读取文件并转为base64字符串; "" when the file cannot be read.
	 */
	public static String encodeFile(String path) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static String encodeFileToBase64(String path) {
		return encodeFile(path);
	}

	/**
	 * 语音开关 (pref voice_state from the server's SWITCH_VOICE): 0 hides the voice part, any other
	 * value (also -1, not yet configured) shows it.
	 */
	public static void applyVoiceState(int state, LinearLayout layout) {
		layout.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
	}

	public static void restoreVoiceState(int state, LinearLayout layout) {
		applyVoiceState(state, layout);
	}

	/**
	 * 去除重复的疾病 (same id), keeping the first of each in order.
	 */
	public static void removeDuplicateDiseases(List<DiseasePtInfo> list) {
		Set<String> ids = new HashSet<String>();
		List<DiseasePtInfo> kept = new ArrayList<DiseasePtInfo>();
		for (DiseasePtInfo info : list) {
			if (ids.add(info.getId())) {
				kept.add(info);
			}
		}
		list.clear();
		list.addAll(kept);
	}

	/**
	 * 去除重复的药品 (same drug id and name), keeping the first of each in order.
	 */
	public static void removeDuplicateRecipes(List<RcpInfo> list) {
		Set<String> keys = new HashSet<String>();
		List<RcpInfo> kept = new ArrayList<RcpInfo>();
		for (RcpInfo info : list) {
			if (keys.add(info.getDrug_id() + "|" + info.getMdName())) {
				kept.add(info);
			}
		}
		list.clear();
		list.addAll(kept);
	}

	public static void removeDuplicateStrings(List<String> list) {
		Set<String> kept = new LinkedHashSet<String>(list);
		list.clear();
		list.addAll(kept);
	}
}
