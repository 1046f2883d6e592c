/*
 * Declares nothing beyond its serialization id; its members come from IDto.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * 缺件扣费项, an entry of CategoryDetailDto.missing_part.
 */
public class DeductionDto extends IDto {
	private static final long serialVersionUID = 5590246381147383620L;
}
