/*
 * Shows, read-only, the bank name, card number, holder name and personal number passed in the
 * intent. The title bar has a pencil-style button, and its listener is given this activity. The
 * intent's old card id is kept in a package field.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.pifubao.R;

public class CheckCardActivity extends BaseOffActivity{

	private ImageButton backButton;
	private TextView titleText;
	private View cardButton;
	private TextView bankNameView,cardNumView,holderNameView,personNumView;
	String oldCardId;
	
	private void initViews() {
		backButton=(ImageButton)findViewById(R.id.back_button);
		titleText=(TextView)findViewById(R.id.title_text);
		// Looked up and cast as an ImageButton but stored as a View; only visibility, background
		// and the click listener are used.
		cardButton=(ImageButton)findViewById(R.id.ibtn_manage);
		bankNameView=(TextView)findViewById(R.id.tv_bank_name);
		cardNumView=(TextView)findViewById(R.id.tv_cardnum);
		holderNameView=(TextView)findViewById(R.id.tv_name);
		personNumView=(TextView)findViewById(R.id.tv_personnum);
		backButton.setVisibility(View.VISIBLE);
		titleText.setText("查看银行卡");
		cardButton.setVisibility(View.VISIBLE);
		cardButton.setBackgroundResource(R.drawable.pencil_button);
		
		// An absent extra gives null, and setText(null) leaves the view empty.
		oldCardId=getIntent().getStringExtra("old_card_id");
		bankNameView.setText(getIntent().getStringExtra("bank"));
		cardNumView.setText(getIntent().getStringExtra("cardnum"));
		holderNameView.setText(getIntent().getStringExtra("name"));
		personNumView.setText(getIntent().getStringExtra("pernum"));
		
		bindListeners();
	}
	
	private void bindListeners() {
		backButton.setOnClickListener(new CheckCardBackListener(this));
		cardButton.setOnClickListener(new ChangeCardClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_card);
		initViews();
	}
}
