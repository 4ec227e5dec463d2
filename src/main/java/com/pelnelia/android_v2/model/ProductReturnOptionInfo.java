/*
 * Carries the return options for an item as parsed by Gson: how many units can be returned, plus
 * two ReturnOption lists for reasons and return types.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Return/Exchange Options
 *
 */
public class ProductReturnOptionInfo extends BaseModel {

    /**
     * 退货数量
     */
    @SerializedName("can_return_quantity")
    private int canReturnQuantity;

    /**
     * 退货原因
     */
    private List<ReturnOption> reasons;

    /**
     * 退货类型
     */
    @SerializedName("return_types")
    private List<ReturnOption> returnTypes;

    /**
     * Primitive int, so it reads 0 rather than null when "can_return_quantity" is missing.
     */
    public int getCanReturnQuantity() {
        return canReturnQuantity;
    }

    /**
     * Filled from the JSON key "reasons", which matches the field name.
     */
    public List<ReturnOption> getReasons() {
        return reasons;
    }

    public List<ReturnOption> getReturnTypes() {
        return returnTypes;
    }

    public void setCanReturnQuantity(int canReturnQuantity) {
        this.canReturnQuantity = canReturnQuantity;
    }

    public void setReasons(List<ReturnOption> reasons) {
        this.reasons = reasons;
    }

    public void setReturnTypes(List<ReturnOption> returnTypes) {
        this.returnTypes = returnTypes;
    }
}
