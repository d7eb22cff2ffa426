/*
 * Pairs a list of Group_ListInfo entries with an error text. The list is stored as passed, not
 * copied, so later changes the caller makes to it show here. toString prints each entry through
 * its own toString.
 */
package com.garlalor.shop.bean;

import java.util.ArrayList;

public class GroupDataInfo {
	
    private ArrayList<Group_ListInfo> group_list;
	private String error;
	
	public GroupDataInfo() {
		super();
	}


	public GroupDataInfo(ArrayList<Group_ListInfo> group_list, String error) {
		super();
		this.group_list = group_list;
		this.error = error;
	}



	@Override
	public String toString() {
		return "GroupDataInfo [group_list=" + group_list + ", error=" + error
				+ "]";
	}


	public ArrayList<Group_ListInfo> getGroup_list() {
		return group_list;
	}


	public void setGroup_list(ArrayList<Group_ListInfo> group_list) {
		this.group_list = group_list;
	}


	public String getError() {
		return error;
	}


	public void setError(String error) {
		this.error = error;
	}

}
