package com.raldenex.response;

import com.raldenex.bean.DoctotUnimportAdvice;
import java.util.List;

/**
 * Reply of diagnosisTemplate/diagnosisList: past diagnoses not yet saved as templates.
 */
public class DoctorUnImportAdviceResponse extends BaseResponse {

	private List<DoctotUnimportAdvice> data;
	public List<DoctotUnimportAdvice> getData() {
		return data;
	}
	public void setData(List<DoctotUnimportAdvice> data) {
		this.data = data;
	}
}
