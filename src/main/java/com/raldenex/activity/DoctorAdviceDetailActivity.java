/*
 * Shows one saved diagnosis template. The bean arrives in the intent under "bean", the views are
 * bound, and the template detail is requested by the bean's id through AdviceDetailCallback.
 * showDetail, which is package-visible, renders adviceBean: the name, the opinion, diseases and
 * drugs joined one per line, and up to five voice icons. The edit text opens
 * DoctorAdviceModifyActivity; a result code of 1 for request 0 marks the screen modified and
 * reloads it. When modified, leaving by the back button or the back key returns the bean under
 * "returnbean" with result code 111.
 */
package com.raldenex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.bean.DoctorDiseases;
import com.raldenex.bean.DoctorDrugs;
import com.raldenex.bean.DoctorVoice;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.AppPaths;
import com.raldenex.util.FileUtils;
import com.raldenex.util.Logger;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//诊断建议详细内容
public class DoctorAdviceDetailActivity extends BaseOffActivity implements View.OnClickListener{

	/**
	 * The launching intent is kept and reused, both to start the modify screen and as the result
	 * intent.
	 */
	private Intent intent;
	/**
	 * Becomes true only after an edit returns result 1; it decides whether result 111 is set on
	 * leaving.
	 */
	private boolean modified =false;
	private ImageButton backButton ;
	private TextView titleText;
	private TextView editView;
	 private TextView templateNameText;
	 private TextView diseaseText;
	 private TextView drugText;
	 private TextView opinionText;
	 private LinearLayout voiceLayout;
	 Context context;
	 /**
	  * Read in showDetail before the voice views are built; createVoiceView uses it as both left
	  * margin and padding.
	  */
	 private int voiceSpacing;
	 private ListView listView;


