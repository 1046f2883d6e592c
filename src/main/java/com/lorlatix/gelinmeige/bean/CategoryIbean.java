/*
 * Filled by parsing; apart from the damage parts, the fields have getters only, so after parsing
 * only that list can be swapped.
 */
package com.lorlatix.gelinmeige.bean;

import com.lorlatix.gelinmeige.dto.ItemDeductionDamagePartDTO;
import com.lorlatix.gelinmeige.dto.ItemPriceAsModelDTO;

import java.util.List;

/**
 * The names of an order item's category and its chosen model and damaged parts, read from the
 * item's itemDescription JSON.
 */
public class CategoryIbean extends Ibean {
	private static final long serialVersionUID = 8731006295311428514L;
	private String categoryParentName;
	private String categoryBrand;
	private String categoryName;
	/**
	 * A list missing from the JSON stays null rather than empty, so readers must check before
	 * iterating.
	 */
	private List<ItemPriceAsModelDTO> itemPriceAsModelDTOs;
	private List<ItemDeductionDamagePartDTO> itemDeductionDamagePartDTOs;

	public String getCategoryParentName() {
		return categoryParentName;
	}
	public String getCategoryBrand() {
		return categoryBrand;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public List<ItemPriceAsModelDTO> getItemPriceAsModelDTOs() {
		return itemPriceAsModelDTOs;
	}
	public List<ItemDeductionDamagePartDTO> getItemDeductionDamagePartDTOs() {
		return itemDeductionDamagePartDTOs;
	}
	public void setItemDeductionDamagePartDTOs(List<ItemDeductionDamagePartDTO> itemDeductionDamagePartDTOs) {
		this.itemDeductionDamagePartDTOs = itemDeductionDamagePartDTOs;
	}
}
