/*
 * Shows a doctor's video consultation schedule: a month calendar grid on top and, below it, a list
 * of time slots that shows either the booked patients per slot or the current week's plan. On
 * every start it spins the refresh button and posts the doctor id and the middle day of the
 * displayed month to the server. Each response goes to a separate request class that is handed
 * this activity. The previous and next month buttons change the static month offset, rebuild the
 * calendar adapter and reload that month. The add button checks the stored qualification status
 * before it opens the scheduling screen.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raldenex.adapter.CalendarAdapter;
import com.raldenex.bean.AppointedPeopleInfo;
import com.raldenex.bean.DayWeekIdInfo;
import com.raldenex.bean.DayWeekTimesInfo;
import com.raldenex.bean.DoctorScheInfo;
import com.raldenex.bean.OrderedPtInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.DateUtils;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ScheActivity extends BaseOffActivity implements OnClickListener {

	LinearLayout prevMonthLayout, nextMonthLayout;
	private ImageButton backButton, addButton, refreshButton;
	private TextView titleView;
	GridView calendarGrid = null;
	private RadioGroup tabGroup;
	RadioButton orderedTab, weekTab;
	private Calendar calendar;
	private String doctorId;
	private RotateAnimation rotateAnimation;
	/**
	 * Static, so the value outlives this instance and is shared by every instance; initData resets
	 * it to 0, the month buttons move it by one, and every new CalendarAdapter receives it.
	 */
	static int monthOffset = 0;
	/**
	 * Also static and passed to each CalendarAdapter; nothing in this class changes it from 0.
	 */
	static int dayOffset = 0;
	Context context;
	private ScrollView scrollView;
	private LinearLayout timeSlotContainer;
	CalendarAdapter calendarAdapter = null;
	private TextView monthTitle = null;
	/**
	 * Today's year, month and day as set by initDates; the month is 1-based because it comes from
	 * formatted text, so March is 3.
	 */
	int currentYear = 0;
	int currentMonth = 0;
	int currentDay = 0;
	private String today = "";
	/**
	 * First and last day of the current week as yyyyMMdd strings, sent as the range of the week
	 * request.
	 */
	private String weekStartDate, weekEndDate;
	/**
	 * Shown when the ordered tab is clicked; this class never assigns it, so until it is set
	 * elsewhere the tab only shows the empty-schedule toast.
	 */
	List<OrderedPtInfo> orderedPatients;
	List<DayWeekIdInfo> weekInfos;
	/**
	 * 当前所有排班信息
	 */
	List<DoctorScheInfo> doctorScheList;

	/**
	 * The calendar field must exist before initData runs, because refreshCalendar writes into it;
	 * listeners are wired before the first adapter is built.
	 */
	private void initViews() {
		prevMonthLayout = (LinearLayout) findViewById(R.id.sche_prev_ll);
		nextMonthLayout = (LinearLayout) findViewById(R.id.sche_next_ll);
		calendarGrid = (GridView) findViewById(R.id.sche_calendar_gridview);
		monthTitle = (TextView) findViewById(R.id.sche_year_month_tv);
		timeSlotContainer = (LinearLayout) findViewById(R.id.sche_timeslot_container);
		scrollView = (ScrollView) findViewById(R.id.schedule_scrollview);
		backButton = (ImageButton) findViewById(R.id.header_back_ib);
		titleView = (TextView) findViewById(R.id.header_title_tv);
		addButton = (ImageButton) findViewById(R.id.addrecord_ib);
		refreshButton = (ImageButton) findViewById(R.id.refresh_ib);
		tabGroup = (RadioGroup) findViewById(R.id.sche_tableys);
		orderedTab = (RadioButton) findViewById(R.id.rbtn_yypt);
		weekTab = (RadioButton) findViewById(R.id.rbtn_week);
		titleView.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		addButton.setVisibility(View.VISIBLE);
		refreshButton.setVisibility(View.VISIBLE);
		titleView.setText("视频安排");
		calendar = Calendar.getInstance();
		initListeners();
		initData();
	}

	/**
	 * Today's fields must be filled first because refreshCalendar passes them to the adapter;
	 * resetting the static offset keeps a new screen from opening on a month left by an earlier
	 * instance.
	 */
	private void initData() {
		initDates();
		monthOffset = 0;
		doctorScheList = new ArrayList<DoctorScheInfo>();
		refreshCalendar(currentYear, currentMonth, currentDay, doctorScheList);
		prevMonthLayout.setOnClickListener(this);
		nextMonthLayout.setOnClickListener(this);
	}

	final void refreshCalendar(int year, int month, int day,
			List<DoctorScheInfo> doctorScheList) {

		// Calendar months are 0-based, so the 1-based month is shifted; Calendar is lenient by
		// default, so a month of 0 or 13 rolls into the neighbouring year.
		calendar.set(year, month - 1, day);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		String todayDate = formatter.format(calendar.getTime());
		// The adapter is built from the static offsets and today's fields, not from the year,
		// month and day arguments, which only reach the calendar field; a new adapter replaces the
		// old one on every call.
		calendarAdapter = new CalendarAdapter(context, context.getResources(),
				monthOffset, dayOffset, currentYear, currentMonth, currentDay,
				doctorScheList);

		calendarGrid.setAdapter(calendarAdapter);
		// Must come after setAdapter, since the title is read back from the new adapter.
		showYearMonth(monthTitle);

	}

	private void startLoading() {
		rotateAnimation = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// A repeat count of -1 equals Animation.INFINITE, so the button keeps turning until
		// stopLoading clears it.
		rotateAnimation.setRepeatCount(-1);
		rotateAnimation.setDuration(1500);
		refreshButton.startAnimation(rotateAnimation);
		// Each call creates a new animation object and sends a new request for the displayed
		// month.
		loadOrderedDates();
	}

	private void checkAuthAndAddSchedule() {
		// Status "0" opens a prompt to fill in the qualification form and "3" shows an
		// under-review notice; any other value, including a missing one, opens
		// VideoScheduleActivity.
		if ("0".equals(PrefsHelper.getString2(context, "isAuthSucceed"))) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("您还未填写医生资质审核,不能进行此操作，是否现在去填写");
			builder.setPositiveButton("立即填写", new ConfirmDialogListener(this));
			builder.setNegativeButton("暂不填写", new DismissDialogListener2(this));
			builder.show();
		} else if ("3".equals(PrefsHelper
				.getString2(context, "isAuthSucceed"))) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("您的账户还在审核中，不能进行此操作");
			builder.setPositiveButton("确定", new CancelDialogListener4(this));

			builder.show();
		} else {
			int banben = Build.VERSION.SDK_INT;
			Logger.logErrorWithTag(className, "banben==" + banben);
			ActivityNavigator
					.startActivity(this, VideoScheduleActivity.class);
		}
	}

	private void loadWeekSchedule() {
		// The tabs are checked by hand so the week tab reads as selected while the loading dialog
		// is shown.
		orderedTab.setChecked(false);
		weekTab.setChecked(true);
		LoadingDialog.showLoading(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("doctorId", doctorId);
		// The week bounds come from initDates, so this always asks for the current week, whatever
		// month the grid shows.
		map.put("beginDate", weekStartDate);
		map.put("endDate", weekEndDate);
		JSONObject obj = new JSONObject(map);
		Logger.logErrorWithTag(className, "weekobj____" + obj.toString());
		HttpHelper
				.postRequest(
						this,
						"https://api.service.example/YCYL/app/reservation/doctorTimeInfoByTimes",
						"",
						obj,
						new DayWeekRequest(this, this,
								ResultCallback.successListener,
								ResultCallback.errorListener));
	}

	private void initListeners() {
		calendarGrid.setOnItemClickListener(new ScheduleItemClickListener(this));
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		orderedTab.setOnClickListener(this);
		weekTab.setOnClickListener(this);
		tabGroup.setOnCheckedChangeListener(new ScheduleTabCheckedListener(this));
	}

	@Override
	public void onClick(View v) {
		// The tabs, header buttons and both month buttons share this single handler, told apart by
		// view id.
		switch (v.getId()) {
		case R.id.sche_prev_ll:
			// The offset must change before refreshCalendar, because the new adapter takes it;
			// loadOrderedDates runs after, since it reads year and month from the adapter just
			// built.
			ScheActivity.monthOffset--;
			refreshCalendar(
					Integer.parseInt(calendarAdapter.getYear()),
					Integer.parseInt(calendarAdapter.getMonth()) - 1,
					1,
					doctorScheList);
			loadOrderedDates();
			break;
		case R.id.sche_next_ll:
			ScheActivity.monthOffset++;
			refreshCalendar(
					Integer.parseInt(calendarAdapter.getYear()),
					Integer.parseInt(calendarAdapter.getMonth()) + 1,
					1,
					doctorScheList);
			loadOrderedDates();
			break;
		case R.id.rbtn_yypt:
			// No request is made; whatever list is currently held is redrawn.
			showOrderedList(orderedPatients);
			break;
		case R.id.rbtn_week:
			loadWeekSchedule();
			break;
		case R.id.header_back_ib:
			finish();
			break;
		case R.id.addrecord_ib:
			checkAuthAndAddSchedule();
			break;
		case R.id.refresh_ib:
			startLoading();
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the 15th of the month shown on the grid as the date that stands for that month; adapter
	 * month "3" gives calendar.set(year, 2, 15) and a date string ending in 0315. The adapter's
	 * year and month strings must be numeric, or parseInt throws.
	 */
	public void loadOrderedDates() {
		LoadingDialog.showLoading(this);
		Calendar calendar = Calendar.getInstance();
		calendar.set((Integer.parseInt(calendarAdapter.getYear())),
				(Integer.parseInt(calendarAdapter.getMonth()) - 1), 15);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		String str = format.format(calendar.getTime());
		Map<String, String> map = new HashMap<String, String>();
		map.put("doctorId", doctorId);
		map.put("date", str);
		JSONObject obj = new JSONObject(map);
		Logger.logErrorWithTag(className, "orderdateinfo++" + obj.toString());
		HttpHelper
				.postRequest(
						context,
						"https://api.service.example/YCYL/app/reservation/reservationDoctorDateInfo",
						"",
						obj,
						new DoctorScheduleRequest(this, context,
								ResultCallback.successListener,
								ResultCallback.errorListener));
	}

	/**
	 * Takes a 1-based month like the rest of this class and sends that single day as
	 * doctorFreeDate; OrderedPatientRequest receives the response.
	 */
	public void loadDayPlan(int year, int month, int day) {
		LoadingDialog.showLoading(this);
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, (month - 1), day);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		String str = format.format(calendar.getTime());
		Map<String, String> map = new HashMap<String, String>();
		map.put("doctorId", doctorId);
		map.put("doctorFreeDate", str);
		JSONObject obj = new JSONObject(map);
		Logger.logErrorWithTag(className, "obj+" + obj.toString());
		HttpHelper
				.postRequest(context,
						"https://api.service.example/YCYL/app/reservation/doctorReservationTimePlan", "", obj,
						new OrderedPatientRequest(this, context,
								ResultCallback.successListener,
								ResultCallback.errorListener));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the refresh button's animation when the screen goes away.
		stopLoading();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_schedule);
		// Must be set before initViews, since refreshCalendar builds the adapter with this
		// context.
		context = this;
		// Read once here; every request body in this class carries this id.
		doctorId = PrefsHelper.getString2(context, "doctorid");
		initViews();
	}

	public void showYearMonth(TextView t) {
		// Builds text such as "<year>年3月" with a trailing tab from the adapter's strings, shown in
		// bold white.
		StringBuffer sb1 = new StringBuffer();
		sb1.append(calendarAdapter.getYear())
				.append("年")
				.append(calendarAdapter.getMonth())
				.append("月").append("\t");
		t.setText(sb1);
		t.setTextColor(Color.WHITE);
		t.setTypeface(Typeface.DEFAULT_BOLD);
	}

	final void showOrderedList(List<OrderedPtInfo> orderedPatients) {
		orderedTab.setChecked(true);
		weekTab.setChecked(false);
		// Old rows are removed before the empty check, so an empty or null list leaves a blank
		// area and a toast.
		timeSlotContainer.removeAllViews();
		if (orderedPatients == null || orderedPatients.size() == 0) {
			ToastUtils.showToast(context, "暂无排班信息");
			return;
		}
		for (int i = 0; i < orderedPatients.size(); i++) {
			final OrderedPtInfo orderedItem = orderedPatients.get(i);
			List<AppointedPeopleInfo> patients = orderedItem
					.getAppointedPeople();
			// A slot without bookings becomes one row with the first status dot, a "no patients
			// yet" label and a clickable status area that passes the slot to
			// OrderedPatientClickListener.
			if (patients == null || patients.size() == 0) {
				View timeSlotView = View.inflate(context,
						R.layout.layout_timeslot, null);
				TextView textTime = (TextView) timeSlotView
						.findViewById(R.id.orderptdetail_time_tv);
				TextView textYyr = (TextView) timeSlotView
						.findViewById(R.id.orderptdetail_ptname_tv);
				ImageView timeSlotDot = (ImageView) timeSlotView
						.findViewById(R.id.timeslotdot_iv);
				RelativeLayout orderRl = (RelativeLayout) timeSlotView
						.findViewById(R.id.orderpt_status_rl);
				timeSlotDot
						.setBackgroundResource(R.drawable.inner_timeslot_status1);
				orderRl.setVisibility(View.VISIBLE);
				// This row joins begin and end times with "--", while booked rows use a single
				// "-".
				textTime.setText(orderedItem.getBeginTime() + "--"
						+ orderedItem.getEndTime());
				textYyr.setText("暂时没有病人预约");
				orderRl.setOnClickListener(new OrderedPatientClickListener(this,
						orderedItem));
				timeSlotContainer.addView(timeSlotView);
			} else {
				// A booked slot becomes one row per patient, all showing the same slot time.
				for (int j = 0; j < patients.size(); j++) {
					View timeSlotView = View.inflate(context,
							R.layout.layout_timeslot, null);
					TextView textTime = (TextView) timeSlotView
							.findViewById(R.id.orderptdetail_time_tv);
					TextView textYyr = (TextView) timeSlotView
							.findViewById(R.id.orderptdetail_ptname_tv);
					ImageView timeSlotDot = (ImageView) timeSlotView
							.findViewById(R.id.timeslotdot_iv);
					textTime.setText(orderedItem.getBeginTime() + "-"
							+ orderedItem.getEndTime());
					// Status "0" and "1" pick their own dot drawables; any other value, including
					// null, gets the default one.
					if ("0".equals(orderedItem.getStatus())) {
						timeSlotDot
								.setBackgroundResource(R.drawable.inner_timeslot_status1);
					} else if ("1".equals(orderedItem.getStatus())) {
						timeSlotDot
								.setBackgroundResource(R.drawable.inner_timeslot_status2);
					} else {
						timeSlotDot
								.setBackgroundResource(R.drawable.inner_timeslot_status);
					}
					// Only the first patient's row shows the time and dot, so the rows after it
					// appear grouped beneath it; INVISIBLE keeps their space, so the columns stay
					// aligned.
					if (j > 0) {
						textTime.setVisibility(View.INVISIBLE);
						timeSlotDot.setVisibility(View.INVISIBLE);
					}
					// Sex code "0" is shown as male; any other value, including null, is shown as
					// female.
					String sex = "0".equals(patients.get(j).getPatientSex()) ? "男"
							: "女";
					textYyr.setText(patients.get(j).getPatientName() + " ,"
							+ sex + " ," + patients.get(j).getPatientAge()
							+ "岁");

					timeSlotContainer.addView(timeSlotView);
				}
			}

		}

	}

	/**
	 * The day and time work ids identify the slot on the server; the slot object is passed on to
	 * DeleteOrderRequest together with the shared listeners.
	 */
	protected void removeSchedule(String timeId, String dateId,
			OrderedPtInfo orderedItem) {
		LoadingDialog.showLoading(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("doctorId", doctorId);
		map.put("docDayWorkId", dateId);
		map.put("docTimeWorkId", timeId);
		JSONObject obj = new JSONObject(map);
		Logger.logDebug(className, obj.toString());
		HttpHelper.postRequest(context,
				"http://api.service.example/YCYL/app/schedule/removeSchedule", "", obj,
				new DeleteOrderRequest(this, context,
						ResultCallback.successListener,
						ResultCallback.errorListener, orderedItem));
	}

	/**
	 * Draws one row per time of each day, in the order the server returned them.
	 */
	protected void showWeekSchedule(List<DayWeekIdInfo> weekInfos) {
		timeSlotContainer.removeAllViews();
		if (weekInfos == null || weekInfos.size() == 0) {
			ToastUtils.showToast(context, "暂无排班信息");
			return;
		}
		for (int i = 0; i < weekInfos.size(); i++) {
			DayWeekIdInfo dayTimeInfo = weekInfos.get(i);
			List<DayWeekTimesInfo> weekScheInfos = dayTimeInfo.getTimes();
			for (int j = 0; j < weekScheInfos.size(); j++) {
				View timeSlotView = View.inflate(context,
						R.layout.layout_inner_timeslot, null);
				TextView textTime = (TextView) timeSlotView
						.findViewById(R.id.orderptdetail_time_tv);
				TextView textStatus = (TextView) timeSlotView
						.findViewById(R.id.orderptdetail_ptname_tv);
				TextView textData = (TextView) timeSlotView
						.findViewById(R.id.innertimeslot_date_tv);
				ImageView timeSlotDot = (ImageView) timeSlotView
						.findViewById(R.id.timeslotdot_iv);
				// The dot colour comes from the day's status, not the individual time's, so all
				// rows of a day share one status.
				if ("0".equals(dayTimeInfo.getStatus())) {
					timeSlotDot
							.setBackgroundResource(R.drawable.inner_timeslot_status1);
				} else if ("1".equals(dayTimeInfo.getStatus())) {
					timeSlotDot
							.setBackgroundResource(R.drawable.inner_timeslot_status2);
				} else {
					timeSlotDot
							.setBackgroundResource(R.drawable.inner_timeslot_status);
				}
				// workDate is taken as yyyyMMdd and shown as month-day, so "YYYY0315" becomes
				// "03-15"; it needs at least six characters or substring throws.
				if (!TextUtils.isEmpty(dayTimeInfo.getWorkDate())) {
					textData.setText(dayTimeInfo.getWorkDate()
							.substring(4, 6)
							+ "-"
							+ dayTimeInfo.getWorkDate().substring(6));
				}
				// Only a day's first row shows the date and dot, which groups its later times
				// under it.
				if (j > 0 && j != 0) {
					textData.setVisibility(View.INVISIBLE);
					timeSlotDot.setVisibility(View.INVISIBLE);
				}
				textTime.setText(weekScheInfos.get(j).getBeginTime() + "-"
						+ weekScheInfos.get(j).getEndTime());
				// Label by booked count against capacity: 0 gives "no bookings", 2 of 5 gives
				// "已约2人", and 5 of 5 gives "已约满(5人)". The checks are separate ifs, so when both
				// counts are 0 the last one wins and shows "已约满(0人)". A count above capacity sets
				// no text and leaves the layout's default.
				if (weekScheInfos.get(j).getAppointednum() == 0) {
					textStatus.setText("暂无预约");
				}
				if (weekScheInfos.get(j).getAppointednum() > 0
						&& weekScheInfos.get(j).getAppointednum() < weekScheInfos
								.get(j).getAppointmentNum()) {
					textStatus.setText("已约"
							+ weekScheInfos.get(j).getAppointednum() + "人");
				}
				if (weekScheInfos.get(j).getAppointednum() == weekScheInfos
						.get(j).getAppointmentNum()) {
					textStatus.setText("已约满("
							+ weekScheInfos.get(j).getAppointednum() + "人)");
				}
				timeSlotContainer.addView(timeSlotView);
			}
		}
	}

	/**
	 * Today is formatted and split, so text such as "...-03-07" gives month 3 and day 7, since
	 * parseInt drops the leading zero.
	 */
	public void initDates() {
		java.util.Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		today = format.format(date);
		this.currentYear = Integer.parseInt(today.split("-")[0]);
		this.currentMonth = Integer.parseInt(today.split("-")[1]);
		this.currentDay = Integer.parseInt(today.split("-")[2]);
		SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd");
		// The week bounds come from DateUtils for today's date and are formatted without
		// separators for the request.
		this.weekStartDate = format2.format(DateUtils.startOfWeek(date));
		this.weekEndDate = format2.format(DateUtils.endOfWeek(date));
	}

	/**
	 * Clears only if an animation was ever created; the field keeps its last animation object.
	 */
	public void stopLoading() {
		if (rotateAnimation != null) {
			refreshButton.clearAnimation();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		startLoading();
		Logger.logErrorWithTag(className, "start++++");
	}

}
