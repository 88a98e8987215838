package com.raldenex.calendar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 农历: the Chinese lunar date, the traditional festivals and the 24 solar terms of a Gregorian
 * day, for the calendar's cells. The lunar date comes from ICU's ChineseCalendar; a solar term
 * falls on the day (Beijing time) in which the sun's longitude passes a multiple of 15 degrees.
 */
public class LunarHelper {

	private static final String[] monthNames = { "正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
			"十月", "冬月", "腊月" };
	private static final String[] dayDigits = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };
	/** From the March equinox (0 degrees) on, one every 15 degrees. */
	private static final String[] termNames = { "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋",
			"处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰" };

	/**
	 * The festival of the day last given to getLunarDate, as lunar month * 100 + day (101 春节, 815
	 * 中秋 ...), or 0 when it has none.
	 */
	public int festivalCode;
	private String lastTerm = "";
	private String lastLunarDay = "";
	private int lastYear;

	/**
	 * The text for a calendar cell: the festival, else the solar term, else the month's name on its
	 * first day, else the lunar day ("初八"); with full, the month and day ("闰四月十五"). month is
	 * 1-based and may run over into the year before or after (0, 13), as may day.
	 */
	public String getLunarDate(int year, int month, int day, boolean full) {
		GregorianCalendar date = new GregorianCalendar(year, month - 1, day, 12, 0);
		ChineseCalendar lunar = new ChineseCalendar(date.getTime());
		int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
		int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
		boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
		String monthName = (leap ? "闰" : "") + monthNames[lunarMonth - 1];

		lastYear = date.get(Calendar.YEAR);
		lastLunarDay = dayName(lunarDay);
		lastTerm = solarTerm(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
		String festival = leap ? "" : festival(lunarMonth, lunarDay);
		if (!leap && lunarMonth == 12) {
			lunar.add(ChineseCalendar.DAY_OF_MONTH, 1);
			if (lunar.get(ChineseCalendar.MONTH) == 0) {
				festival = "除夕";
			}
		}
		festivalCode = festival.length() == 0 ? 0 : lunarMonth * 100 + lunarDay;

		if (full) {
			return monthName + lastLunarDay;
		}
		if (festival.length() > 0) {
			return festival;
		}
		if (lastTerm.length() > 0) {
			return lastTerm;
		}
		return lunarDay == 1 ? monthName : lastLunarDay;
	}

	/**
	 * The solar term of the day last given to getLunarDate, "" when it has none or was not in this
	 * year.
	 */
	public String getTerm(int year) {
		return year == lastYear ? lastTerm : "";
	}

	/**
	 * The lunar day ("初八") of the day last given to getLunarDate, "" when it was not in this year.
	 */
	public String getLunarDay(int year) {
		return year == lastYear ? lastLunarDay : "";
	}

	private static String dayName(int day) {
		if (day == 10) {
			return "初十";
		}
		if (day == 20) {
			return "二十";
		}
		if (day == 30) {
			return "三十";
		}
		String[] tens = { "初", "十", "廿" };
		return tens[day / 10] + dayDigits[day % 10 - 1];
	}

	private static String festival(int month, int day) {
		switch (month * 100 + day) {
		case 101:
			return "春节";
		case 115:
			return "元宵";
		case 505:
			return "端午";
		case 707:
			return "七夕";
		case 715:
			return "中元";
		case 815:
			return "中秋";
		case 909:
			return "重阳";
		case 1208:
			return "腊八";
		default:
			return "";
		}
	}

	/**
	 * The solar term that begins on this day in Beijing time, or "".
	 */
	private static String solarTerm(int year, int month, int day) {
		int a = (14 - month) / 12;
		int y = year + 4800 - a;
		int m = month + 12 * a - 3;
		long dayNumber = day + (153 * m + 2) / 5 + 365L * y + y / 4 - y / 100 + y / 400 - 32045;
		// Midnight at the start of the day in UTC+8, as a Julian date.
		double start = dayNumber - 0.5 - 8 / 24.0;
		int before = (int) Math.floor(sunLongitude(start) / 15);
		int after = (int) Math.floor(sunLongitude(start + 1) / 15);
		return before == after ? "" : termNames[after % 24];
	}

	/**
	 * The sun's apparent ecliptic longitude in degrees (0..360) at a Julian date, to about 0.01
	 * degree.
	 */
	private static double sunLongitude(double julianDate) {
		double n = julianDate - 2451545.0;
		double meanLongitude = 280.460 + 0.9856474 * n;
		double meanAnomaly = Math.toRadians(357.528 + 0.9856003 * n);
		double longitude = meanLongitude + 1.915 * Math.sin(meanAnomaly) + 0.020 * Math.sin(2 * meanAnomaly);
		longitude %= 360;
		return longitude < 0 ? longitude + 360 : longitude;
	}
}
