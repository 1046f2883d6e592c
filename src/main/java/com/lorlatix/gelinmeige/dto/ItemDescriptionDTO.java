/*
 * Extends CategoryIbean so that one parse of itemDescription fills both the inherited names and
 * lists and the pricing fields declared here; it adds only getters.
 */
package com.lorlatix.gelinmeige.dto;

import com.lorlatix.gelinmeige.bean.CategoryIbean;

import java.util.List;

/**
 * An order item's itemDescription JSON with the pricing parts that the price dialog needs; the
 * names and the chosen model and damage parts come from CategoryIbean.
 */
public class ItemDescriptionDTO extends CategoryIbean implements DTO {
	private static final long serialVersionUID = -6517130768829911304L;
	private String companyTags;
	/**
	 * 价格类型: model, amount, 或为空
	 */
	private String priceType;
	/**
	 * Kept as the JSON's text; a caller that needs a count must parse it.
	 */
	private String number;
	private List<ItemPriceAsAmountDTO> itemPriceAsAmountDTOs;
	private List<ItemDeductionPercentDTO> itemDeductionPercentDTOs;

	public String getCompanyTags() {
		return companyTags;
	}
	public String getPriceType() {
		return priceType;
	}
	public String getNumber() {
		return number;
	}
	public List<ItemPriceAsAmountDTO> getItemPriceAsAmountDTOs() {
		return itemPriceAsAmountDTOs;
	}
	public List<ItemDeductionPercentDTO> getItemDeductionPercentDTOs() {
		return itemDeductionPercentDTOs;
	}
}
