/*
 * Holds one size option with two prices, all kept as strings.
 */
package com.lorlatix.gelinmeige.bean;

public class MeasureBean extends Ibean {
	private static final long serialVersionUID = -7763028245591137459L;
	private String size;
	/**
	 * Prices are stored as text, so a caller that needs numbers must parse them, and parsing fails
	 * on null or non-numeric values.
	 */
	private String regular_brand_price;
	private String hodge_brand_price;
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
