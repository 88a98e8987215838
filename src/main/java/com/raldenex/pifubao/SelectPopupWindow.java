/*
 * Bottom popup that offers a grid of choices, with an optional hospital search box. showOptions
 * stores the items and the target TextView, marks entries already written in that TextView,
 * inflates the layout and shows it at the bottom. Confirm writes the selected items back to the
 * TextView separated by spaces. With searchMode 222 the search row is shown, and the keyboard's
 * search key posts a hospital query handled by HospitalListener. refreshSelection and search
 * depend on fields that showOptions sets.
 */
package com.raldenex.pifubao;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldenex.db.HospitalInfoDao;
import com.raldenex.util.ActivityUtil;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SelectPopupWindow implements TextView.OnEditorActionListener {
	String tag = "PupWindowSelect";
	PopupWindow popup;
	HospitalAdapter adapter;

	Context context;
	/**
	 * Keyed by index into items; true marks an entry already present in selectedView.
	 */
	Map<Integer, Boolean> selectedMap;
	String[] items;
	private View anchorView;
	private TextView selectedView;
	private final int initialMode = 0;
	int selectionType;
	int searchMode;

	public SelectPopupWindow(Context context, View anchorView) {
		this.context = context;
		this.anchorView = anchorView;
		this.popup = new PopupWindow(this.context);
		adapter = new HospitalAdapter(this);
		selectedMap = new HashMap<Integer, Boolean>();
	}

	/**
	 * Needs items and selectedView, which showOptions sets first.
	 */
	final void refreshSelection() {
		this.selectedMap.clear();
		this.adapter.selectedPositions.clear();
		for (int i = 0; i < items.length; i++) {
			selectedMap.put(i, false);
		}
		selectMatching(items, selectedView);
	}
	
	final void searchHospitals(String keyword) {
		LoadingDialog.showLoading(this.context);

		HospitalInfoDao dao = HospitalInfoDao.getInstance(context);

		Map<String, String> params = new HashMap<String, String>();
		params.put("hospital_name", keyword);
		// An empty keyword asks for page 1 of 30 hospitals; a keyword sends -1 for both page and
		// size.
		if (TextUtils.isEmpty(keyword)) {
			params.put("page", "1");
			params.put("pageSize", "30");
		} else {
			params.put("page", "-1");
			params.put("pageSize", "-1");
		}

		String urlString = "https://api.clinic.example/YCYL/app/hospital/selectAllHospital";
		// postRequest builds the Volley listeners from this HospitalListener through its create
		// methods.
		HttpHelper.postRequest(context, urlString, "hospital_tag",
				new JSONObject(params), new HospitalListener(
						SelectPopupWindow.this, context,
						ResultCallback.successListener,
						ResultCallback.errorListener, dao));
	}
	
	private void selectMatching(String[] items, TextView selectedView) {
		List<String> mylist = Arrays.asList(items);
		String selString = selectedView.getText().toString().trim();
		// An empty target TextView leaves every entry unselected.
		if (TextUtils.isEmpty(selString))
			return;
		// The text is split on single spaces, the format Confirm writes; e.g. text "A C" with
		// items [A, B, C] marks indices 0 and 2.
		String[] select_YY = selString.split(" ");
		for (int j = 0; j < select_YY.length; j++) {
			if (mylist.contains(select_YY[j])) {
				// indexOf returns the first match, so when item strings repeat only the first copy
				// is marked.
				selectedMap.put(mylist.indexOf(select_YY[j]), true);
			}
		}
		adapter.notifyDataSetChanged();
	}

	// 这是一个自定义内容的PopupWindow
	public void showOptions(final String[] items, final TextView selectedView,
			int selectionType, int columns, int searchMode) {
		// context must be an Activity, as this cast and the inflater cast require.
		ActivityUtil.hideKeyboard((Activity) this.context);
		this.searchMode = searchMode;
		this.selectionType = selectionType;
		this.items = items;
		this.selectedView = selectedView;
		final StringBuffer result = new StringBuffer();
		// Null or empty items show a toast and return before any popup is built.
		if (this.items == null || this.items.length == 0) {
			ToastUtils.showToast(context, "数据读取出现问题");
			return;
		}
		refreshSelection();
		LayoutInflater inflater = ((Activity) this.context)
				.getLayoutInflater();
		// 自定义布局
		View layout = inflater.inflate(R.layout.my_select_popup_alert_dialog,
				null);
		final LinearLayout popupLayout = (LinearLayout) layout
				.findViewById(R.id.popup_layout);
		LinearLayout popup_search_layout = (LinearLayout) layout
				.findViewById(R.id.popup_search_layout);
		final EditText editText = (EditText) layout.findViewById(R.id.editText);
		GridView mGridView = (GridView) layout.findViewById(R.id.mGridView);
		mGridView.setNumColumns(columns);

		Button mConfirm = (Button) layout.findViewById(R.id.mConfirm);
		Button mCancel = (Button) layout.findViewById(R.id.mCancel);
		ImageView searchClear = (ImageView) layout.findViewById(R.id.search_clear);
		if (searchMode == 222)
			popup_search_layout.setVisibility(View.VISIBLE);// 填写搜索结构，显示

		mGridView.setAdapter(adapter);
		editText.setOnEditorActionListener(this);
		mConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Items are added in selectedPositions order, each followed by a space, then
				// trimmed; with nothing selected the TextView keeps its old text.
				int size = adapter.selectedPositions.size();
				for (int i = 0; i < size; i++) {
					int pos = adapter.selectedPositions.get(i);
					result.append(items[pos]).append(" ");
				}
				if (!TextUtils.isEmpty(result.toString()))
					selectedView.setText(result.toString().trim());
				popup.dismiss();
			}
		});
		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		searchClear.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				editText.setText("");
			}
		});

		// 设置PopupWindow的View
		popup.setWidth(LayoutParams.FILL_PARENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT); // 根据ITEMS数量动态调整大小
		// A background drawable together with outside-touchable lets a touch outside dismiss the
		// popup; focusable lets the EditText take input.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setContentView(layout);

		// 分离EDITOR的键盘控制
		popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		// ADJUST_RESIZE shrinks the window when the keyboard opens instead of covering the popup.
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// 设置PopupWindow入场动画
		popupLayout.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.in_from_bottom));
		// 设置PopupWindow出现的相对父亲容器的位置
		popup.showAtLocation(
				anchorView,
				Gravity.BOTTOM,
				0, 0); 
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the search action is consumed; other actions return false so default handling
		// continues.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String keyword = v.getText().toString().trim();
			if (this.searchMode == 222)
				searchHospitals(keyword);
			return true;
		}
		return false;
	}
}
