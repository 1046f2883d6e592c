/*
 * Keeps the category as raw JSON text; only the estimated price has a setter, so it is the one
 * field changed after parsing.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * One item of an order. itemDescription is the item's category as JSON (see ItemDescriptionDTO);
 * the price is in hundredths of a yuan.
 */
public class OrderItemDTO implements DTO {
	private static final long serialVersionUID = -4407405385938395337L;
	private String itemDescription;
	private Integer estimatedPrice;

	public String getItemDescription() {
		return itemDescription;
	}
	public Integer getEstimatedPrice() {
		return estimatedPrice;
	}
	public void setEstimatedPrice(Integer estimatedPrice) {
		this.estimatedPrice = estimatedPrice;
	}
}
