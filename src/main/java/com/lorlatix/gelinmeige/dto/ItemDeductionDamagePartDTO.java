/*
 * One damage-part deduction read from JSON; only choose has a setter, so the checkbox state is the
 * sole part changed after parsing.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * @ClassName ItemDeductionDamagePartDTO
 * @Description 扣费项目 --按损毁部分扣费
 */
public class ItemDeductionDamagePartDTO implements DTO {
	private static final long serialVersionUID = 3127455028711950851L;
	/**
	 * checkbox 状态: 0 未选, 1 已选且锁定, 2 用户本次选中
	 */
	private int choose = 0;
	private Long id;
	/**
	 * 损毁部分
	 */
	private String part;
	/**
	 * 扣费值, 单位为分
	 */
	private Integer value;

	public int getChoose() {
		return choose;
	}
	public void setChoose(int choose) {
		this.choose = choose;
	}
	public Long getId() {
		return id;
	}
	public String getPart() {
		return part;
	}
	/**
	 * In cents, so 2500 deducts 25.00 yuan.
	 */
	public Integer getValue() {
		return value;
	}
}
