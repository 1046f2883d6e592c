/*
 * Carries one item's details: model, brand, carbon score, estimated price and name as strings,
 * plus size choices and missing-part deductions as lists.
 */
package com.lorlatix.gelinmeige.dto;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailDto extends IDto {
	private static final long serialVersionUID = 8539806675501835740L;
	/**
	 * All five values are text, so numbers such as the estimated price must be parsed by the
	 * caller.
	 */
	private String product_model,brand, carbon_score, estimatedPrice, name;
	/**
	 * Both list getters return List but their setters take ArrayList, so a caller holding another
	 * List type must copy it into an ArrayList first.
	 */
	private List<MeasureDto> size_choice;
	private List<DeductionDto> missing_part;// 缺件扣用
	public String getProduct_model() {
		return product_model;
	}
	public void setProduct_model(String product_model) {
		this.product_model = product_model;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getCarbon_score() {
		return carbon_score;
	}
	public void setCarbon_score(String carbon_score) {
		this.carbon_score = carbon_score;
	}
	public String getEstimatedPrice() {
		return estimatedPrice;
	}
	public void setEstimatedPrice(String estimatedPrice) {
		this.estimatedPrice = estimatedPrice;
	}
	public List<MeasureDto> getSize_choice() {
		return size_choice;
	}
	public void setSize_choice(ArrayList<MeasureDto> size_choice) {
		this.size_choice = size_choice;
	}
	public List<DeductionDto> getMissing_part() {
		return missing_part;
	}
	public void setMissing_part(ArrayList<DeductionDto> missing_part) {
		this.missing_part = missing_part;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
