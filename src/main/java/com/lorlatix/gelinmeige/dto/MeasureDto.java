/*
 * Network counterpart of MeasureBean: one size option with two prices, all strings.
 * CategoryDetailDto holds a list of these as its size choices.
 */
package com.lorlatix.gelinmeige.dto;

public class MeasureDto extends IDto {
	/**
	 * Uses the same serialVersionUID value as MeasureBean, though the two are separate classes.
	 */
	private static final long serialVersionUID = -7763028245591137459L;
	private String size,regular_brand_price,hodge_brand_price;
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getRegular_brand_price() {
		return regular_brand_price;
	}
	public void setRegular_brand_price(String regular_brand_price) {
		this.regular_brand_price = regular_brand_price;
	}
	public String getHodge_brand_price() {
		return hodge_brand_price;
	}
	public void setHodge_brand_price(String hodge_brand_price) {
		this.hodge_brand_price = hodge_brand_price;
	}
	
}
