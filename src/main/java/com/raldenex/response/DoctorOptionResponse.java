/*
 * Response that adds a list of DoctorOptionBean entries to BaseResponse; the package-visible field
 * starts as null.
 */
package com.raldenex.response;

import com.raldenex.bean.DoctorOptionBean;

import java.util.List;

public class DoctorOptionResponse extends BaseResponse{
	List<DoctorOptionBean> data;

	public List<DoctorOptionBean> getData() {
		return data;
	}

	public void setData(List<DoctorOptionBean> data) {
		this.data = data;
	}

}
