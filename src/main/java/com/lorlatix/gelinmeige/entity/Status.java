/*
 * Defines the order status codes as strings and turns a code into its Chinese label through
 * getStatus.
 */
package com.lorlatix.gelinmeige.entity;

public class Status {
	/** `订单状态：`
	待抢单 `pended`；已抢单 `graped`；已取消 `canceled`；已预约 `reserved`；格林美已取货 `picked`；格林美已转运
	`transported`；已完成 `finished`；已回收 `received`****/

	/**新*/
	public static String ORDER_NEW = "pended";

	/**待抢单*/
	public static String ORDER_PENDED = "pended";
	public static String ORDER_GRAPED = "graped";
	public static String ORDER_CANCELED = "canceled";
	public static String ORDER_RESERVED = "reserved";

	/**已回收*/
	public static String ORDER_RECEIVED = "received";
	/**格林美已取货*/
	public static String ORDER_PICKED = "picked";
	public static String ORDER_TRANSPORTED = "transported";
	public static String ORDER_FINISHED = "finished";
	/**
	 * Has no label in getStatus, so passing it there yields an empty string.
	 */
	public static String ORDER_ALL = "all";
	
	
	
	
	
	/**
	 * Tests the code against each known status without regard to case, so "Graped" gives 已抢单. The
	 * codes all differ, so at most one branch fires, and ORDER_NEW and ORDER_PENDED share one
	 * label.
	 */
	public static String getStatus(String status){
		String statusStr = "";
		// A null argument throws NullPointerException here, since the method is called on it.
		if (status.equalsIgnoreCase("pended")) {
			statusStr = "待抢单";
		}
		if (status.equalsIgnoreCase("graped")) {
			statusStr = "已抢单";
		}
		if (status.equalsIgnoreCase("canceled")) {
			statusStr = "已取消";
		}
		if (status.equalsIgnoreCase("reserved")) {
			statusStr = "已预约";
		}
		if (status.equalsIgnoreCase("picked")) {
			statusStr = "格林美已收货";
		}
		if (status.equalsIgnoreCase("transported")) {
			statusStr = "格林美已转运";
		}
		if (status.equalsIgnoreCase("finished")) {
			statusStr = "已完成";
		}
		if (status.equalsIgnoreCase("received")) {
			statusStr = "已回收";
		}
		return statusStr;
	}
}
