/*
 * Carries a shipping preview as decoded from JSON: the shipping cost, two named taxes, deposit and
 * ehf taxes, discounts and totals, a free-shipping flag and a nested PrimeOfferInfo. Every amount
 * is kept as the String the payload sent, so no arithmetic or rounding happens here. Callers must
 * parse the text before computing with it.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

public class PreviewShippingModule extends BaseModel {
	/**
	 * These fields have package-private access, so other classes in this package can read them
	 * without going through the getters.
	 */
	@SerializedName("after_tax_discount")
	String afterTaxDiscount;
	@SerializedName("deposit_tax")
	String depositTax;
	@SerializedName("ehf_tax")
	String ehfTax;
	@SerializedName("is_free_shipping")
	boolean isFreeShipping;
	@SerializedName("name")
	String name;
	@SerializedName("shipping_cost")
	String shippingCost;
	/**
	 * tax1 and tax2 pair with taxName1 and taxName2 by their number, so the label for tax1 is
	 * taxName1.
	 */
	@SerializedName("tax_1")
	String tax1;
	@SerializedName("tax_2")
	String tax2;
	@SerializedName("tax_name_1")
	String taxName1;
	@SerializedName("tax_name_2")
	String taxName2;
	@SerializedName("total")
	String total;

	public String getAfterTaxDiscount() {
		return afterTaxDiscount;
	}

	public String getDepositTax() {
		return depositTax;
	}

	public String getEhfTax() {
		return ehfTax;
	}

	public String getName() {
		return name;
	}

	public String getShippingCost() {
		return shippingCost;
	}

	public String getTax1() {
		return tax1;
	}

	public String getTax2() {
		return tax2;
	}

	public String getTaxName1() {
		return taxName1;
	}

	public String getTaxName2() {
		return taxName2;
	}

	public String getTotal() {
		return total;
	}

	public boolean isFreeShipping() {
		return isFreeShipping;
	}

	public void setAfterTaxDiscount(String afterTaxDiscount) {
		this.afterTaxDiscount = afterTaxDiscount;
	}

	public void setDepositTax(String depositTax) {
		this.depositTax = depositTax;
	}

	public void setEhfTax(String ehfTax) {
		this.ehfTax = ehfTax;
	}

	public void setFreeShipping(boolean isFreeShipping) {
		this.isFreeShipping = isFreeShipping;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShippingCost(String shippingCost) {
		this.shippingCost = shippingCost;
	}

	public void setTax1(String tax1) {
		this.tax1 = tax1;
	}

	public void setTax2(String tax2) {
		this.tax2 = tax2;
	}

	public void setTaxName1(String taxName1) {
		this.taxName1 = taxName1;
	}

	public void setTaxName2(String taxName2) {
		this.taxName2 = taxName2;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * Gson fills fields by reflection wherever they are declared, so these later private fields
	 * are read just like the ones above.
	 */
	@SerializedName("total_after_exchange")
	private String totalAfterExchange;

	@SerializedName("plus_saved_amount")
	private String plusSavedAmount;

	public String getTotalAfterExchange() {
		return totalAfterExchange;
	}

	/**
	 * This is a nested JSON object decoded into PrimeOfferInfo, and it is null when the key is
	 * absent.
	 */
	@SerializedName("prime_offer")
	private PrimeOfferInfo primeOffer;

	public PrimeOfferInfo getPrimeOffer() {
		return primeOffer;
	}
	public String getPlusSavedAmount() {
		return plusSavedAmount;
	}

}
