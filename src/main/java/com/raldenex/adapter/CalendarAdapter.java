/*
 * Supplies a 42-cell month grid (six rows of seven) to a GridView, where each cell's text holds a
 * day number and a lunar label joined by a dot. A constructor turns the requested month offset
 * into a year and month. loadMonth then asks CalendarUtil for the month length, the leading
 * weekday and the previous month's length, and fillCells fills the cells with trailing days of the
 * previous month, the month itself and leading days of the next. getView splits each cell back
 * apart, colours days of the displayed month, sets an icon on days matching a doctor schedule
 * entry, and highlights the selected day and today.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.bean.DoctorScheInfo;
import com.raldenex.calendar.CalendarUtil;
import com.raldenex.calendar.LunarHelper;
import com.raldenex.pifubao.R;
import com.raldenex.util.DateUtils;
import com.raldenex.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历gridview中的每一个item显示的textview
 * 
 */
public class CalendarAdapter extends BaseAdapter {
	private String TAG="CalendarAdapter";
	// 是否为闰年
	private boolean yearCode = false;
	private int daysInMonth = 0, firstWeekday = 0, daysInPrevMonth = 0;
	/**
	 * One entry per grid position; 42 is six weeks of seven days, so getCount stays 42 whatever
	 * the month length.
	 */
	private String[] cells = new String[42];
	private CalendarUtil lunarCalendar = null;
	private LunarHelper lunarHelper = null;
	private Resources resources = null;
	private Drawable highlightDrawable = null;

	private String yearText = "", monthText = "", dayText = "";
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d");;
	/**
	 * Grid position of today within cells, set by fillCells only when today falls in the loaded
	 * month, otherwise left at -1.
	 */
	private int todayIndex = -1;

	private int[] markedDays = null;
	/**
	 * fillCells fills year and month with the displayed month; getView compares schedule dates
	 * against them.
	 */
	private String year = "", month = "", term = "", festival = "",
			lunarDay = "";

	/**
	 * Formatted as yyyy-M-d, so month and day have no leading zero (month 3 is "3"), which lets
	 * fillCells compare them with String.valueOf of an int.
	 */
	private String today = dateFormat.format(new Date());
	private String todayYear;

	private String todayMonth, todayDay;
	public String selectedDate="";
	private Context context;
	List<DoctorScheInfo> doctorSchedules;
	/**
	 * Splits today's string into its year, month and day parts; both other constructors call this
	 * first so these fields exist before fillCells reads them.
	 */
	public CalendarAdapter() {

		todayYear = today.split("-")[0];
		todayMonth = today.split("-")[1];

		todayDay = today.split("-")[2];
	}

	Calendar calendar = Calendar.getInstance();

	public CalendarAdapter(Context context,Resources r, int jumpMonth, int jumpYear,
			int currentYear,int currentMonth,int currentDay, String date,List<DoctorScheInfo> doctorSchedules) {

		this();
		this.context=context;
		lunarCalendar = new CalendarUtil();
		lunarHelper = new LunarHelper();

		this.resources = r;
		this.selectedDate = date;
		this.doctorSchedules = doctorSchedules;
		// 根据跳转的月数计算要显示的年和月
		int y = currentYear + jumpYear;
		int m = currentMonth + jumpMonth;
		// Normalises the month sum into 1..12 and carries whole years. m = 13 gives the next year
		// and month 1, while exact multiples stay on month 12: m = 12 keeps currentYear and m = 24
		// gives the next year.
		if (m > 0) {
			if ((m % 12) == 0) {
				y = currentYear + (m / 12) - 1;
				m = 12;
			} else {

				y = currentYear + (m / 12);

				m = (m % 12);

			}
		} else {

			// For m of 0 or less, Java division truncates toward zero: m = 0 gives month 12 of the
			// previous year, m = -1 gives month 11 of the previous year, and m = -12 gives month
			// 12 two years back.
			y = (currentYear - 1) + (m / 12);
			m = 12 + (m % 12);
			if ((m % 12) == 0) {

			}
		}
		yearText = String.valueOf(y);
		monthText = String.valueOf(m);
		dayText = String.valueOf(currentDay);
		loadMonth(Integer.parseInt(yearText),
				Integer.parseInt(monthText));
	}
	
