/*
 * Describes one percentage deduction item: its id, owning category, condition text, debit text and
 * integer value, plus a choose flag used by a list checkbox.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * @ClassName ItemDeductionPercentDTO
 * @Description 扣费项目 --按百分比扣费
 */
public class ItemDeductionPercentDTO implements DTO {

	/**
	 * choose is not a constructor argument, so each new instance starts at 0 until setChoose
	 * changes it.
	 */
	private int choose=0;//checkbox 按钮
	private Long id;

	/**
	 * 扣费项目，属于三级分类
	 */
	private Long category;

	/**
	 * 扣费条件
	 */
	private String deductionCondition;

	/**
	 * 扣费额
	 */
	private String deductionDebit;

	/**
	 * 扣费值
	 */
	private Integer value;

	/**
	 * No no-argument constructor is declared, so code that creates an instance must supply all
	 * five values, while choose keeps its default.
	 */
	public ItemDeductionPercentDTO(Long id, Long category,
			String deductionCondition, String deductionDebit, Integer value) {
		super();
		this.id = id;
		this.category = category;
		this.deductionCondition = deductionCondition;
		this.deductionDebit = deductionDebit;
		this.value = value;
	}

	public int getChoose() {
		return choose;
	}

	public void setChoose(int choose) {
		this.choose = choose;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCategory() {
		return category;
	}

	public void setCategory(Long category) {
		this.category = category;
	}

	public String getDeductionCondition() {
		return deductionCondition;
	}

	public void setDeductionCondition(String deductionCondition) {
		this.deductionCondition = deductionCondition;
	}

	public String getDeductionDebit() {
		return deductionDebit;
	}

	public void setDeductionDebit(String deductionDebit) {
		this.deductionDebit = deductionDebit;
	}

	/**
	 * value is a boxed Integer, so it may be null, and unboxing it to int would then throw
	 * NullPointerException.
	 */
	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

}
