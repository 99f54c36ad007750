package com.veltaria.mmoney;

/**
 * One plan in the list of ModelPlanMain. Nothing reads its fields yet.
 */
public class ModelPlanSub {
}
