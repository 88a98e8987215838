/*
 * Static helpers for the current date, durations, date comparison, week bounds and age. The
 * parsing helpers fall back to the current time when a string fails to parse, because the Calendar
 * they read starts at now and the parse error is only printed.
 */
package com.raldenex.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	
	/**返回当前的年份*/
	public static int currentYear(){
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
	}
	
	/**返回当前时间的毫秒数*/
	public static long currentTimeMillis(){
		return System.currentTimeMillis();
	}
	
	/**格式化计时，返回 00:00 格式时间**/
	public static String formatDuration(String durationStr) {
		// Digits are split by position, not divided by 60: "145" becomes "00:01:45" and the final
		// cut to five characters returns "00:01", so the result is hours and minutes. Strings
		// longer than six characters skip the switch and keep their first five characters; null or
		// empty input is returned unchanged.
		if (!TextUtils.isEmpty(durationStr)) {
			switch (durationStr.length()) {
			case 1:// 1s, 时间为 00:00:0t
				durationStr = "00:00:0" + durationStr;
				break;
			case 2:// 10s, 20s, 时间为 00:00:ts
				durationStr = "00:00:" + durationStr.substring(0, 2);
				break;
			case 3:// 145s, 时间长度为 00:0m:ss
				durationStr = "00:0" + durationStr.substring(0, 1) + ":" + durationStr.substring(1, 3);
				break;
			case 4:// 1450s, 时间长度为00:mm:ss
				durationStr = "00:" + durationStr.substring(0, 2) + ":" + durationStr.substring(2, 4);
				break;
			case 5:// 14450s
				durationStr = "0" + durationStr.substring(0, 1) + ":" + durationStr.substring(1, 3) + ":" + durationStr.substring(3, 5);
				break;
			case 6:// 100000s
				durationStr = durationStr.substring(0, 2) + ":" + durationStr.substring(2, 4) + ":" + durationStr.substring(4, 6);
				break;
			}
			durationStr = durationStr.substring(0, 5);
		}
		return durationStr;
	}
	
	/**返回当前月份（从0开始）*/
	public static int currentMonth(){
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.MONTH);
	}

	/**计算两段时间相差的秒*/
	public static long secondsBetween(long a, long b) {
		// Truncates toward zero: 0 and 2500 ms give 2, and the argument order does not matter.
		return Math.abs(b - a) / 1000;
	}

	/** 
	 * 比较两个日期的前后 
	 * @return date1 > date2 返回正数，相等返回0，否则返回负数
	 * */
	public static int compareDates(String date1, String date2) {
		DateFormat df = new SimpleDateFormat("");
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		// Both parses share one try, so if date1 fails date2 is not parsed and both calendars stay
		// at about the current time. Only the sign of the result should be relied on.
		try {
			c1.setTime(df.parse(date1));
			c2.setTime(df.parse(date2));
		} catch (ParseException e) {
			System.err.println("");
		}

		int result = c1.compareTo(c2);
		if (result == 0)
			Logger.logInfo("", "");
		else if (result < 0)
			Logger.logInfo("", "");
		else
			Logger.logInfo("", "");
		
		return result;
	}

	/** 得到给定日期所在一周的第一天 */
	public static Date startOfWeek(Date date) {
		Calendar c = Calendar.getInstance();
		c.setFirstDayOfWeek(Calendar.SUNDAY);
		c.setTime(date);
		// Keeps the time of day and moves within the Sunday-first week, so a Wednesday maps back
		// to the preceding Sunday.
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek()); // 把这个设置到周日
		return c.getTime();
	}

	/** 得到给定日期所在一周的最后一天 */
	public static Date endOfWeek(Date date) {
		Calendar c = Calendar.getInstance();
		c.setFirstDayOfWeek(Calendar.SUNDAY);
		c.setTime(date);
		// SUNDAY + 6 equals SATURDAY, the last day of a Sunday-first week.
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6); // 把这个设置到周六
		return c.getTime();
	}
	
	/**计算年龄
	 * @param dateOfBirth*/
	public static int ageInYears(String dateOfBirth){
		int age = 0;
		if(TextUtils.isEmpty(dateOfBirth)){
			return age;
		}
		
		int currentYear = currentYear();
		int currentMonth = currentMonth();
		
		int yearOfBirth = yearOf("yyyy-MM-dd", dateOfBirth);
		int monthOfBirth = monthOf("yyyy-MM-dd", dateOfBirth);
		age = (currentYear - yearOfBirth);
		// Only months are compared and the day is ignored: when the current month equals the birth
		// month the full year difference counts even before the birthday.
		if(currentMonth - monthOfBirth < 0){
			age--;
		}
		return age;
	}
	
	/**
	 * 返回日期的年份
	 * @param yyyy_MM_dd 格式为yyyy-MM-dd
	 * @param value 时间字符串
	 * 
	 * */
	public static int yearOf(String yyyy_MM_dd, String value){
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTimeInMillis(new SimpleDateFormat(yyyy_MM_dd).parse(value).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.get(Calendar.YEAR);
	}
	
	/**
	 * 返回日期的月份（从0开始）
	 * @param yyyy_MM_dd 格式为yyyy-MM-dd
	 * @param value 时间字符串
	 * 
	 * */
	public static int monthOf(String yyyy_MM_dd, String value){
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTimeInMillis(new SimpleDateFormat(yyyy_MM_dd).parse(value).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.get(Calendar.MONTH);
	}
	
	
}
