/*
 * Shows the message thread for one order and lets the doctor post to it or close it. The order id
 * and patient name come from the launching intent, and the doctor id comes from preferences.
 * initViews, run from onCreate after the layout is set, binds the views, attaches the adapter and
 * then requests the message list. Each request shows the loading dialog, posts a JSON body and
 * hands the reply to its own listener class, which also gets this activity.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.bean.LeaveMsgInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LeaveMsgActivity extends BaseOffActivity implements View.OnClickListener {

    private String orderId;
    private String doctorId;
    private String name;
    private ImageButton backButton;
    private TextView titleView;
    ImageButton sendButton;
    EditText messageEdit;
    ListView messageList;
    List<LeaveMsgInfo> messages;
    LeaveMsgAdapter adapter;
    ImageButton closeMessageButton;
    TextView tipView;
    LinearLayout inputLayout;

    private void initViews() {
        // The order id is sent by all three requests. The doctor id uses the same "doctorid"
        // preference key that MainActivity reads.
        orderId = getIntent().getStringExtra("orderId");
        name = getIntent().getStringExtra("name");
        doctorId = PrefsHelper.getString2(this, "doctorid");

        backButton = (ImageButton) findViewById(R.id.btn_head_back_left);
        titleView = (TextView) findViewById(R.id.txt_head_title);
        messageEdit = (EditText) findViewById(R.id.money_edit);
        sendButton = (ImageButton) findViewById(R.id.btn_request_sure);
        closeMessageButton = (ImageButton) findViewById(R.id.close_btn);
        messageList = (ListView) findViewById(R.id.message_list);
        tipView = (TextView) findViewById(R.id.tip_view);
        inputLayout = (LinearLayout) findViewById(R.id.input_layout);

        backButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        // A null name still gives a title: just the fixed suffix, with no name in front of it.
        titleView.setText((name == null ? "" : name) + "的咨询");

        backButton.setOnClickListener(this);
        closeMessageButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        messages = new ArrayList<LeaveMsgInfo>();
        adapter = new LeaveMsgAdapter(this);
        messageList.setAdapter(adapter);
        // This runs last, so the list view already has its adapter when the listener gets the
        // reply.
        loadMessages();
    }

    /**
     * 加载留言列表
     */
    final void loadMessages() {
        LoadingDialog.showLoading(this);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", orderId);
        // The value -1 is sent for both paging fields. This request uses camel-case "orderId",
        // while saveMessage uses "order_id".
        params.put("page", -1);
        params.put("pageSize", -1);
        JSONObject obj = new JSONObject(params);
        Logger.logErrorWithTag(className, "obj++" + obj.toString());
        HttpHelper.postRequest(
                this,
                "http://api.skin-clinic.example/YCYL/app/message/getMessageByOrderId",
                "",
                obj,
                new LeaveMsgListener(this, this,
                        ResultCallback.successListener,
                        ResultCallback.errorListener));
    }

    /**
     * 留言
     */
    private void saveMessage(String content) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", orderId);
        // The sender is the doctor id from preferences. The user_type value "2" matches the
        // userType that LoginActivity sends when logging in, and status is always "0".
        params.put("user_id", doctorId);
        params.put("user_type", "2");
        params.put("content", content);
        params.put("status", "0");
        JSONObject obj = new JSONObject(params);
        LoadingDialog.showLoading(this);
        HttpHelper.postRequest(
                this,
                "http://api.skin-clinic.example/YCYL/app/message/save",
                "",
                obj,
                new SubmitLeaveMsgListener(this, this,
                        ResultCallback.successListener,
                        ResultCallback.errorListener));
    }

    /**
     * 关闭留言
     */
    private void closeMessage() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", orderId);
        JSONObject obj = new JSONObject(params);
        LoadingDialog.showLoading(this);
        HttpHelper.postRequest(
                this,
                "http://api.skin-clinic.example/YCYL/app/message/closeMessage",
                "",
                obj,
                new CloseLeaveMsgListener(this, this,
                        ResultCallback.successListener,
                        ResultCallback.errorListener));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_back_left:
                finish();
                break;
            case R.id.btn_request_sure:
                String content = messageEdit.getText().toString();
                // TextUtils.isEmpty only rejects zero-length text, so a message of just spaces
                // passes this check and is sent untrimmed.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, "留言不能为空");
                } else {
                    saveMessage(content);
                }
                break;
            case R.id.close_btn:
                closeMessage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_message_activity);
        initViews();
    }
}
