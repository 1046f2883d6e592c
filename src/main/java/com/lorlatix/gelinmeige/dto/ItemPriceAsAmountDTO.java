/*
 * Holds only the unit of an amount-based price item, read from JSON.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * @ClassName ItemPriceAsAmountDTO
 * @Description 报价项目 --- 按总额报价
 */
public class ItemPriceAsAmountDTO implements DTO {
	private static final long serialVersionUID = -2180957385374370813L;
	/**
	 * 单位
	 */
	private String unit;

	public String getUnit() {
		return unit;
	}
}