	/**
	 * Same month arithmetic as the constructor above, but with no selected date, so selectedDate
	 * stays empty and getView marks no selected day.
	 */
	public CalendarAdapter(Context context,Resources r, int jumpMonth, int jumpYear,
			int currentYear,int currentMonth,int currentDay, List<DoctorScheInfo> doctorSchedules) {

		this();
		this.context=context;
		lunarCalendar = new CalendarUtil();
		lunarHelper = new LunarHelper();

		this.resources = r;
		this.doctorSchedules = doctorSchedules;
		// 根据跳转的月数计算要显示的年和月
		int y = currentYear + jumpYear;
		int m = currentMonth + jumpMonth;
		if (m > 0) {
			if ((m % 12) == 0) {
				y = currentYear + (m / 12) - 1;
				m = 12;
			} else {

				y = currentYear + (m / 12);

				m = (m % 12);

			}
		} else {

			y = (currentYear - 1) + (m / 12);
			m = 12 + (m % 12);
			if ((m % 12) == 0) {

			}
		}
		yearText = String.valueOf(y);
		monthText = String.valueOf(m);
		dayText = String.valueOf(currentDay);
		loadMonth(Integer.parseInt(yearText),
				Integer.parseInt(monthText));
	}

	/**
	 * Fills all 42 cells in order. Positions below firstWeekday count up to the previous month's
	 * last day: with firstWeekday 3 and daysInPrevMonth 30, day is 28 and positions 0..2 get 28,
	 * 29 and 30. Later positions hold i - firstWeekday + 1 for the displayed month.
	 */
	private void fillCells(int year, int month) {

		for (int i = 0; i < cells.length; i++) {

			if (i < firstWeekday) {

				int day = (daysInPrevMonth - firstWeekday + 1);
				String lunarStr = lunarHelper.getLunarDate(year, month - 1, day + i,
						false);
				cells[i] = (day + i) + "." + lunarStr;
			} else if (i < (daysInMonth + firstWeekday)) {

				int day = (i - firstWeekday + 1);
				String dayNumberStr = String.valueOf(day);
				String lunatString = lunarHelper.getLunarDate(year, month, i
						- firstWeekday + 1, false);
				cells[i] = (i - firstWeekday + 1) + "." + lunatString;
				// Only a cell of the displayed month can become todayIndex.
				if (todayYear.equals(String.valueOf(year))
						&& todayMonth.equals(String.valueOf(month))
						&& todayDay.equals(dayNumberStr))
					todayIndex = i;
				// These setters run once per day of the month, so after the loop year and month
				// hold the displayed month, and term, festival and lunarDay hold what the helper
				// gave for the last day.
				setYear(String.valueOf(year));
				setMonth(String.valueOf(month));
				setTerm(lunarHelper.getTerm(year));
				// festivalCode is read right after this day's getLunarDate call; a code of 0
				// becomes an empty festival string.
				int festivalDefineCode = lunarHelper.festivalCode;
				setFestival(festivalDefineCode == 0 ? ""
						: String.valueOf(festivalDefineCode));
				setLunarDay(lunarHelper.getLunarDay(year));

			} else {

				// The next month restarts at 1: with firstWeekday 3 and 31 days, position 34 gives
				// 34 - 34 + 1 = 1.
				int nextDay = i - (daysInMonth + firstWeekday) + 1;
				String lunatString = lunarHelper.getLunarDate(year, month + 1, nextDay,
						false);
				cells[i] = nextDay + "." + lunatString;
			}
		}
		// Joins every cell with colons for the debug log only.
		String dayNumbers = "";
		for (int i = 0; i < cells.length; i++) {
			dayNumbers = dayNumbers + cells[i] + ":";
		}
		Logger.logDebug("DAYNUMBER",dayNumbers);
	}

	/**
	 * This and getLastCellIndex both add 7 to the cell index; with firstWeekday 3 and 31 days they
	 * return 10 and 40.
	 */
	public int getFirstCellOffset() {
		return 7 + firstWeekday;
	}

	/**
	 * Returns the raw "day.lunar" text, unlike getItem, which returns only the position.
	 */
	public String getCell(int position) {
		return cells[position];
	}

	/**
	 * The leap flag feeds both month-length calls, and all four fields must be set before
	 * fillCells reads them.
	 */
	public void loadMonth(int year, int month) {

		yearCode = lunarCalendar.isLeapYear(year);
		daysInMonth = lunarCalendar.computeMonthDays(yearCode, month);
		firstWeekday = lunarCalendar.computeFirstWeekday(year, month);
		daysInPrevMonth = lunarCalendar.computeMonthDays(yearCode, month - 1);
		Logger.logDebug("DAY",yearCode+" ======  "+daysInMonth+"  ============  "+firstWeekday+"  =========   "+daysInPrevMonth);
		fillCells(year, month);
	}

