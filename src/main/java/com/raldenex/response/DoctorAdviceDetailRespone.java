/*
 * Response body for an expert-advice detail request, adding one DoctorAdviceBean payload to the
 * fields inherited from BaseResponse.
 */
package com.raldenex.response;

import com.raldenex.bean.DoctorAdviceBean;

/**
 * 专家建议详情
 */
public class DoctorAdviceDetailRespone extends BaseResponse {
	
	private DoctorAdviceBean data;

	public DoctorAdviceBean getData() {
		return data;
	}

	public void setData(DoctorAdviceBean data) {
		this.data = data;
	}

}
