/*
 * Carries two lists for one item: size choices with their prices, as MeasureBean entries, and
 * missing-part deductions, as DeductionBean entries. Both lists stay null until they are set.
 */
package com.lorlatix.gelinmeige.bean;

import java.util.ArrayList;

public class GarbageInfoBean extends Ibean {
	private static final long serialVersionUID = 4744331212323764536L;
	private ArrayList<MeasureBean> size_choice;
	private ArrayList<DeductionBean> missing_part;// 缺件扣用

	public ArrayList<MeasureBean> getSize_choice() {
		return size_choice;
	}

	public void setSize_choice(ArrayList<MeasureBean> size_choice) {
		this.size_choice = size_choice;
	}

	public ArrayList<DeductionBean> getMissing_part() {
		return missing_part;
	}

	public void setMissing_part(ArrayList<DeductionBean> missing_part) {
		this.missing_part = missing_part;
	}
}
