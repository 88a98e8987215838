package com.raldenex.util;

import android.content.Context;
import android.content.SharedPreferences;

/*普通方式存储 以键值对方式存储*/
public class PrefsHelper {
	
 public static String prefsName = "";
 
 /**
  * 把int 类型的值存储到prefs
  * @param context 上下文对象
  * @param key 要存储的值的key
  * @param value 要存储的值
  * @return 是否存储成功
  * */
 public static boolean putInt(Context context, String key, int value) {
  SharedPreferences.Editor editor = context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).edit();
  editor.putInt(key, value);
  return editor.commit();
 }
 
 /**
  * 把long 类型的值存储到prefs
  * @param context 上下文对象
  * @param key 要存储的值的key
  * @param value 要存储的值
  * @return 是否存储成功
  * */
 public static boolean putLong(Context context, String key, long value) {
  SharedPreferences.Editor editor = context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).edit();
  editor.putLong(key, value);
  return editor.commit();
 }
 
 /**
  * 把String 类型的值存储到prefs
  * @param context 上下文对象
  * @param key 要存储的值的key
  * @param value 要存储的值
  * @return 是否存储成功
  * */
 public static boolean putString(Context context, String key, String value) {
  SharedPreferences.Editor editor = context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).edit();
  editor.putString(key, value);
  return editor.commit();
 }

 /**
  * 把boolean 类型的值存储到prefs
  * @param context 上下文对象
  * @param key 要存储的值的key
  * @param value 要存储的值
  * @return 是否存储成功
  * */
 public static boolean putBoolean(Context context, String key, boolean value) {
  SharedPreferences.Editor editor = context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).edit();
  editor.putBoolean(key, value);
  return editor.commit();
 }

 /**
  * 从prefs中读出int类型值
  * @param context 上下文对象
  * @param key 要读取的值的key
  * @return 读出的值,不存在时返回-1
  * */
 public static int getInt2(Context context, String key) {
  return getIntWithDefault(context, key, -1);
 }
 
 /**
  * 从prefs中读出int类型值
  * @param context 上下文对象
  * @param key 要读取的值的key
  * @param defaultValue 默认的返回值
  * @return 读出的值,不存在时返回默认值
  * */
 public static int getIntWithDefault(Context context, String key, int defaultValue) {
  return context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).getInt(key, defaultValue);
 }
 
 /**
  * 从prefs中读出long类型值
  * @param context 上下文对象
  * @param key 要读取的值的key
  * @param defaultValue 默认的返回值
  * @return 读出的值,不存在时返回默认值
  * */
 public static long getLongWithDefault(Context context, String key, long defaultValue) {
  return context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).getLong(key, defaultValue);
 }
 
 /**
  * 从prefs中读出String类型值
  * @param context 上下文对象
  * @param key 要读取的值的key
  * @param defaultValue 默认的返回值
  * @return 读出的值,不存在时返回默认值
  * */
 public static String getStringWithDefault(Context context, String key, String defaultValue) {
  return context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
 }
 
 /**
  * 从prefs中读出boolean类型值
  * @param context 上下文对象
  * @param key 要读取的值的key
  * @param defaultValue 默认的返回值
  * @return 读出的值,不存在时返回默认值
  * */
 public static boolean getBooleanWithDefault(Context context, String key, boolean defaultValue) {
  return context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
 }
 
 /**
  * 从prefs中读出long类型值
  * @param context 上下文对象
  * @param key 要读取的值的key
  * @return 读出的值,不存在时返回-1
  * */
 public static long getLong2(Context context, String key) {
  return getLongWithDefault(context, key, -1);
 }
 
 /**
  * 从prefs中读出String类型值
  * @param context 上下文对象
  * @param key 要读取的值的key
  * @return 读出的值,不存在时返回null值
  * */
 public static String getString2(Context context, String key) {
  return getStringWithDefault(context, key, null);
 }
 
 /**
  * 从prefs中读出boolean类型值
  * @param context 上下文对象
  * @param key 要读取的值的key
  * @return 读出的值,不存在时返回false
  * */
 public static boolean getBoolean2(Context context, String key) {
  return getBooleanWithDefault(context, key, false);
 }
}
