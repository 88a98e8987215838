/*
 * Bottom popup for picking a date on year, month and day wheels. The constructor starts from
 * today, positions the wheels and registers one WheelChangeListener on all three; every wheel
 * change calls updateDate, which rebuilds the day range for the chosen month and rewrites the date
 * string and its preview. Confirm copies that string into the target view, and cancel just
 * dismisses. The year wheel spans 100 years either side of the current year, so index 100 is this
 * year.
 */
package com.raldenex.pifubao;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wbitech.medicine.ui.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择日期弹出框
 */
public class DatePickerPopup extends PopupWindow implements View.OnClickListener {
	private Button cancelButton;
	private Button confirmButton;
	private TextView dateText;
	private Activity activity;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	// 菜单的主View
	private View contentView;
	private ViewFlipper flipper;
	/**
	 * Selected date as "yyyy-MM-dd", kept current by updateDate and written to the target on
	 * confirm.
	 */
	public String date;
	private WheelTextAdapter yearAdapter;
	private WheelTextAdapter monthAdapter;
	private WheelTextAdapter dayAdapter;
	private String[] labels;
	/**
	 * Default wheel positions, replaced in the constructor by today's indexes.
	 */
	private int yearIndex = 80;
	private int monthIndex = 5;
	private int dayIndex = 14;
	private TextView target;
	@SuppressWarnings("deprecation")
	public DatePickerPopup(Activity activity, TextView target) {
		super(activity);
		this.activity = activity;
		this.target = target;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		this.date = sdf.format(new Date());
		contentView = ((LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.datepicker_wheel, null);
		flipper=new ViewFlipper(activity);
		flipper.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		flipper.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.bottom_showup_anim));
		yearWheel=(WheelView)contentView.findViewById(R.id.year);
		monthWheel=(WheelView)contentView.findViewById(R.id.month);
		monthWheel.setCyclic(true);
		dayWheel=(WheelView)contentView.findViewById(R.id.day);
		dayWheel.setCyclic(true);
		confirmButton=(Button) contentView.findViewById(R.id.confirm_button);
		cancelButton=(Button) contentView.findViewById(R.id.cancel_button);
		dateText=(TextView) contentView.findViewById(R.id.datetext);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		Calendar cal=Calendar.getInstance();
		 WheelChangeListener wheelListener=new WheelChangeListener(this);
		int curYear=cal.get(Calendar.YEAR);
		// Since date is today, yearIndex works out to 100 - 0 = 100, the current year; month and
		// day become zero-based indexes.
		if(this.date!=null&&this.date.contains("-")){
			String[] temp=this.date.split("-");
			yearIndex=100-(curYear-Integer.parseInt(temp[0]));
			monthIndex=Integer.parseInt(temp[1])-1;
			dayIndex=Integer.parseInt(temp[2])-1;
		}
		labels=this.activity.getResources().getStringArray(R.array.date_label);
		monthAdapter=new WheelTextAdapter(this, activity, 1, 12, 5);
		monthAdapter.setLabel(labels[1]);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthIndex);
		monthWheel.addChangingListener(wheelListener);
		
		yearAdapter=new WheelTextAdapter(this, activity, curYear-100, curYear+100, 80);
		yearAdapter.setLabel(labels[0]);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearIndex);
		yearWheel.addChangingListener(wheelListener);
		
		// Called before and after setting the day: the first call builds a day adapter of the
		// right length so dayIndex fits, and the second recomputes date with that day.
		updateDate(yearWheel, monthWheel, dayWheel);
		dayWheel.setCurrentItem(dayIndex);
		updateDate(yearWheel, monthWheel, dayWheel);
		// The day listener is added only after both updateDate calls, so their setCurrentItem on
		// the day wheel does not start another updateDate.
		dayWheel.addChangingListener(wheelListener);
		flipper.addView(contentView);
		flipper.setFlipInterval(1000*100*60); //毫秒
		setContentView(flipper);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0));
		this.update();


	}
	final void updateDate(WheelView yearWheel,WheelView monthWheel,WheelView dayWheel){
		Calendar cal=Calendar.getInstance();
		int today=cal.get(Calendar.DAY_OF_MONTH);
		// The day is set to 1 before changing year and month so the lenient Calendar cannot roll
		// over: from the 31st, switching to a 30-day month would otherwise land in the next month.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.YEAR, cal.get(Calendar.YEAR)-100+yearWheel.getCurrentItem());
		cal.set(Calendar.MONTH, monthWheel.getCurrentItem());
		// Length of the selected month, for example 29 for February of a leap year.
		int maxDate=cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		dayAdapter=new WheelTextAdapter(this, activity, 1, maxDate, today-1);
		dayAdapter.setLabel(labels[2]);
		dayWheel.setViewAdapter(dayAdapter);
		// Keeps the day inside the new month: index 30 (the 31st) in a 28-day month becomes
		// min(28, 31) - 1 = 27, the 28th.
		dayWheel.setCurrentItem(Math.min(maxDate, dayWheel.getCurrentItem()+1)-1, true);	
		int year=cal.get(Calendar.YEAR);
		String month=""+(monthWheel.getCurrentItem()+1);
		String day=""+(dayWheel.getCurrentItem()+1);
		// Two-digit padding: month index 2 gives "3", which is padded to "03".
		if(day.length()<2){
			day="0"+day;
		}
		if(month.length()<2){
			month="0"+month;
		}
		date=year+"-"+month+"-"+day;
		dateText.setText(date);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_button:
			this.dismiss();
			break;
		case R.id.confirm_button:
			yearWheel.getCurrentItem();
			this.target.setText(this.date);
			this.dismiss();
			break;
		default:
			break;
		}
		
	}
	/**
	 * The flipper starts only after the window is showing.
	 */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		flipper.startFlipping();
	}

}
