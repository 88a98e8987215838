/*
 * Callback for a patient list request, bound to the zero-based page it asked for. Page 0 is a
 * refresh. On status "1", it replaces the fragment's list with the returned data and ends with
 * either a filled list and load-more started, or an empty list and the empty view. Any other
 * status shows the server message or a fallback toast and marks the refresh as failed. Later pages
 * append returned patients that are not already listed, or stop load-more when none come back.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.MyPatientInfo;
import com.raldenex.bean.MyPatientReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class PatientListResponse extends ResultCallback
{
    final PatientListFragment fragment;
    final int pageIndex;
    
    PatientListResponse(PatientListFragment fragment, Context context, Listener<JSONObject> errorListener, ErrorListener successListener, int pageIndex)
    {
        super(context, errorListener, successListener);
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }
    
    @Override
    public void onError(VolleyError error)
    {
        // A failed refresh is marked as failed; a failed load-more completes the footer and the
        // next load-more asks for the same page again.
        ToastUtils.showToast(this.fragment.activity, "\u8fde\u63a5\u670d\u52a1\u5668\u5f02\u5e38");
        if(this.pageIndex == 0)
        {
            this.fragment.listView.setRefreshFail("\u52a0\u8f7d\u5931\u8d25");
        }
        else
        {
            this.fragment.page = this.pageIndex - 1;
            this.fragment.listView.setLoadMoreSuccess();
        }
    }
    
    @Override
    public void onSuccess(JSONObject response)
    {
        MyPatientReturnMsg msg = new Gson().fromJson(response.toString(), MyPatientReturnMsg.class);
        Logger.logErrorWithTag(this.fragment.tag, "shuju++" + response.toString());
        String message = msg.getMsg();
        if(this.pageIndex == 0)
        {
            String status = msg.getStatus();
            String toastText;
            if("1".equals(status))
            {
                this.fragment.patients.clear();
                // The list is replaced by the parsed data, which may be null. The branches below
                // make sure the fragment ends up holding a non-null list.
                this.fragment.patients = msg.getData();
                if(this.fragment.patients != null && this.fragment.patients.size() != 0)
                {
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.listView.setRefreshSuccess("\u52a0\u8f7d\u6210\u529f");
                    this.fragment.listView.startLoadMore();
                }
                else
                {
                    if(this.fragment.patients == null)
                    {
                        // keep an empty list so the adapter and paging can still read its size
                        this.fragment.patients = new ArrayList<MyPatientInfo>();
                    }
                    this.fragment.adapter.notifyDataSetChanged();
                    this.fragment.listView.setRefreshSuccess("\u52a0\u8f7d\u6210\u529f");
                    this.fragment.listView.stopLoadMore();
                    this.fragment.listView.setEmptyView(this.fragment.emptyView);
                }
            }
            else
            {
                // The server message is used when present; the fixed fallback text applies only
                // when it is empty.
                if(!StringUtil.isEmpty(message))
                {
                    toastText = message;
                }
                else
                {
                    toastText = "\u83b7\u53d6\u6570\u636e\u5931\u8d25";
                }
                
                ToastUtils.showToast(this.fragment.activity, toastText);
                this.fragment.listView.setRefreshFail("\u52a0\u8f7d\u5931\u8d25");
                // A failed refresh keeps the earlier patients in place and attaches the empty
                // view.
                this.fragment.listView.setEmptyView(this.fragment.emptyView);
            }
        }
        else
        {
            // Each returned item is added only if contains() finds no equal one, so a page that
            // overlaps the shown rows adds only the new entries. Example: held [A, B] and data [B,
            // C] give [A, B, C].
            List<MyPatientInfo> data = msg.getData();
            if(data != null && data.size() != 0)
            {
                for(int i = 0; i < data.size(); ++i)
                {
                    if(!this.fragment.patients.contains(data.get(i)))
                    {
                        this.fragment.patients.add(data.get(i));
                    }
                }
                
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.listView.setLoadMoreSuccess();
            }
            else
            {
                // An empty later page ends paging, and page keeps the value that was just
                // requested.
                this.fragment.listView.stopLoadMore();
                ToastUtils.showToast(this.fragment.activity, "\u6682\u65e0\u66f4\u591a\u6570\u636e");
            }
        }
        
    }
}
