/*
 * Shows the selected opinion templates passed in the "sugsort" extra in a drag-sortable list. The
 * back and import actions are wired to helper listeners. Drop events go to DragSortListener,
 * which, like the adapter, is tied to this activity.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;
import com.raldenex.adapter.SelectedOptionAdapter;
import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.pifubao.R;

import java.util.ArrayList;

public class MoreSugSortActivity extends BaseOffActivity {

	private DragSortListView sortListView;
	private TextView titleView;
	private TextView importView;
	private ImageButton backButton;
	
	SelectedOptionAdapter adapter;
	private DragSortListView.DropListener dropListener;

	private ArrayList<DoctorOptionBean> options;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.title_back_iv);
		importView = (TextView) findViewById(R.id.title_action_tv);
		titleView = (TextView) findViewById(R.id.title_title_tv);
		sortListView = (DragSortListView) findViewById(R.id.msort_sort_list);

		backButton.setVisibility(View.VISIBLE);
		importView.setVisibility(View.VISIBLE);

		titleView.setText("模板排序");
		importView.setText("导入");

	}

	private void initListeners() {
		// The drop listener is created here, so initListeners must run before setDropListener in
		// onCreate, or a null listener would be set.
		dropListener = new DragSortListener(this);
		backButton.setOnClickListener(new BackClickListener(this));
		importView.setOnClickListener(new SortConfirmListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sort_a);
		initViews();
		initListeners();
		
		sortListView.setDropListener(dropListener);
        
        // The adapter wraps this same ArrayList from the intent, so reordering through the adapter
        // acts on it.
        options = getIntent().getParcelableArrayListExtra("sugsort");
        adapter = new SelectedOptionAdapter(this, options);
		sortListView.setAdapter(adapter);
		
	}

}
