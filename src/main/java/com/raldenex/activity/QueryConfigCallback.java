/*
 * Reads the app's config reply for WelcomeActivity and stores flags in preferences; nothing is
 * passed back to the activity. On status "1" with a non-empty list, the first entry's state sets
 * the boolean "config_state", and each entry of type "SWITCH_VOICE" stores its state as the int
 * "voice_state". A failing status toasts the server message or a default, and a network error only
 * toasts.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.ResponseQueryconfig;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class QueryConfigCallback extends ResultCallback {

    final WelcomeActivity activity;

    QueryConfigCallback(WelcomeActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
        super(context, errorListener, responseSuccessListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(activity, "获取配置信息失败!");
    }

    @Override
    public void onSuccess(JSONObject result) {
        Gson gson = new Gson();
        ResponseQueryconfig responseQuerconfig = gson.fromJson(result.toString(),ResponseQueryconfig.class);
        String msg=responseQuerconfig.getMsg();
        String status=responseQuerconfig.getStatus();
        if(!StringUtil.isEmpty(status)&&"1".equals(status)) {
            List<ResponseQueryconfig.QuerConfig> configs = responseQuerconfig.getData();

            if (configs != null && configs.size()!=0) {
                // Only the first entry decides: state 0 gives "0" and stores false, and any other
                // state such as 1 or 2 stores true.
                if("0".equals(String.valueOf(responseQuerconfig.getData().get(0).getState()))){
                    PrefsHelper.putBoolean(activity, "config_state", false);
                }else {
                    PrefsHelper.putBoolean(activity, "config_state", true);
                }
                for (ResponseQueryconfig.QuerConfig config:configs) {
                    // With several SWITCH_VOICE entries, each overwrites the last, so the final
                    // one's state is kept.
                    if(config.getType().equals("SWITCH_VOICE")){
                        int state=config.getState();
                        PrefsHelper.putInt(activity,"voice_state",state);
                    }
                }
            }
        } else {
            // An empty or missing server message falls back to a default failure text.
            if (StringUtil.isEmpty(msg))
                msg="获取配置信息失败";
            ToastUtils.showToast(activity,msg);
        }

    }
}
