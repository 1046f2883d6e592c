package com.lorlatix.gelinmeige;

/** 订单状态 */
public class OrderStatus { 
	
	/** 已提交订单  */
	public static final String ORDER_PENDED="pended";
	/** 已约取货 */
	public static final String ORDER_RESERVED="reserved";
	/** 已取货 */
	public static final String ORDER_PICKED="picked";
	/** 已接单 */
	public static final String ORDER_RECEIVED = "received";
	/** 已抢单 */
	public static final String  ORDER_GRAPED= "graped";   
	/** 已运输 */
	public static final String ORDER_TRANSPORTED = "transported";
	/** 已完成 */
	public static final String ORDER_FINISHED = "finished";
	/** 已取消订单 */
	public static final String ORDER_CANCELED = "canceled";
	/** 已删除订单 */
	public static final String ORDER_DELETED = "deleted";
	/** 新建 */
	public static final String ORDER_NEW = "pended";
	
	//文字显示 
	/** 已取消 */
	public static final String CANCEL = "已取消";
	/** 已完成 */ 
	public static final String FINISHED = "已完成";
	/** 已删除（显示为已取消） */
	public static final String DELETE = "已取消";
	/** 已抢单 */
	public static final String GRAPED = "已抢单";
	/** 已交投成功 */
	public static final String PENDED = "已交投成功";
	

}
