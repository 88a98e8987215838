/*
 * Opens the detail screen for one notice row. A click packs the notice's fields, the list's
 * message type and a name taken from the content into an Intent for MsgDetailActivity.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.raldenex.bean.NoticeInfo;
import com.raldenex.util.Logger;

class MyMsgItemClickListener implements View.OnClickListener {
    MyMsgItemClickListener(MyMsgListAdapter adapter, NoticeInfo info, String msgType) {
        this.adapter = adapter;
        this.info = info;
        this.msgType = msgType;
    }

    final MyMsgListAdapter adapter;
    final NoticeInfo info;
    final String msgType;

    @Override
    public void onClick(View v) {
        // The adapter's activity serves as the context both for building the Intent and for
        // starting it.
        Intent intent = new Intent(this.adapter.activity, MsgDetailActivity.class);
        intent.putExtra("time", info.getCreate_time());
        intent.putExtra("msg", info.getContent());
        intent.putExtra("title", info.getTitle());
        intent.putExtra("id", info.getId());
        intent.putExtra("msgtype", msgType);

        intent.putExtra("type", info.getType());
        String pitname="";
        // For a type "4" notice with content, pitname is the text between the first "您好，" marker
        // and the next "在他的咨询" marker, so "…您好，A在他的咨询…" gives "A". Every other notice sends an
        // empty pitname.
        if("4".equals(info.getType())&&!TextUtils.isEmpty(info.getContent())){
            pitname=info.getContent().split("您好，")[1].split("在他的咨询")[0];
        }
        intent.putExtra("pitname", pitname);
        Logger.logErrorWithTag(this.adapter.activity.className, "pitname--"+ pitname);
        Logger.logErrorWithTag(this.adapter.activity.className, "type--" + info.getType());

        intent.putExtra("tid", info.getTid());
        this.adapter.activity.startActivity(intent);
    }
}
