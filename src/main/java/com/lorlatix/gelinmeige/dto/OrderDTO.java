/*
 * Parsed order whose only behaviour is distance sorting: setDistance reads the shared
 * MainActivity.myLocation and the order's text coordinates, and compareTo orders by the stored
 * result, so every order in a list needs setDistance called before sorting.
 */
package com.lorlatix.gelinmeige.dto;

import com.baidu.location.BDLocation;
import com.lorlatix.gelinmeige.activity.MainActivity;
import com.lorlatix.gelinmeige.utils.DistanceUtil;

import java.util.List;

/**
 * An order as the server sends it. Prices are in hundredths of a yuan, createOn is a time in ms,
 * and the coordinates are decimal degrees as text. Orders sort nearest first by the distance that
 * setDistance last measured.
 */
public class OrderDTO implements DTO, Comparable<OrderDTO> {
	private static final long serialVersionUID = -8230519541322702297L;
	private Long id;
	private String orderSn;
	private String status;
	private String sellerUserName;
	private String sellerPhone;
	private String sellerAvatar;
	private String province;
	private String city;
	private String district;
	private String address;
	/**
	 * Parsed by setDistance with Double.parseDouble, so text that is no number throws there, and
	 * null throws too; latitude is read the same way.
	 */
	private String longtitude;
	private String latitude;
	private Long createOn;
	private String expiredOn;
	private String reservationOn;
	/**
	 * In hundredths of a yuan like businessPrice and awardAmount: 5000 is 50.00.
	 */
	private Integer estimatedPrice;
	private Integer businessPrice;
	private Integer awardAmount;
	private List<OrderItemDTO> orderItems;
	private AgentUserDTO agentUserDTO;
	/** Metres from MainActivity.myLocation; not part of the JSON. */
	private transient double distance;

	/**
	 * Measures the distance from the agent's last location fix, or sets 0 while there is none.
	 */
	public void setDistance() {
		// Read once per call, so a newer location needs setDistance again before the next sort;
		// with no location every order gets 0 and keeps its place in a stable sort.
		BDLocation me = MainActivity.myLocation;
		// Arguments go longitude first, as DistanceUtil.getShortDistance expects.
		distance = me == null ? 0 : DistanceUtil.getShortDistance(Double.parseDouble(longtitude),
				Double.parseDouble(latitude), me.getLongitude(), me.getLatitude());
	}

	@Override
	public int compareTo(OrderDTO another) {
		// Double.compare gives a total order even for NaN; e.g. orders at 300 m and 1200 m sort
		// with the 300 m one first.
		return Double.compare(distance, another.distance);
	}

	public Long getId() {
		return id;
	}
	public String getOrderSn() {
		return orderSn;
	}
	public String getStatus() {
		return status;
	}
	public String getSellerUserName() {
		return sellerUserName;
	}
	public String getSellerPhone() {
		return sellerPhone;
	}
	public String getSellerAvatar() {
		return sellerAvatar;
	}
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	public String getDistrict() {
		return district;
	}
	public String getAddress() {
		return address;
	}
	public String getLongtitude() {
		return longtitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public Long getCreateOn() {
		return createOn;
	}
	public String getExpiredOn() {
		return expiredOn;
	}
	public String getReservationOn() {
		return reservationOn;
	}
	public Integer getEstimatedPrice() {
		return estimatedPrice;
	}
	public Integer getBusinessPrice() {
		return businessPrice;
	}
	public Integer getAwardAmount() {
		return awardAmount;
	}
	public List<OrderItemDTO> getOrderItems() {
		return orderItems;
	}
	public void setOrderItems(List<OrderItemDTO> orderItems) {
		this.orderItems = orderItems;
	}
	public AgentUserDTO getAgentUserDTO() {
		return agentUserDTO;
	}
}
