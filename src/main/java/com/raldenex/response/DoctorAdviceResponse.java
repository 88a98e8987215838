/*
 * Reply of the diagnosisTemplate list call: the status and msg of BaseResponse, plus the returned
 * DoctorAdviceBean entries in data.
 */
package com.raldenex.response;

import com.raldenex.bean.DoctorAdviceBean;
import java.util.List;

/**
 * Reply of diagnosisTemplate/list.
 */
public class DoctorAdviceResponse extends BaseResponse {

	private List<DoctorAdviceBean> data;
	public List<DoctorAdviceBean> getData() {
		return data;
	}
	public void setData(List<DoctorAdviceBean> data) {
		this.data = data;
	}
}
