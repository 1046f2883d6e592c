/*
 * Mostly read-only: only the first and last name have setters, so local edits are limited to the
 * name and every other field stays as the server sent it.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * The logged-in agent as the server sends it; kept in the preferences by SharePreferenceUser.
 * Amounts are in hundredths of a yuan.
 */
public class AgentUserDTO implements DTO {
	private static final long serialVersionUID = 2316402395612436271L;
	private String username; // 手机号
	private String tokenKey;
	private String type; // 加盟回收哥 / 自营回收哥
	private String avatar;
	private String firstname;
	private String lastname;
	private String idNumber;
	/**
	 * In hundredths of a yuan, so 12345 shows as 123.45 yuan.
	 */
	private Integer remainingBalance;
	private Integer star;
	/**
	 * Stored as text, so showing or editing the cards means parsing it into BankDto entries first;
	 * the addresses below work the same way.
	 */
	private String bankInfoJson; // BankDto 列表的 JSON
	private String addressesJson; // AddressIbean 列表的 JSON

	public String getUsername() {
		return username;
	}
	public String getTokenKey() {
		return tokenKey;
	}
	public String getType() {
		return type;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getFirstname() {
		return firstname;
	}
	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}
	public void setLastname(String lastname) {
		this.lastname = lastname;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public Integer getRemainingBalance() {
		return remainingBalance;
	}
	public Integer getStar() {
		return star;
	}
	public String getBankInfoJson() {
		return bankInfoJson;
	}
	public String getAddressesJson() {
		return addressesJson;
	}
}
