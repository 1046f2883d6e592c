/*
 * Immutable value built whole by its constructor; there are no setters, so changing an address
 * means making a new instance.
 */
package com.lorlatix.gelinmeige.bean;

/**
 * One delivery address; the field names are the keys of the address JSON sent to the server.
 */
public class AddressIbean extends Ibean {
	/**
	 * Fixed so Java serialization does not compute an id from the class shape, which would change
	 * with any edit.
	 */
	private static final long serialVersionUID = -3296184739281740665L;
	private String contacts;
	private String userMobile;
	private String province;
	private String city;
	private String area;
	private String address;

	public AddressIbean(String contacts, String userMobile, String province, String city, String area, String address) {
		this.contacts = contacts;
		this.userMobile = userMobile;
		this.province = province;
		this.city = city;
		this.area = area;
		this.address = address;
	}
	public String getContacts() {
		return contacts;
	}
	public String getUserMobile() {
		return userMobile;
	}
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	public String getArea() {
		return area;
	}
	public String getAddress() {
		return address;
	}
}
