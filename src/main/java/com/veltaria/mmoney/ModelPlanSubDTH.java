package com.veltaria.mmoney;

/**
 * One plan in the list of ModelPlanMainDTH. Nothing reads its fields yet.
 */
public class ModelPlanSubDTH {
}
