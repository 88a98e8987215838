/*
 * Lets a doctor pick diagnoses for a case. onCreate sets the layout, and initViews wires the views
 * and at once posts a disease search with an empty name. Typing a query and then pressing the
 * keyboard search action or the search button posts that trimmed name to the same endpoint through
 * DiseaseSearchCallback. Chosen names are kept in selectedNames and redrawn as removable tags by
 * refreshTags; names added with the add button also go into customNames. Confirm returns
 * selectedInfos and customNames, the cancel button returns null for both, and the hardware back
 * key returns a null selection with the current customNames, all with result code 0.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raldenex.bean.DeseaseInfo;
import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.pifubao.FlowRadioGroup;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 诊断活动
 */
public class DiagnosiActivity extends BaseOffActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    Map<String, Boolean>checkedItems;
    DiseaseListAdapter adapter;
    private ImageButton backButton;
    private ImageButton confirmButton;
    ArrayList<DeseaseInfo> diseaseInfos;
    EditText searchEdit;
    /**
     * Returned to the caller under "dgsString" on confirm; it is kept apart from selectedNames,
     * which alone drives the tag display.
     */
    ArrayList<DiseasePtInfo> selectedInfos;
    /**
     * Display names of every chosen diagnosis, custom ones included; refreshTags draws one tag per
     * entry in list order, and the add button uses contains() on it to refuse duplicates.
     */
    ArrayList<String> selectedNames;
    /**
     * Holds only names added through the add button; each one is also in selectedNames.
     */
    ArrayList<String>customNames;
    /**
     * Pending custom entry that is only read in this class; the add button refuses it when it is
     * null or empty.
     */
    String customName;
    private FlowRadioGroup tagGroup;
    private LinearLayout tagLayout;
    private TextView titleText;
    private ListView listView;
    private ScrollView scrollView;
    private ImageView searchButton;
    ImageView searchIcon;
    //添加text及其button
    LinearLayout addButton;
    TextView addTextView; 

    /**
     * The lists are created before the adapter, the listeners and the first search, because those
     * read them; the closing searchDisease("") fills the list as soon as the screen opens.
     */
    private void initViews() {
        diseaseInfos = new ArrayList<DeseaseInfo>();
        selectedNames = new ArrayList<String>();
        selectedInfos =new ArrayList<DiseasePtInfo>();
        customNames = new ArrayList<String>();
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.left_btn);
        confirmButton = (ImageButton) findViewById(R.id.right_btn);
        titleText.setText("医生意见");
        // The confirm button reuses the tag-add drawable as its background.
        confirmButton.setBackgroundResource(R.drawable.tag_add_btn_selector);
        backButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.disease_list);

        tagGroup = (FlowRadioGroup) findViewById(R.id.disease_tags_container);
        tagLayout = (LinearLayout) findViewById(R.id.disease_tags_layout);
        scrollView = (ScrollView) findViewById(R.id.disease_tags_scrollview);
        searchEdit = (EditText) findViewById(R.id.disease_search_edittext);
        searchIcon = (ImageView) findViewById(R.id.disease_search_icon);
        //添加
        addButton = (LinearLayout) findViewById(R.id.diagnosis_add_add_btn);
        addTextView = (TextView) findViewById(R.id.diagnosis_add_tettview);

        searchButton = (ImageView) findViewById(R.id.disease_search_button);
        checkedItems = new HashMap<String, Boolean>();
        adapter = new DiseaseListAdapter(this);
        listView.setAdapter(adapter);
        searchEdit.setOnEditorActionListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        this.searchDisease("");
    }

	/**
	 * Removes every tag view and inflates one per selectedNames entry, so after any add or remove
	 * the tags match the list exactly. It is package-visible, and each close button gets a
	 * DiseaseTagRemoveListener bound to this activity and that tag's TextView.
	 */
	final void refreshTags() {
        tagGroup.removeAllViews();
        int len = selectedNames.size();
        for (int i = 0; i < len; i++) {
            View tagView = View.inflate(this, R.layout.diagnosis_disease_tag_item, null);
            TextView tagTextView = (TextView) tagView.findViewById(R.id.disease_tag_text);
            RelativeLayout tagButton = (RelativeLayout) tagView.findViewById(R.id.disease_tag_close_btn);
            String name = selectedNames.get(i);
            tagTextView.setText(name);
            tagButton.setOnClickListener(new DiseaseTagRemoveListener(this, tagTextView));
            tagGroup.addView(tagView);
        }
    }

    /**
     * Shows the loading dialog, then posts {"name": searchString} as JSON under the request tag
     * "dgs_search". The callback is given this activity twice, along with the shared
     * ResultCallback listeners. On startup the body is {"name":""}.
     */
    private void searchDisease(String searchString) {
        LoadingDialog.showLoading(this);
        String url = "http://api.pifubao.com.cn/YCYL/app/disease/selectDiseaseByName";
        Map params = new HashMap();
        params.put("name", searchString);
        JSONObject jsonObject = new JSONObject(params);
        DiseaseSearchCallback callback = new DiseaseSearchCallback(this, this, ResultCallback.successListener, ResultCallback.errorListener);
        HttpHelper.postRequest(this, url, "dgs_search", jsonObject, callback);
    }

      @Override
      public void onClick(View view) {
        switch (view.getId()) {
            case R.id.disease_search_button :
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is
                // hidden before the search starts. The query is trimmed, so " acne " is sent as
                // "acne" and a query of only spaces becomes an empty search.
                InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                String responseString = searchEdit.getText().toString().trim();
                Logger.logErrorWithTag(className, responseString.toString());
                searchDisease(responseString.toString());
                break;
            case R.id.diagnosis_add_add_btn :
                // A null or empty custom name shows a toast and leaves the case before any list is
                // touched.
                if (TextUtils.isEmpty(customName)) {
                    ToastUtils.showToast(this, "请输入有效的名称");
                    break;
                }
                // Duplicates are refused by exact string match against all selected names, so a
                // custom name equal to one already picked from the list is also rejected; the tags
                // are refreshed in either case.
                if (!selectedNames.contains(customName)) {
                    selectedNames.add(customName);
                	customNames.add(customName);
                } else {
                    ToastUtils.showToast(this, "请不要重复添加");
                }
                refreshTags();
                break;
            case R.id.left_btn :
                //回传空值
            	 Intent canceldataIntent = new Intent();
            	 canceldataIntent.putParcelableArrayListExtra("dgsString", null);
            	 canceldataIntent.putStringArrayListExtra("dgsCus", null);
                 // Both list extras are null here, so the caller receives no selection at all.
                 setResult(0,canceldataIntent);
                 finish();
                 break;
            case R.id.right_btn :
            	//确定   回传所选诊断
            	Intent confirmdataIntent = new Intent();
            	confirmdataIntent.putParcelableArrayListExtra("dgsString", selectedInfos);
            	confirmdataIntent.putStringArrayListExtra("dgsCus",customNames);  
                // Confirm uses the same result code 0 (Activity.RESULT_CANCELED) as cancel, so the
                // caller can tell the two apart only by the extras.
                setResult(0,confirmdataIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_disease);
        initViews();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        Object obj;
        obj = true;
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
        	InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        	String response = textView.getText().toString().trim();
            Logger.logErrorWithTag(className,response.toString());
        	 searchDisease(response.toString());
        }else
        { 
        	obj = false;
        }
        return (boolean)obj;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Object obj;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
       	 Intent canceldataIntent = new Intent();
       	 canceldataIntent.putParcelableArrayListExtra("dgsString", null);
       	 canceldataIntent.putStringArrayListExtra("dgsCus", customNames);
            setResult(0,canceldataIntent);
        	this.finish();
        	obj = true;
        }else
        { 
		obj = super.onKeyDown(keyCode, keyEvent);
        }
        return (boolean)obj;
    }
}
