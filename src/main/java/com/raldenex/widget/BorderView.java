/*
 * LinearLayout that inflates new_border_textview into itself and exposes setters for its two text
 * fields, a medicine name and a time.
 */
package com.raldenex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.raldenex.R;
import com.raldenex.util.StringUtil;

/**
 * @description 皮肤评估结果页面提醒提醒Item
 */
public class BorderView extends LinearLayout{
	
	private Context context;
	private LayoutInflater inflater;
	private View contentView;
	private TextView medicineNameView;
	private TextView timeView;
	public BorderView(Context context){
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.new_border_textview, this,true);
		medicineNameView = (TextView)contentView.findViewById(R.id.tv_border_txt1);
		timeView = (TextView)contentView.findViewById(R.id.tv_border_txt2);
	}
	
	public void setMedinceName(String name){
		// Input rejected by StringUtil.isNotEmpty leaves the previous text in place instead of
		// clearing it; setTime behaves the same way.
		if (StringUtil.isNotEmpty(name)) {
			medicineNameView.setText(name);
		}
	}

	public void setTime(String time){
		if (StringUtil.isNotEmpty(time)) {
			timeView.setText(time);
		}
	}

}
