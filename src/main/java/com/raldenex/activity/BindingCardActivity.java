/*
 * Binds a bank card to the doctor whose id is in preferences, replacing the card whose id arrives
 * in the intent when one is given. Tapping the bank field fetches the bank list. showBankDialog
 * offers bankNames as a single-choice list whose listener is given this activity, and bankIds and
 * bankId are package fields it can reach. Saving checks each field in order and stops at the first
 * problem. It then shows a loading dialog and posts the card data with the withdrawal password
 * digested.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.DigestUtil;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BindingCardActivity extends BaseOffActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleText;
	TextView bankSelectView;
	private EditText cardNoEdit,holderNameEdit,identityNoEdit,passwordEdit;
	private Button submitButton;
	List<String> bankIds,bankNames;
	String bankId;
	private String doctorId,oldCardId;

	private void initViews() {
		bankIds=new ArrayList<String>();
		bankNames=new ArrayList<String>();
		doctorId=PrefsHelper.getString2(this, "doctorid");
		oldCardId=getIntent().getStringExtra("old_card_id");
		backButton=(ImageButton)findViewById(R.id.back_button);
		titleText=(TextView)findViewById(R.id.title_text);
		bankSelectView=(TextView)findViewById(R.id.tv_bank);
		cardNoEdit=(EditText)findViewById(R.id.et_cardnum);
		holderNameEdit=(EditText)findViewById(R.id.et_name);
		identityNoEdit=(EditText)findViewById(R.id.et_personnum);
		passwordEdit=(EditText)findViewById(R.id.et_cardpsw);
		submitButton=(Button)findViewById(R.id.btn_save);
		
		backButton.setVisibility(View.VISIBLE);
		titleText.setText("绑定银行卡");
		
		backButton.setOnClickListener(this);
		bankSelectView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	private void submitBinding(){
		String bankName=bankSelectView.getText().toString().trim();
		// Text still equal to "请选择" counts as no bank chosen and blocks saving.
		if(bankName.equals("请选择")){
			ToastUtils.showToast(this, "请选择对应开户行");
			return;
		}
		String cardNo=cardNoEdit.getText().toString().trim();
		if(TextUtils.isEmpty(cardNo)){
			cardNoEdit.setError("请填写储蓄卡号");
			return;
		}
		String holderName=holderNameEdit.getText().toString().trim();
		if(TextUtils.isEmpty(holderName)){
			holderNameEdit.setError("请填写开户人姓名");
			return;
		}
		String identityNo=identityNoEdit.getText().toString().trim();
		if(TextUtils.isEmpty(identityNo)){
			identityNoEdit.setError("请填写身份证号");
			return;
		}
		String password=passwordEdit.getText().toString().trim();
		// The password must be exactly 6 characters after trimming; "12345" or "1234567" is
		// rejected.
		if(TextUtils.isEmpty(password)||password.length()!=6){
			passwordEdit.setError("请输入6位提现密码");
			return;
		}
		Map<String, Object> data=new HashMap<String, Object>();
		// A missing old card id is sent as an empty string, so the key is always in the body.
		if(TextUtils.isEmpty(oldCardId))oldCardId="";
		data.put("old_card_id", oldCardId);
		data.put("user_id", doctorId);
		data.put("user_type", "2");
		data.put("bank_id", bankId);
		data.put("card_no", cardNo);
		data.put("holder_name", holderName);
		data.put("identity_no", identityNo);
		// If digesting throws, the trace is printed and extract_password is left out of the body,
		// but the request is still sent.
		try {
			data.put("extract_password", DigestUtil.digestHex(password));
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject obj=new JSONObject(data);
		LoadingDialog.showLoading(this);
		HttpHelper.postRequest(this, "http://api.dermacare.example/YCYL/app/doctor/bindBankCard", "", obj, new BindCardCallback(this, this, 
				ResultCallback.successListener, ResultCallback.errorListener));
	}
	
	private void loadBanks(){
		LoadingDialog.showLoading(this);
		HttpHelper.postRequest(this, "http://api.dermacare.example/YCYL/app/pay/getAllBanks", "", null, new BankListCallback(this, this,
				ResultCallback.successListener, ResultCallback.errorListener));
	}
	
	protected void showBankDialog() {
		// Copies bankNames into an array for the dialog; an empty list gives a dialog with no
		// items.
		String[] arr=new String[bankNames.size()];
		 for (int i = 0; i < arr.length; i++) {
		   //初始化数组
			 arr[i] = bankNames.get(i);
		 }
		 AlertDialog.Builder builder = new 
	             AlertDialog.Builder(this);//创建一个新的构建器
	    
	        //设置对话框的标题
	        builder.setTitle("请选择");
	        // -1 means no item is preselected.
	        builder.setSingleChoiceItems(arr,-1,new BankPickListener(this));
	        builder.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		
		case R.id.tv_bank:
			// The field is enabled again as soon as loadBanks returns.
			bankSelectView.setEnabled(false);
			loadBanks();
			bankSelectView.setEnabled(true);
			break;
			
		case R.id.btn_save:
			submitBinding();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_card);
		initViews();
	}
}
