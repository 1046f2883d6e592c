package com.lorlatix.gelinmeige.dto;

import java.util.List;

/**
 * Serializable through DTO, so each element type stored in the four lists must be Serializable
 * too, or writing the category fails.
 */
public class CategoryDTO implements DTO {
	private static final long serialVersionUID = 7091982370088863369L;

	/**
	 * 商品分类ID, 为0时是所有品牌的根分类，不选代表全部品牌
	 */
	private Long id;
	/**
	 * 商品分类名称
	 */
	private String name;
	/**
	 * 父分类ID
	 */
	private Long parent;
	/**
	 * 分类级别, 一到三级
	 */
	private String level;
	/**
	 * 商品分类图标
	 */
	private String icon;
	/**
	 * 公司标签
	 */
	private String companyTags;
	/**
	 * 价格类型, 当结果为空的时候会是此分类下的最底级分类
	 */
	private String priceType;
	/**
	 * 扣费类型
	 */
	private String deductionType;
	/**
	 * 按型号报价
	 */
	private List<ItemPriceAsModelDTO> itemPriceAsModelDTOs;
	/**
	 * 按总额报价
	 */
	private List<ItemPriceAsAmountDTO> itemPriceAsAmountDTOs;
	/**
	 * 按损毁部分扣费
	 */
	private List<ItemDeductionDamagePartDTO> itemDeductionDamagePartDTOs;
	/**
	 * 按百分比扣费
	 */
	private List<ItemDeductionPercentDTO> itemDeductionPercentDTOs;

	/**
	 * 商品分类
	 * 
	 * @param id
	 *            商品分类ID, 为0时是所有品牌的根分类，不选代表全部品牌
	 * @param name
	 *            商品分类名称
	 * @param parent
	 *            父分类ID
	 * @param level
	 *            分类级别, 一到三级
	 * @param icon
	 *            商品分类图标
	 * @param companyTags
	 *            公司标签
	 * @param priceType
	 *            价格类型, 当结果为空的时候会是此分类下的最底级分类
	 * @param deductionType
	 *            扣费类型
	 */
	public CategoryDTO(Long id, String name, Long parent, String level,
			String icon, String companyTags, String priceType,
			String deductionType) {
		// This constructor leaves all four price and deduction lists null. Use the longer
		// constructor or the setters to fill them.
		super();
		this.id = id;
		this.name = name;
		this.parent = parent;
		this.level = level;
		this.icon = icon;
		this.companyTags = companyTags;
		this.priceType = priceType;
		this.deductionType = deductionType;
	}

	/**
	 * 商品分类
	 * 
	 * @param id
	 *            商品分类ID, 为0时是所有品牌的根分类，不选代表全部品牌
	 * @param name
	 *            商品分类名称
	 * @param parent
	 *            父分类ID
	 * @param level
	 *            分类级别, 一到三级
	 * @param icon
	 *            商品分类图标
	 * @param companyTags
	 *            公司标签
	 * @param priceType
	 *            价格类型, 当结果为空的时候会是此分类下的最底级分类
	 * @param deductionType
	 *            扣费类型
	 * @param itemPriceAsModelDTOs
	 *            按型号报价
	 * @param itemPriceAsAmountDTOs
	 *            按总额报价
	 * @param itemDeductionDamagePartDTOs
	 *            按损毁部分扣费
	 * @param itemDeductionPercentDTOs
	 *            按百分比扣费
	 */
	public CategoryDTO(Long id, String name, Long parent, String level,
			String icon, String companyTags, String priceType,
			String deductionType,
			List<ItemPriceAsModelDTO> itemPriceAsModelDTOs,
			List<ItemPriceAsAmountDTO> itemPriceAsAmountDTOs,
			List<ItemDeductionDamagePartDTO> itemDeductionDamagePartDTOs,
			List<ItemDeductionPercentDTO> itemDeductionPercentDTOs) {
		// The lists are stored as passed, not copied, so later changes made by the caller show up
		// here.
		super();
		this.id = id;
		this.name = name;
		this.parent = parent;
		this.level = level;
		this.icon = icon;
		this.companyTags = companyTags;
		this.priceType = priceType;
		this.deductionType = deductionType;
		this.itemPriceAsModelDTOs = itemPriceAsModelDTOs;
		this.itemPriceAsAmountDTOs = itemPriceAsAmountDTOs;
		this.itemDeductionDamagePartDTOs = itemDeductionDamagePartDTOs;
		this.itemDeductionPercentDTOs = itemDeductionPercentDTOs;
	}