	 	DoctorAdviceBean adviceBean;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_advice_detail);
	     context = DoctorAdviceDetailActivity.this;
	     intent = getIntent();
	     adviceBean = (DoctorAdviceBean) intent.getSerializableExtra("bean");
	     initViews();
		 bindListeners();

		 // getId() is called directly, so a "bean" extra must be present when the activity starts.
		 loadTemplate(adviceBean.getId());
	}
	private void initViews() {
	        titleText = (TextView) findViewById(R.id.title_text);
	        editView = (TextView) findViewById(R.id.right_text);
	        backButton = (ImageButton) findViewById(R.id.left_btn);
	        listView = (ListView) findViewById(R.id.advices_listview);

	        titleText.setText(getResources().getString(R.string.diagnosis_detail));
	        backButton.setVisibility(View.VISIBLE);
	        editView.setVisibility(View.VISIBLE);
	        editView.setText("编辑");

			templateNameText = (TextView) findViewById(R.id.adivce_detial_tem_text1);
			diseaseText = (TextView) findViewById(R.id.adivce_detial_tem_text2);
			drugText = (TextView) findViewById(R.id.adivce_detial_tem_text3);
			opinionText = (TextView) findViewById(R.id.adivce_detial_tem_text4);
			voiceLayout = (LinearLayout) findViewById(R.id.adivce_detial_tem_line);
	    }

		/**
		 * Posts {"templateId": id} to the URL that StringUtil.buildUrl makes from
		 * "diagnosisTemplate/detail"; the same call serves both the first load and the reload
		 * after an edit.
		 */
		private void loadTemplate(int templateId)
		{
			Map params = new HashMap();	     
			params.put("templateId", templateId);
			JSONObject jsonObject = new JSONObject(params);
		    Logger.logErrorWithTag(className,  "请求的数据++" + jsonObject.toString());
		    String url = StringUtil.buildUrl("diagnosisTemplate/detail");
		    AdviceDetailCallback callback = new AdviceDetailCallback(this, this, ResultCallback.successListener, ResultCallback.errorListener);
		    HttpHelper.postRequest(this, url, "", jsonObject, callback);	
		}
		
		/**
		 * A null bean only shows a failure toast. Otherwise the lists are joined with newlines:
		 * diseases A, B and C are shown as "A\nB\nC". A null or empty list leaves that view's
		 * earlier text in place.
		 */
		final void showDetail()
		{
			if(adviceBean==null)
				  ToastUtils.showToast(context, "获取数据失败");
			  else
			  {
				   templateNameText.setText(adviceBean.getTemplateName());
				   opinionText.setText(adviceBean.getOpinion());
				   
				   List<DoctorDiseases> dgsList = adviceBean.getDiseases();
				   List<DoctorDrugs> drgsList = adviceBean.getDrugs();
				   List<DoctorVoice> voiceList =adviceBean.getVoice();
				   // Must be read before showVoices, since the icons take their margin and padding
				   // from it.
				   voiceSpacing = getResources().getDimensionPixelOffset(R.dimen.voice_spacing);
					showVoices(voiceList);
					StringBuffer dgsBuffer = new StringBuffer();
					StringBuffer drgBuffer = new StringBuffer();
					if(dgsList != null && dgsList.size() > 0)
					{
				        int dgsSize = dgsList.size();
				        for(int i=0;i<dgsSize;i++)
				        {
				        	if(0 == i)
				        		dgsBuffer.append(dgsList.get(i).getDiseaseName());
				        	else
				        		dgsBuffer.append("\n").append(dgsList.get(i).getDiseaseName());
				        }
				        diseaseText.setText(dgsBuffer.toString());
					}
			        if(drgsList != null && drgsList.size() > 0)
			        {
			        	int drgSize = drgsList.size();
			            for(int i=0;i<drgSize;i++)
			            {
			            	if(0 == i)
			            		drgBuffer.append(drgsList.get(i).getDrugName());
			            	else
			            		drgBuffer.append("\n").append(drgsList.get(i).getDrugName());
			            }
			            drugText.setText(drgBuffer.toString());
			        }
		      }
		}
		
		
		private void bindListeners()
		{
			 backButton.setOnClickListener(this);
			 editView.setOnClickListener(this);
			
		}
		
		
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.left_btn:
				// When nothing was modified, the screen finishes without setting a result.
				if(modified)
				{
					intent.putExtra("returnbean", adviceBean);						
					setResult(111,intent);
				}
				finish();
				break;
			case R.id.right_text:
				// The original intent is retargeted and gains "beanNew", so its "bean" extra also
				// travels to the modify screen.
				intent.setClass(DoctorAdviceDetailActivity.this, DoctorAdviceModifyActivity.class);	
				intent.putExtra("beanNew", adviceBean);
				startActivityForResult(intent, 0);
				break;
				default:
					break;
			}
			
		}
		
		
		
		 /**
		  * One listener serves all voice icons; each icon carries its DoctorVoice as its tag so
		  * the tapped one can be identified.
		  */
		 private View.OnClickListener voiceClickListener = new AdviceVoiceClickListener(DoctorAdviceDetailActivity.this);
		 private ImageView createVoiceView(DoctorVoice voice) {
		        ImageView imageView = new ImageView(context);
		        imageView.setImageResource(R.drawable.usask_msgbody_soundplay);
		        imageView.setTag(voice);
		        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		        lps.leftMargin = voiceSpacing;
		        imageView.setPadding(voiceSpacing, voiceSpacing, voiceSpacing, voiceSpacing);
		        imageView.setLayoutParams(lps);
		        imageView.setOnClickListener(voiceClickListener);
		        return imageView;
		    }
		
		  /**
		   * Clears the layout and adds at most five icons, at indexes 0 to 4, so 7 voices show 5.
		   * A null or empty list leaves any existing icons untouched.
		   */
		  private void showVoices(List<DoctorVoice> voiceList) {
		        if (voiceList != null && voiceList.size() > 0) {
		        	voiceLayout.removeAllViews();
		            int size = voiceList.size();
		            for (int i = 0; i < size; i++) {
		                if (i > 4) 
		                    break;
		                ImageView imageView = createVoiceView(voiceList.get(i));
		                voiceLayout.addView(imageView, i);
		            }
		        }
		    }
		
		  @Override	  
		    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		        super.onActivityResult(requestCode, resultCode, data);
		        // Only result code 1 for request 0 counts as a saved edit.
		        if(1== resultCode)
		        {
		        	if(0 == requestCode)
		        	{
		        		modified = true;
		        	    loadTemplate(adviceBean.getId());
		        	}
		        }
		    }

	  
	  @Override
	  public boolean onKeyDown(int ketCode,KeyEvent event)
	  {
		  if(ketCode== KeyEvent.KEYCODE_BACK)
		  {
			  if(modified)
			  {
					intent.putExtra("returnbean", adviceBean);						
					setResult(111,intent);
			 }
		  }
		  return super.onKeyDown(ketCode,event);
	  }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		voiceLayout.removeAllViews();
		FileUtils.clearDirectory(AppPaths.APP_DIR);
	}
	  
}
