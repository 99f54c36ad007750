/*
 * Pairs a category name with its list of ModelPlanSub entries. Both fields stay null until set,
 * and the list reference is stored as passed.
 */
package com.veltaria.mmoney;

import java.util.List;

public class ModelPlanMain {
	private String category;
	private List<ModelPlanSub> plandetails;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public List<ModelPlanSub> getPlandetails() {
		return plandetails;
	}

	public void setPlandetails(List<ModelPlanSub> plandetails) {
		this.plandetails = plandetails;
	}


}
