/*
 * Lets a doctor withdraw money to a bound bank card. Each onStart asks the server for the card,
 * with BankCardListener handling the reply. bankCard is never assigned in this class and is
 * package-visible; while it is null the right button opens card binding and withdraw refuses.
 * Otherwise the right button opens the card-check screen with the card's details, and withdraw
 * checks the amount against the card's max quota before posting a digest of the password.
 */
package com.raldenex.activity;

import static com.raldenex.pifubao.ResultCallback.errorListener;
import static com.raldenex.pifubao.ResultCallback.successListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.bean.BankCardReMsg;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.DigestUtil;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GainCashActivity extends BaseOffActivity implements
		View.OnClickListener {

	TextView cardInfoText;

	ImageButton rightButton;

	/**
	 * Null means no card is known; withdraw and the right button both branch on it.
	 */
	BankCardReMsg.BankcardPerInfo bankCard;

	EditText amountEdit;

	private EditText passwordEdit;

	private Button withdrawButton;

	private TextView rulesText;

	private ImageButton backButton;
	
	private TextView titleText;

	private String doctorId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gain_cash);

		initView();
	}

	private void initView() {

		doctorId = PrefsHelper.getString2(GainCashActivity.this, "doctorid");

		backButton = (ImageButton) findViewById(R.id.top_back);
		titleText = (TextView) findViewById(R.id.top_title);
		rightButton = (ImageButton) findViewById(R.id.top_right);

		cardInfoText = (TextView) findViewById(R.id.gain_cash_card_info);
		amountEdit = (EditText) findViewById(R.id.gain_cash_amount);
		passwordEdit = (EditText) findViewById(R.id.gain_cash_psw);
		withdrawButton = (Button) findViewById(R.id.gain_cash_withdraw);
		rulesText = (TextView) findViewById(R.id.gain_cash_rules);

		backButton.setVisibility(View.VISIBLE);
		titleText.setText("提现");
		rightButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);
		rulesText.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Reloaded on every start, so coming back from binding or changing a card triggers a fresh
		// lookup.
		loadBankCard();
	}

	private void loadBankCard() {

		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", doctorId);
		map.put("user_type", "2");
		JSONObject jobj = new JSONObject(map);

		LoadingDialog.showLoading(this);
		HttpHelper.postRequest(GainCashActivity.this, "http://api.clinic.example/YCYL/app/doctor/getBankCard", "",jobj,
				new BankCardListener(GainCashActivity.this,this, successListener, errorListener)
				);
	}

	private void withdraw() {

		if (bankCard == null) {
			ToastUtils.showToast(GainCashActivity.this, "请先去绑定银行卡");
			return;
		}

		String amount = amountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(amount)) {
			amountEdit.setError("请输入提现金额");
			return;
		}

		String psw = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(psw)) {
			passwordEdit.setError("请输入提现密码");
			return;
		}

		// Only whole numbers parse; an entry such as "10.5" falls into the invalid-amount error.
		int amountData;
		try {
			amountData = Integer.parseInt(amount);
		} catch (NumberFormatException e) {
			amountEdit.setError("请输入有效的提现金额");
			return;
		}

		// Accepts 1 up to the max quota inclusive; with a quota of 500, "500" is sent while "0"
		// and "600" show the limit message.
		if (amountData > 0 && amountData <= bankCard.getMax_quota()) {
			Map<String, String> map = new HashMap<String, String>();

			map.put("user_id", doctorId);
			map.put("user_type", "2");
			try {
				// The password is sent only as DigestUtil's hex digest; if digesting throws, the
				// map has no extract_password entry.
				map.put("extract_password", DigestUtil.digestHex(psw));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The trimmed text is sent, not the parsed int, so an entry like "050" goes out
			// unchanged.
			map.put("amount", amount);
			JSONObject jobj = new JSONObject(map);

			LoadingDialog.showLoading(GainCashActivity.this);

			// The amount string also goes to WithdrawListener along with this activity.
			HttpHelper.postRequest(GainCashActivity.this, "https://api.clinic.example/YCYL/app/pay/withdrawals", "",jobj,new WithdrawListener(GainCashActivity.this,this, successListener, errorListener, amount)
					);
		} else {
			amountEdit.setError("单次提现最多" + bankCard.getMax_quota());
		}
	}

	/**
	 * Shows a one-button notice asking the user to bind a card; DismissDialogListener handles the
	 * button.
	 */
	protected void showBindCardDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				GainCashActivity.this);

		builder.setTitle("提示");
		builder.setMessage("您还未绑定银行卡，请先绑定银行卡");

		builder.setPositiveButton("确定", new DismissDialogListener(
				GainCashActivity.this));

		builder.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back:
			finish();
			break;

		case R.id.top_right:
			if (bankCard == null) {
				ActivityNavigator.startActivity(this, BindingCardActivity.class);
			} else {
				// The card's bank, number, holder, identity number and id are passed as extras;
				// old_card_id carries the current card's id.
				Intent intent = new Intent(GainCashActivity.this,CheckCardActivity.class);
				
				intent.putExtra("bank", bankCard.getBank_name());
				intent.putExtra("cardnum", bankCard.getCard_no());
				intent.putExtra("name", bankCard.getHolder_name());
				intent.putExtra("pernum", bankCard.getIdentity_no());
				intent.putExtra("old_card_id", bankCard.getId());
				startActivity(intent);
			}
			break;

		case R.id.gain_cash_withdraw:
			withdraw();
			break;

		case R.id.gain_cash_rules:
			// The rules page opens in SimpleH5Activity, given a title and a page address as
			// extras.
			Intent rulesIntent = new Intent(this, SimpleH5Activity.class);
			rulesIntent.putExtra("title", "提现规则");
			rulesIntent.putExtra("loadurl","http://api.clinic.example/YCYL/html/withdrawal.html");
			startActivity(rulesIntent);
			break;

		default:
			break;
		}
	}
}
