/*
 * Serializable DTO that declares only a serialVersionUID and no fields.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * @Description: 工单明细信息
 */
public class OrderDetail implements DTO {

	private static final long serialVersionUID = -5366687981226781906L;
}
