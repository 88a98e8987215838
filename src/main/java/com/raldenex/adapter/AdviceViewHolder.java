/*
 * Holds the views of one advice row. DoctorAdviceAdapter.getView fills it once when a row is
 * inflated, then gets it back from the view's tag when the row is reused.
 */
package com.raldenex.adapter;

import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AdviceViewHolder {
	final DoctorAdviceAdapter adapter;
	TextView patientView;
	TextView diseaseView;
	TextView drugView;
	RatingBar ratingBar;
	TextView opinionView;
	CheckBox checkBox;
	RelativeLayout root;
	
	AdviceViewHolder(DoctorAdviceAdapter adapter) {
		this.adapter = adapter;
	}
	
}
