/*
 * Form for adding one video consultation schedule. The doctor picks a date, start and end times, a
 * repeat frequency and a booking limit through popups and dialogs, then submits. submitSchedule
 * reads the field texts and rejects placeholders and a start later than the end. It then converts
 * the values to the request format and posts them, with VideoSubmitCallback handling the reply.
 * Click listeners are attached in onStart, after onCreate has built the views and read the doctor
 * id from preferences.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.pifubao.DatePickerPopup;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.TimePicker;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoScheduleActivity extends BaseOffActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private TextView workDateView;
	private TextView beginTimeView;
	private TextView endTimeView;
	TextView frequencyView;
	TextView appointmentNumView;
	private Button submitButton;
	private String doctorId;
	/**
	 * Set when the frequency dialog opens; submitSchedule maps the chosen label back to its index
	 * in this array.
	 */
	String[] frequencyOptions;
	
	private void initView(){
		titleView=(TextView) findViewById(R.id.commom_title);
		backButton=(ImageButton) findViewById(R.id.back_button);
		workDateView=(TextView) findViewById(R.id.schedule_workdate);
		beginTimeView=(TextView) findViewById(R.id.schedule_starttime);
		endTimeView=(TextView) findViewById(R.id.schedule_endtime);
		frequencyView=(TextView) findViewById(R.id.schedule_frequency);
		appointmentNumView=(TextView) findViewById(R.id.schedule_appointmentnum);
		submitButton=(Button) findViewById(R.id.schedule_submit_button);
		titleView.setText("日程安排");
		backButton.setVisibility(View.VISIBLE);
	}
	
	private void showTimePicker(TextView textView) {
		View parentView = getWindow().getDecorView();
		TimePicker picker = new TimePicker(this, parentView);
		picker.show(textView);
	}
	
	private void submitSchedule() {
		String workDate=workDateView.getText().toString();
		String starttime=beginTimeView.getText().toString();
		String endtime=endTimeView.getText().toString();
		String frequency=frequencyView.getText().toString();
		String appointmentNum=appointmentNumView.getText().toString();
		// A field that still shows its placeholder text was never filled; the first such field
		// stops submission with a toast.
		if("点击选择日期".equals(workDate)){
			ToastUtils.showToast(this, "请选择日期");
			return;
		}
		if("点击选择时间".equals(starttime)){
			ToastUtils.showToast(this, "请选择开始时间");
			return;
		}
		if("点击选择时间".equals(endtime)){
			ToastUtils.showToast(this, "请选择结束时间");
			return;
		}
		if("点击选择频率".equals(frequency)){
			ToastUtils.showToast(this, "请选择是否重复");
			return;
		}
		if("点击选择预约人数".equals(appointmentNum)){
			ToastUtils.showToast(this, "请选择预约人数");
			return;
		}
		// Times are compared as "HH:mm": hours come from the first two characters and minutes from
		// index 3 on. Start 10:00 against end 09:30 is rejected here, because 10 - 9 > 0.
		if((Integer.parseInt(starttime.substring(0, 2))-Integer.parseInt(endtime.substring(0, 2)))>0){
			ToastUtils.showToast(this, "开始时间不能大于结束时间");
			return;
		}
		// On the same hour, minutes decide: start 09:45 against end 09:30 gives 45 - 30 > 0 and is
		// rejected, while equal times pass.
		if((Integer.parseInt(starttime.substring(0, 2))-Integer.parseInt(endtime.substring(0, 2)))==0
				&&((Integer.parseInt(starttime.substring(3))-Integer.parseInt(endtime.substring(3)))>0)){
			ToastUtils.showToast(this, "开始时间不能大于结束时间");
			return;
		}
		//参数打包
		Map<String,String> map = new HashMap<String, String>();
		map.put("doctorId", doctorId);
		// Dashes are stripped from the date, and colons from the times with "00" seconds appended,
		// so 09:30 is sent as 093000.
		map.put("workDate", workDate.replace("-", ""));
		map.put("beginTime", starttime.replace(":", "")+"00");
		map.put("endTime", endtime.replace(":", "")+"00");
		// Defaults to "0" when no label matches; otherwise the index is sent, so the third option
		// becomes "2".
		String frequencyString="0";
		for (int i = 0; i < frequencyOptions.length; i++) {
			if(frequency.equals(frequencyOptions[i])){
				frequencyString=""+i;
			}
		}
		map.put("frequency", frequencyString);
		map.put("appointmentNum", appointmentNum);
		JSONObject jsonObject = new JSONObject(map);
		LoadingDialog.showLoading(this);
		String url="http://api.clinic.example/YCYL/app/schedule/addSchedule";
		VideoSubmitCallback callback=new VideoSubmitCallback(this, this, ResultCallback.successListener, ResultCallback.errorListener);
		HttpHelper.postRequest(this, url, "", jsonObject, callback);
	}

	private void showDatePicker(TextView textView) {
		View parentView = getWindow().getDecorView();
		DatePickerPopup datePicker = new DatePickerPopup(this, textView);
		datePicker.showAtLocation(parentView, Gravity.BOTTOM, -1, -2);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.schedule_workdate:
			showDatePicker(workDateView);
			break;
		case R.id.schedule_starttime:
			showTimePicker(beginTimeView);
			break;
		case R.id.schedule_endtime:
			showTimePicker(endTimeView);
			break;
		case R.id.schedule_frequency:
			// The first option is preselected; ItemSelectListener receives the choice.
			frequencyOptions=new String[]{"永不","每天","每周"};
			AlertDialog.Builder builder = new AlertDialog.Builder(VideoScheduleActivity.this);
			builder.setTitle("请选择");
			builder.setSingleChoiceItems(frequencyOptions, 0, new ItemSelectListener(this));
			builder.show();
			break;
		case R.id.schedule_appointmentnum:
			AlertDialog.Builder builder1 = new AlertDialog.Builder(VideoScheduleActivity.this);
			builder1.setTitle("请填写预约人数");
			// Single-line, numbers-only input for the booking limit. OK passes the field to
			// NumberInputListener, and Cancel goes to DismissClickListener2.
			final EditText editText=new EditText(this);
			editText.setHint("输入的人数在1到100之间");
			editText.setSingleLine(true);
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			builder1.setView(editText);
			builder1.setPositiveButton("确定",new NumberInputListener(this,editText));
			builder1.setNegativeButton("取消", new DismissClickListener2(this));
			builder1.show();
			break;
		case R.id.schedule_submit_button:
			submitSchedule();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videoschedule);
		initView();
		doctorId=PrefsHelper.getString2(this, "doctorid");
	}

	/**
	 * Listeners are set again on every start; each call replaces the view's previous listener.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		backButton.setOnClickListener(this);
		workDateView.setOnClickListener(this);
		beginTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		frequencyView.setOnClickListener(this);
		appointmentNumView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
}
