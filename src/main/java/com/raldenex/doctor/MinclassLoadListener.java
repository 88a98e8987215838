/*
 * Handles the response to a minclass request for HomeFragment. The pull-to-refresh header is
 * completed in both outcomes. On status 1 the JSON is parsed with Gson into MinclassReMsg. The
 * icon URLs of the first type's subjects feed the banner, and that type is then removed, so the
 * list shows only the remaining types. Empty data or any other status only shows a toast and
 * leaves the earlier lists in place.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.MinclassReMsg;
import com.raldenex.bean.SubjectBean;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

class MinclassLoadListener extends ResultCallback
{
    final HomeFragment fragment;
    
    MinclassLoadListener(HomeFragment fragment, Context context, Listener<JSONObject> errorListener, ErrorListener successListener)
    {
        super(context, errorListener, successListener);
        this.fragment = fragment;
    }
    
    @Override
    public void onError(VolleyError error)
    {
        this.fragment.header.refreshComplete(false, this.fragment.refreshLayout);
    }
    
    @Override
    public void onSuccess(JSONObject response)
    {
        this.fragment.header.refreshComplete(true, this.fragment.refreshLayout);
        Logger.logErrorWithTag(this.fragment.tag, "result++" + response.toString());
        MinclassReMsg msg = new Gson().fromJson(response.toString(), MinclassReMsg.class);
        if(1 == msg.getStatus())
        {
            if(msg.getData() == null || msg.getData().size() == 0)
            {
                ToastUtils.showToast(this.fragment.context, "\u6682\u65e0\u6570\u636e\u66f4\u65b0");
            }
            else
            {
                this.fragment.minclassTypes = msg.getData();
                List<String> iconUrls = new ArrayList<String>();
                // Index 0 exists here because the branch above ruled out an empty list.
                this.fragment.subjects = ((MinclassReMsg.MinclassTypeList)this.fragment.minclassTypes.get(0)).getSubdatas();
                if(this.fragment.subjects != null && this.fragment.subjects.size() != 0)
                {
                    Iterator iterator = this.fragment.subjects.iterator();
                    
                    while(iterator.hasNext())
                    {
                        SubjectBean subject = (SubjectBean)iterator.next();
                        iconUrls.add(subject.getIcon());
                    }
                    
                    // The banner is only updated when the first type has subjects; otherwise it
                    // keeps its earlier images.
                    this.fragment.banner.setViewUrls(iconUrls);
                }
                
                if(this.fragment.minclassTypes.size() > 0)
                {
                    // Removing index 0 shifts the rest down, so adapter position 0 becomes the
                    // second type from the response. Example: data [A, B, C] gives the banner A's
                    // icons and the list rows B and C.
                    this.fragment.minclassTypes.remove(0);
                    // Setting the adapter again makes the list re-read the replaced minclassTypes.
                    this.fragment.listView.setAdapter(this.fragment.adapter);
                }
            }
            
        }
        else
        {
            ToastUtils.showToast(this.fragment.context, "\u6570\u636e\u83b7\u53d6\u5931\u8d25,\u8bf7\u7a0d\u5019\u91cd\u8bd5");
        }
        
    }
}
