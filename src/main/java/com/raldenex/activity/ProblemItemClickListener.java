/*
 * Opens ProBlemdetailActivity for one problem row, passing the order id and complaint as
 * "order_id" and "complaint". The row position is captured when the row is bound. problemList is
 * read at click time, so the position indexes whatever list the activity holds at that moment.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class ProblemItemClickListener implements View.OnClickListener {

    final int position;
    final ProblemListAdapter adapter;

    ProblemItemClickListener(ProblemListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ProBlemdetailActivity.class);
        intent.putExtra("order_id", adapter.activity.problemList.get(position).getOrderId());
        intent.putExtra("complaint", adapter.activity.problemList.get(position).getComplaint());
        adapter.activity.startActivity(intent);
    }
}
