/*
 * Lets a doctor build a prescription by searching a server-side medicine list and collecting
 * chosen medicines into a recipe list. A search sends the typed name, or an empty name for the
 * first page of 20, along with the stored doctor id. Free-text medicines can be added by name and
 * are rejected if the same name is already in the list. Both the back key and the back button
 * return an empty extra, while save returns the collected RcpInfo list. All paths use result code
 * 111.
 */
package com.raldenex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldenex.bean.MedicineInfo;
import com.raldenex.bean.RcpInfo;
import com.raldenex.pifubao.FlowRadioGroup;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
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

public class RecipeActivity extends BaseOffActivity implements View.OnClickListener,
		TextView.OnEditorActionListener {
	private TextView titleView;
	private ImageButton backButton;
	private ImageButton saveButton;
	ArrayList<RcpInfo> rcpInfos;
	int selectedIndex = -1;
	Map<String, Boolean> selectedMap;
	/**
	 * Static, so every instance shares it, but initViews replaces it with a new empty list on each
	 * creation.
	 */
	static List<MedicineInfo> medicines;
	List<MedicineInfo> medicineData;
	RecipeMedicineAdapter recipeAdapter;
	MedicineListAdapter medicineAdapter;
	EditText searchEdit;
	String medicineName;
	ListView medicineListView;
	private ListView recipeListView;
	private ImageView searchButton;
	LinearLayout addLayout;
	TextView hintView;
	ImageView addImageView;
	PopupWindow popupWindow;
	private View rootView;

	/**
	 * The popup title shows the unit of the medicine at this position in medicines. The done
	 * button's listener receives the radio group, the tapped text view, the drug id and the
	 * position.
	 */
	@SuppressWarnings("deprecation")
	final void showQuantityPopup(final TextView view, final int position,
			final String drugId) {
		View v = getLayoutInflater().inflate(R.layout.item_quantity_popup,
				null);
		int imgSrc[] = { R.drawable.bt_ydy, R.drawable.bt_rzs, R.drawable.bt_rl,
				R.drawable.bt_rlb, R.drawable.bt_rla, R.drawable.bt_by_2,
				R.drawable.bt_dxzs, R.drawable.bt_dhxd };
		TextView titleTextView = (TextView) v.findViewById(R.id.title_quantity);
		LinearLayout linearLayout = (LinearLayout) v
				.findViewById(R.id.quantity_layout);
		FlowRadioGroup flowRadioGroup = (FlowRadioGroup) v
				.findViewById(R.id.quantity_radio);
		Button doneButton = (Button) v.findViewById(R.id.btn_done);
		titleTextView.setText("数量(" + medicines.get(position).getUnit() + ")");

		doneButton.setOnClickListener(new RecipeUnitClickListener(this,
				flowRadioGroup, view, drugId,position));
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Not focusable but touchable outside, so taps outside the window reach it while the list
		// behind keeps input.
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(v);
		linearLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom1));
		// Anchored to the decor view at the bottom edge, full width and as tall as its content.
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title);
		backButton = (ImageButton) findViewById(R.id.top_back);
		saveButton = (ImageButton) findViewById(R.id.top_save);

		titleView.setText("处理措施");
		saveButton.setBackgroundResource(R.drawable.btn_top_done);

		backButton.setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);

		medicineListView = (ListView) findViewById(R.id.list_medicine);
		recipeListView = (ListView) findViewById(R.id.list_selectedmedicine);
		searchEdit = (EditText) findViewById(R.id.recipe_medicinetitle);
		addLayout = (LinearLayout) findViewById(R.id.add_layout);
		hintView = (TextView) findViewById(R.id.text_hint);
		addImageView = (ImageView) findViewById(R.id.image_add);
		searchButton = (ImageView) findViewById(R.id.recipe_medicinesearch);

		// One window is created here and reused for every quantity popup; only its content view is
		// replaced.
		popupWindow = new PopupWindow(this);
		// the shown window: a popup needs the token of a view that is attached
		rootView = getWindow().getDecorView();

		selectedMap = new HashMap<String, Boolean>();

		rcpInfos = new ArrayList<RcpInfo>();
		medicineData = new ArrayList<MedicineInfo>();
		medicines = new ArrayList<MedicineInfo>();

		// The adapters are built after their lists exist, because they receive the activity and
		// read its fields.
		recipeAdapter = new RecipeMedicineAdapter(this);
		medicineAdapter = new MedicineListAdapter(this);

		setupLists();
	}

	private void search(String name) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		// An empty name asks for page 1 with 20 rows. Any other name sends -1 for both page and
		// pageSize.
		if (TextUtils.isEmpty(name)) {
			map.put("page", "1");
			map.put("pageSize", "20");
		} else {
			map.put("page", "-1");
			map.put("pageSize", "-1");
		}

		map.put("doctor_id", PrefsHelper.getString2(RecipeActivity.this, "doctorid"));
		JSONObject jsonObject = new JSONObject(map);
		// The loading dialog opens before the post; the reply goes to RecipeSearchListener under
		// the tag "rcp_search".
		LoadingDialog.showLoading(RecipeActivity.this);
		HttpHelper.postRequest(RecipeActivity.this, "http://api.clinic.example/YCYL/app/medicine/selectAll",
				"rcp_search", jsonObject,
				new RecipeSearchListener(RecipeActivity.this,this,
						ResultCallback.successListener, ResultCallback.errorListener));
	}

	private void setupLists() {
		recipeListView.setAdapter(recipeAdapter);
		// Scrolls to the last row whenever the data changes, so a newly added medicine stays
		// visible.
		recipeListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		medicineListView.setAdapter(medicineAdapter);
		searchEdit.setOnEditorActionListener(this);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		addLayout.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		// An empty search fills the medicine list as soon as the screen opens.
		search("");

	}

	@Override
	public void onClick(View v) {

		Intent data = null;
		switch (v.getId()) {
		case R.id.recipe_medicinesearch:
			// Hides the keyboard using the edit box's own window token before searching for the
			// trimmed text.
			InputMethodManager imm = (InputMethodManager) searchEdit
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			final String name = searchEdit.getText().toString().trim();
			Logger.logErrorWithTag(className, name.toString());
			search(name.toString());
			break;
		case R.id.add_layout:
			// medicineName is not read from the edit box here; it has to be set before this click.
			if (TextUtils.isEmpty(medicineName)) {
				ToastUtils.showToast(RecipeActivity.this, "请输入有效名称");
				break;
			}
			// Exact, case-sensitive name match. On a duplicate the method returns at once and
			// nothing is added.
			for (int j = 0; j < medicines.size(); j++) {
				if (medicines.get(j).getName().equals(medicineName)) {
					ToastUtils.showToast(RecipeActivity.this, "请不要重复添加");
					return;
				}
			}
			MedicineInfo medicineInfo = new MedicineInfo();
			medicineInfo.setName(medicineName);
			medicineInfo.setId("");
			medicineInfo.setUnit("");
			// The MedicineInfo and the RcpInfo are appended in the same step, each with an empty
			// id and unit. The new RcpInfo starts with a quantity of "1".
			medicines.add(medicineInfo);
			RcpInfo rcpInfo = new RcpInfo();
			rcpInfo.setMdName(medicineName);
			rcpInfo.setDrug_id("");
			rcpInfo.setNum("1");
			rcpInfo.setUnit("");
			rcpInfos.add(rcpInfo);
			recipeAdapter.notifyDataSetChanged();
			break;

		case R.id.top_back:
			data = new Intent();
			// Back sends the result code 111 with a null list, so the caller gets no medicines.
			data.putParcelableArrayListExtra("rcpdata", null);
			setResult(111, data);
			finish();
			break;

		case R.id.top_save:
			data = new Intent();
			// Save hands back the list itself, which RcpInfo must allow to be passed as a parcel.
			data.putParcelableArrayListExtra("rcpdata", rcpInfos);
			setResult(111, data);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipe);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The map is cleared and set to null, so it must not be used once the activity is
		// destroyed.
		selectedMap.clear();
		selectedMap = null;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			InputMethodManager imm = (InputMethodManager) searchEdit
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Takes the window token from whichever view has focus rather than from searchEdit.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			final String name = v.getText().toString().trim();
			Logger.logErrorWithTag(className, name.toString());
			search(name.toString());

			// Returning true consumes the search action. Every other action falls through and
			// returns false.
			result = true;
			break;
		default:
			break;
		}

		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putParcelableArrayListExtra("rcpdata", null);
			setResult(111, intent);
			// Closes a showing quantity popup before finishing, so its window is not left attached
			// to a finished activity.
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
