/*
 * Holds a checkbox state together with a defect name as a serializable pair. The constructor sets
 * both values, and the setters can change them later.
 */
package com.lorlatix.gelinmeige.bean;

import java.io.Serializable;

/**
 * @ClassName DefectBean
 * @Description 用于商品列表的 checkbox 和 商品列表中的缺件显示内容
 */
public class DefectBean implements Serializable{
	private static final long serialVersionUID = 4865987166275775592L;
	/**
	 * This is a boxed Boolean, so it can be null, and unboxing getState() into a boolean would
	 * then throw NullPointerException.
	 */
	private Boolean state;
	private String defectName;
	public DefectBean(Boolean state, String defectName) {
		super();
		this.state = state;
		this.defectName = defectName;
	}
	public Boolean getState() {
		return state;
	}
	public void setState(Boolean state) {
		this.state = state;
	}
	public String getDefectName() {
		return defectName;
	}
	public void setDefectName(String defectName) {
		this.defectName = defectName;
	}
}
