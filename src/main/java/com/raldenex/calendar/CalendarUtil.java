/*
 * Month-grid helpers: the weekday of a month's first day, the number of days in a month, and
 * whether a year is a leap year. The last two combine, so computeMonthDays(isLeapYear(2024), 2)
 * gives 29.
 */
package com.raldenex.calendar;

import java.util.Calendar;

public class CalendarUtil {
	private int				monthdays  = 0;
	private int				weekday    = 0;

	public int computeFirstWeekday(int year, int month) {

		Calendar calendar = Calendar.getInstance();
		// Calendar months count from 0, so the 1-based month is shifted down by one before the
		// date is set.
		calendar.set(year, month - 1, 1);// 设为该月1号
		// DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives 0 for Sunday through 6 for
		// Saturday.
		weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;// 获得星期 星期天为一周中第一天
		return weekday;
	}
	/**
	 * 计算某月的天数
	 * @param leapYear  是否是闰年
	 * @param month  月份
	 * @return    该月天数
	 */
	public int computeMonthDays(boolean leapYear, int month) {
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
			monthdays = 31;
			break;

			case 2:
			if (leapYear) monthdays = 29;
			else monthdays = 28;
			break;

			case 4:
			case 6:
			case 9:
			case 11:
			monthdays = 30;
			break;
		}
		// A month outside 1 to 12 matches no case and returns the previous call's result, or 0 on
		// a new instance.
		return monthdays;

	}

	/**
	 * 此year是否为闰年
	 *@param year 计算年份
	 */
	public boolean isLeapYear(int year) {
		// Century years must also divide by 400. So 1900 is not a leap year, 2000 is, and 2024 is
		// as a non-century multiple of 4.
		return year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0;
	}

}
