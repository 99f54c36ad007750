/*
 * Pairs a category name with its list of ModelPlanSubDTH entries. Both fields are null until set,
 * and the setter keeps the caller's list.
 */
package com.veltaria.mmoney;

import java.util.List;

public class ModelPlanMainDTH {
	private String category;
	private List<ModelPlanSubDTH> plandetails;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public List<ModelPlanSubDTH> getPlandetails() {
		return plandetails;
	}

	public void setPlandetails(List<ModelPlanSubDTH> plandetails) {
		this.plandetails = plandetails;
	}
	
 
}
