/*
 * Click handler for the delete button in a dialog shown by DoctorAdviceFragment: it closes the
 * owner's dialog, then asks the owner to delete the bound advice item by its id.
 */
package com.raldenex.doctor;

import android.view.View;

import com.raldenex.bean.DoctorAdviceBean;

/**
 * DoctorAdviceFragment 中,弹出的Dialog里点击删除后绑定的监听器
 */
class AdviceDeleteClickListener implements View.OnClickListener {

    final DoctorAdviceFragment owner;
    final DoctorAdviceBean bean;

    AdviceDeleteClickListener(DoctorAdviceFragment daf, DoctorAdviceBean b_eanParam) {
        owner = daf;
        bean = b_eanParam;
    }

    @Override
    public void onClick(View v) {
        // 关闭Dialog，再请求删除该条数据
        owner.dialog.dismiss();
        owner.deleteAdvice(bean.getId());
    }
}
