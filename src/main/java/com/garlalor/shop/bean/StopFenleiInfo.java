/*
 * Wraps a list of StopFenleiData. The no-argument constructor leaves class_list null, and the
 * other constructor stores the given list without copying it.
 */
package com.garlalor.shop.bean;

import java.util.List;

public class StopFenleiInfo {
	private List<StopFenleiData> class_list;
	
	
	public StopFenleiInfo(List<StopFenleiData> class_list) {
		super();
		this.class_list = class_list;
	}
	
	public StopFenleiInfo(){
		
	}
	
	@Override
	public String toString() {
		// Each element prints through StopFenleiData.toString.
		return "StopFenleiInfo [class_list=" + class_list + "]";
	}

	public List<StopFenleiData> getClass_list() {
		return class_list;
	}

	public void setClass_list(List<StopFenleiData> class_list) {
		this.class_list = class_list;
	}
	
	
}
