/*
 * Pairs a StandardProduct with a Float start amount, both passed to the only constructor and
 * replaceable later through setters.
 */
package com.pelnelia.android_v2.model;

public class SelectYourGiftInfo extends BaseModel{

    private StandardProduct standardProduct;
    private Float startAmount;

    /**
     * Arguments come amount first and product second, the reverse of the field order; a null Float
     * is accepted.
     */
    public SelectYourGiftInfo(Float startAmount, StandardProduct standardProduct) {
        this.startAmount = startAmount;
        this.standardProduct = standardProduct;
    }

    public StandardProduct getStandardProduct() {
        return standardProduct;
    }

    public Float getStartAmount() {
        return startAmount;
    }

    public void setStandardProduct(StandardProduct standardProduct) {
        this.standardProduct = standardProduct;
    }

    public void setStartAmount(Float startAmount) {
        this.startAmount = startAmount;
    }
}
