/*
 * Shows a doctor's wallet screen. onCreate sets the layout, then initViews reads the stored doctor
 * id, binds four number views and three buttons, and wires the buttons to onClick; after that,
 * loadWallet posts the doctor id to the wallet endpoint with a loading dialog showing. The
 * response goes to WalletResponseHandler along with the shared success and error listeners from
 * ResultCallback. initViews must run before loadWallet, because the request body is built from
 * doctorId.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.RiseNumberTextView;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/* 我的钱包 */

public class MyWalletActivity extends BaseOffActivity implements
		View.OnClickListener {
	/**
	 * Read from preferences under "doctorid" in initViews; it is the only field of the wallet
	 * request body.
	 */
	private String doctorId;
	private ImageButton backButton, cashDetailButton;
	private TextView titleView;
	private Button withdrawButton;
	RiseNumberTextView balanceView, monthIncomeView, incomeView, expenseView;

	private void loadWallet() {
		// The dialog is shown here, and nothing in this class dismisses it.
		LoadingDialog.showLoading(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("doctorId", doctorId);
		// The body is a single pair, {"doctorId": <stored id>}.
		JSONObject obj = new JSONObject(map);
		String url = "http://api.app-server.example/YCYL/app/doctor/mywallet";
		HttpHelper.postRequest(this, url, "", obj,new WalletResponseHandler(
				this, this, ResultCallback.successListener, ResultCallback.errorListener));
	}

	private void initViews() {
		doctorId = PrefsHelper.getString2(this, "doctorid");
		balanceView = (RiseNumberTextView) findViewById(R.id.balanceView);
		monthIncomeView = (RiseNumberTextView) findViewById(R.id.monthIncomeView);
		incomeView = (RiseNumberTextView) findViewById(R.id.incomeView);
		expenseView = (RiseNumberTextView) findViewById(R.id.expenseView);
		withdrawButton = (Button) findViewById(R.id.withdrawButton);
		titleView = (TextView) findViewById(R.id.titleView);
		backButton = (ImageButton) findViewById(R.id.backButton);
		// The layout's generic moreButton slot is reused as the cash-record button, with the
		// cash_record drawable as its background.
		cashDetailButton = (ImageButton) findViewById(R.id.moreButton);

		backButton.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		cashDetailButton.setVisibility(View.VISIBLE);
		cashDetailButton.setBackgroundResource(R.drawable.cash_record);

		titleView.setText("我的钱包");

		backButton.setOnClickListener(this);
		cashDetailButton.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);

		// Each counter gets its own duration value, from 1000 for the balance up to 5000 for
		// expenses, so they do not all finish together.
		balanceView.setDuration(1000);
		monthIncomeView.setDuration(4000);
		incomeView.setDuration(4500);
		expenseView.setDuration(5000);

	}

	@Override
	public void onClick(View view) {
		// Only these three ids do anything; a click from any other view falls to default and is
		// ignored.
		switch (view.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.moreButton:
			ActivityNavigator.startActivity(this, CashDetailActivity.class);
			break;
		case R.id.withdrawButton:
			ActivityNavigator.startActivity(this, GainCashActivity.class);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywallet);
		// initViews comes first so that doctorId and the views exist before the request is sent.
		initViews();
		loadWallet();
	}

}