	/**
	 * 商品分类ID, 为0时是所有品牌的根分类，不选代表全部品牌
	 */
	public Long getId() {
		// id and parent are boxed Long values and may be null. Compare them with equals, because
		// == on values outside -128 to 127, such as 200, compares references and can be false.
		return id;
	}

	/**
	 * 商品分类ID, 为0时是所有品牌的根分类，不选代表全部品牌
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * 商品分类名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 商品分类名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 父分类ID
	 */
	public Long getParent() {
		return parent;
	}

	/**
	 * 父分类ID
	 */
	public void setParent(Long parent) {
		this.parent = parent;
	}

	/**
	 * 分类级别, 一到三级
	 */
	public String getLevel() {
		// The level arrives as a string, so parse it before comparing it with a number.
		return level;
	}

	/**
	 * 分类级别, 一到三级
	 */
	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * 商品分类图标
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * 商品分类图标
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * 公司标签
	 */
	public String getCompanyTags() {
		return companyTags;
	}

	/**
	 * 公司标签
	 */
	public void setCompanyTags(String companyTags) {
		this.companyTags = companyTags;
	}

	/**
	 * 价格类型, 当结果为空的时候会是此分类下的最底级分类
	 */
	public String getPriceType() {
		// Nothing in this class ties priceType or deductionType to which price or deduction list
		// is filled, so callers must keep them consistent.
		return priceType;
	}

	/**
	 * 价格类型, 当结果为空的时候会是此分类下的最底级分类
	 */
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	/**
	 * 扣费类型
	 */
	public String getDeductionType() {
		return deductionType;
	}

	/**
	 * 扣费类型
	 */
	public void setDeductionType(String deductionType) {
		this.deductionType = deductionType;
	}

	/**
	 * 按型号报价
	 */
	public List<ItemPriceAsModelDTO> getItemPriceAsModelDTOs() {
		// The list getters return the stored list itself, or null when it was never set.
		return itemPriceAsModelDTOs;
	}

	/**
	 * 按型号报价
	 */
	public void setItemPriceAsModelDTOs(
			List<ItemPriceAsModelDTO> itemPriceAsModelDTOs) {
		this.itemPriceAsModelDTOs = itemPriceAsModelDTOs;
	}

	/**
	 * 按总额报价
	 */
	public List<ItemPriceAsAmountDTO> getItemPriceAsAmountDTOs() {
		return itemPriceAsAmountDTOs;
	}

	/**
	 * 按总额报价
	 */
	public void setItemPriceAsAmountDTOs(
			List<ItemPriceAsAmountDTO> itemPriceAsAmountDTOs) {
		this.itemPriceAsAmountDTOs = itemPriceAsAmountDTOs;
	}

	/**
	 * 按损毁部分扣费
	 */
	public List<ItemDeductionDamagePartDTO> getItemDeductionDamagePartDTOs() {
		return itemDeductionDamagePartDTOs;
	}

	/**
	 * 按损毁部分扣费
	 */
	public void setItemDeductionDamagePartDTOs(
			List<ItemDeductionDamagePartDTO> itemDeductionDamagePartDTOs) {
		this.itemDeductionDamagePartDTOs = itemDeductionDamagePartDTOs;
	}

	/**
	 * 按百分比扣费
	 */
	public List<ItemDeductionPercentDTO> getItemDeductionPercentDTOs() {
		return itemDeductionPercentDTOs;
	}

	/**
	 * 按百分比扣费
	 */
	public void setItemDeductionPercentDTOs(
			List<ItemDeductionPercentDTO> itemDeductionPercentDTOs) {
		this.itemDeductionPercentDTOs = itemDeductionPercentDTOs;
	}

}