	public void setYear(String yearStr) {
		year = yearStr;
	}

	public int getLastCellIndex() {
		return 7 + firstWeekday + daysInMonth - 1;
	}

	public void setMonth(String mon) {
		month = mon;
	}

	public String getYear() {
		return year;
	}

	public void setTerm(String termString) {
		term = termString;
	}

	public String getMonth() {
		return month;
	}

	public void setFestival(String sfestival) {
		festival = sfestival;
	}

	public void setLunarDay(String slunarDay) {
		lunarDay = slunarDay;
	}

	@Override
	public int getCount() {
		return cells.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_calendar, null);
		}
			
		TextView gridviewCell = (TextView) convertView.findViewById(R.id.textV);
		ImageView img=(ImageView) convertView.findViewById(R.id.cursor);
		String gridCellText = "", lunarCellText = "";
		// Recovers the day number as part 0 and the lunar text as part 1 from the string fillCells
		// built.
		String[] gridCell = cells[position].split("\\.");
		String day_str=gridCell[0];
		gridCellText = gridCell[0];
		lunarCellText = gridCell[1];

		gridviewCell.setText(gridCellText);
		
		// Grey is the default for days of neighbouring months; the block below turns days of the
		// displayed month black.
		gridviewCell.setTextColor(Color.GRAY);

		if(position < daysInMonth + firstWeekday&&position>=firstWeekday){
			if(doctorSchedules!=null&&doctorSchedules.size()!=0){
				for (int i = 0; i < doctorSchedules.size(); i++) {
					
					String workDate = doctorSchedules.get(i).getWorkDate();
					// workDate is read as yyyyMMdd. These locals shadow the year and month fields,
					// which is why the fields are reached through this. Parsing to int lets month
					// digits "03" match the field's "3".
					String year = workDate.substring(0, 4);
					String month = workDate.substring(4, 6);
					String day = workDate.substring(6);
					String date=""+this.year+this.month+day_str;
					if(Integer.parseInt(year) == Integer.parseInt(this.year)
							&& Integer.parseInt(month) == Integer.parseInt(this.month) && Integer.parseInt(day)==Integer.parseInt(day_str)){
						// Compares the work date with today in the same yyyyMMdd form. A negative
						// result picks yijingguo; otherwise isFull "0" picks weiyuyue and any
						// other value picks meitian.
						SimpleDateFormat format=new SimpleDateFormat("yyyyMMdd");
						String date1=format.format(new Date());
						int result=DateUtils.compareDates(workDate, date1);
					Logger.logErrorWithTag(TAG, "currentday++"+workDate+"++++++"+date1+"--result++"+result);
						if(result<0){
							
							img.setBackgroundResource(R.drawable.yijingguo);
						}else{
							if("0".equals(doctorSchedules.get(i).getIsFull())){
							img.setBackgroundResource(R.drawable.weiyuyue);
							}else{
								img.setBackgroundResource(R.drawable.meitian);
							}
						}
						// Only the first schedule entry matching this day sets the icon.
						break;
					}
				}
			}
			gridviewCell.setTextColor(Color.BLACK);
			// selectedDate is matched against the day number alone, and only for cells of the
			// displayed month.
			if(!"".equals(selectedDate)&&selectedDate!=null){
				if(day_str.equals(selectedDate)){
					
				highlightDrawable = resources
						.getDrawable(R.drawable.calendar_bg_selected);
				gridviewCell.setBackgroundDrawable(highlightDrawable);
				}
			}
		}

		// Any position listed in markedDays also gets the selected background, whichever month its
		// cell belongs to.
		if (markedDays != null && markedDays.length > 0) {
			for (int i = 0; i < markedDays.length; i++) {

				if (markedDays[i] == position) {
					// 设置高亮
					gridviewCell.setBackgroundResource(R.drawable.calendar_bg_selected);

				}

			}

		}

		// Applied last, so today's focus background and white text win over the selected and
		// marked styles.
		if (todayIndex == position) {

			highlightDrawable = resources
					.getDrawable(R.drawable.calendar_bg_focus);
			gridviewCell.setBackgroundDrawable(highlightDrawable);

			gridviewCell.setTextColor(Color.WHITE);

		}
		return convertView;
	}

}
