/*
 * Describes one quote-by-model price item: id, owning category, model number, unit text, two
 * integer prices, a price type, and carbon-reduction description, value and unit. It also has a
 * choose flag used by a list checkbox. Unlike the percentage deduction item, its only constructor
 * takes choose too, so the caller sets the initial checkbox value.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * @ClassName ItemPriceAsModelDTO
 * @Description 报价项目 --- 按型号报价 ItemPriceAsModel
 */
public class ItemPriceAsModelDTO implements DTO {

	/**
	 * The initializer 0 is always overwritten, because the only constructor assigns choose.
	 */
	private int choose = 0;// checkbox
	private Long id;
	/**
	 * 报价项目，只属于三级分类
	 */
	private Long category;

	/**
	 * 型号
	 */
	private String number;

	/**
	 * 单位描述
	 */
	private String unitDescription;

	/**
	 * 单位
	 */
	private String unit;

	/**
	 * 普牌价格
	 */
	private Integer regularBrandPrice;

	/**
	 * 好的价格(团)
	 */
	private Integer hodgeBrandPrice;

	/**
	 * 价格种类
	 */
	private String type;

	/**
	 * 单位碳减少描述 目前只针对手机
	 */
	private String carbonReduceDescription;

	/**
	 * 单位碳减少值
	 */
	private float carbonReduceValue;

	/**
	 * 单位碳碳减少值的单位
	 */
	private String carbonReduceUnit;

	/**
	 * Every field is assigned from its argument with no checks, so null ids, prices or text pass
	 * through unchanged.
	 */
	public ItemPriceAsModelDTO(int choose, Long id, Long category,
				String number, String unitDescription, String unit,
				Integer regularBrandPrice, Integer hodgeBrandPrice, String type,
				String carbonReduceDescription, float carbonReduceValue,
				String carbonReduceUnit) {
		super();
		this.choose = choose;
		this.id = id;
		this.category = category;
		this.number = number;
		this.unitDescription = unitDescription;
		this.unit = unit;
		this.regularBrandPrice = regularBrandPrice;
		this.hodgeBrandPrice = hodgeBrandPrice;
		this.type = type;
		this.carbonReduceDescription = carbonReduceDescription;
		this.carbonReduceValue = carbonReduceValue;
		this.carbonReduceUnit = carbonReduceUnit;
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

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getUnitDescription() {
		return unitDescription;
	}

	public void setUnitDescription(String unitDescription) {
		this.unitDescription = unitDescription;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Both price getters return a boxed Integer that may be null, so unboxing one to int in
	 * arithmetic would throw NullPointerException.
	 */
	public Integer getRegularBrandPrice() {
		return regularBrandPrice;
	}

	public void setRegularBrandPrice(Integer regularBrandPrice) {
		this.regularBrandPrice = regularBrandPrice;
	}

	public Integer getHodgeBrandPrice() {
		return hodgeBrandPrice;
	}

	public void setHodgeBrandPrice(Integer hodgeBrandPrice) {
		this.hodgeBrandPrice = hodgeBrandPrice;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCarbonReduceDescription() {
		return carbonReduceDescription;
	}

	public void setCarbonReduceDescription(String carbonReduceDescription) {
		this.carbonReduceDescription = carbonReduceDescription;
	}

	/**
	 * carbonReduceValue is a primitive float, so it is never null, unlike the two Integer prices.
	 * It carries float rounding: for example, 0.1f is stored as about 0.100000001.
	 */
	public float getCarbonReduceValue() {
		return carbonReduceValue;
	}

	public void setCarbonReduceValue(float carbonReduceValue) {
		this.carbonReduceValue = carbonReduceValue;
	}

	/**
	 * This is the unit text for carbonReduceValue. The two are set independently, so keeping them
	 * consistent is up to the caller.
	 */
	public String getCarbonReduceUnit() {
		return carbonReduceUnit;
	}

	public void setCarbonReduceUnit(String carbonReduceUnit) {
		this.carbonReduceUnit = carbonReduceUnit;
	}
}
