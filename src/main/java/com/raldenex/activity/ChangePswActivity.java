/*
 * Changes the login password of the doctor whose id is read from preferences in onCreate. On
 * confirm, the three fields are trimmed and checked in a set order, stopping at the first failure.
 * Each must be non-empty, old and new must be 6 to 16 characters long, and new must equal the
 * confirmation. Both passwords are then digested and posted with the user id and user type "2",
 * after a loading dialog is shown.
 */
package com.raldenex.activity;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePswActivity extends BaseOffActivity implements View.OnClickListener{

	private TextView titleText;
	private ImageButton backButton;
	private EditText oldPwdEdit,newPwdEdit,confirmPwdEdit;
	private Button submitButton;
	private String doctorId;
	
	private void initViews(){
		titleText=(TextView)findViewById(R.id.title_text);
		backButton=(ImageButton)findViewById(R.id.back_button);
		oldPwdEdit=(EditText)findViewById(R.id.et_oldpsw);
		newPwdEdit=(EditText)findViewById(R.id.et_newpsw);
		confirmPwdEdit=(EditText)findViewById(R.id.et_confirmpsw);
		submitButton=(Button)findViewById(R.id.btn_confirm);
		
		titleText.setText("修改密码");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			String oldPwd=oldPwdEdit.getText().toString().trim();
			String newPwd=newPwdEdit.getText().toString().trim();
			String confirmPwd=confirmPwdEdit.getText().toString().trim();
			if(TextUtils.isEmpty(oldPwd)){
				oldPwdEdit.setError("请输入原密码");
				return;
			}
			if(TextUtils.isEmpty(newPwd)){
				newPwdEdit.setError("请输入新密码");
				return;
			}
			if(TextUtils.isEmpty(confirmPwd)){
				confirmPwdEdit.setError("请再次输入新密码");
				return;
			}
			
			// Lengths 6 to 16 inclusive pass: "abc12" (5) fails, "abc123" (6) passes, and 17
			// characters fail.
			if(oldPwd.length()<6||oldPwd.length()>16){
				oldPwdEdit.setError("输入的原密码的长度应为6到16位");
				return;
			}
			
			if(newPwd.length()<6||newPwd.length()>16){
				newPwdEdit.setError("输入的新密码的长度应为6到16位");
				return;
			}
			
			// The confirmation's length needs no separate check, since it must equal a new
			// password that already passed.
			if(!newPwd.equals(confirmPwd)){
				ToastUtils.showToast(this, "两次输入密码不一致");
				return;
			}
			Map<String, Object> data=new HashMap<String, Object>();
			// If digesting throws, the trace is printed and one or both password keys are missing
			// from the body, but the request still goes out.
			try {
				data.put("oldPwd", DigestUtil.digestHex(oldPwd));
				data.put("newPwd", DigestUtil.digestHex(newPwd));
			} catch (Exception e) {
				e.printStackTrace();
			}
			data.put("userId", doctorId);
			data.put("userType", "2");
			JSONObject obj=new JSONObject(data);
			LoadingDialog.showLoading(this);
			HttpHelper.postRequest(this, "http://api.dermacare.example/YCYL/app/clientLogin/modifyPwd", "", obj, new ChangePswCallback(this, this,
					ResultCallback.successListener, ResultCallback.errorListener));
			break;
			
		case R.id.back_button:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_psw);
		// Read before initViews, so it is set before any click can submit.
		doctorId=PrefsHelper.getString2(this, "doctorid");
		initViews();
	}
}
