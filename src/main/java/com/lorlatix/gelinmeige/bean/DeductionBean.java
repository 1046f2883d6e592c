/*
 * Declares nothing beyond its serialization id; every other member comes from Ibean.
 */
package com.lorlatix.gelinmeige.bean;

/**
 * 缺件扣费项, an entry of GarbageInfoBean.missing_part.
 */
public class DeductionBean extends Ibean {
	private static final long serialVersionUID = -1867436315512259054L;
}
