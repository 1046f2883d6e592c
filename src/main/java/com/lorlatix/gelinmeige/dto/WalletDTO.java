/*
 * Carries one account's wallet figures as plain strings behind getters and setters. Nothing here
 * parses, checks or combines the amounts, so they keep whatever text the sender supplied. Any
 * caller that compares or sums them must convert them first. Every field starts as null until it
 * is set.
 */
package com.lorlatix.gelinmeige.dto;

public class WalletDTO implements DTO {
	/**
	 * Fixed serialization version id. Keep it unchanged while the field set stays compatible, or
	 * stored or transmitted copies stop reading back.
	 */
	private static final long serialVersionUID = 4845525911747484108L;
	private String username; //帐号全名
	private String deposit; //账号总额
	private String frozen; //冻结金额
	private String availableWithdrawCashAmount; //可提现金额
	private String remainingBalance;
	private String pendedWithdrawCashAmount;

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getDeposit() {
		return deposit;
	}
	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}
	public String getFrozen() {
		return frozen;
	}
	public void setFrozen(String frozen) {
		this.frozen = frozen;
	}
	public String getAvailableWithdrawCashAmount() {
		return availableWithdrawCashAmount;
	}
	public void setAvailableWithdrawCashAmount(String availableWithdrawCashAmount) {
		this.availableWithdrawCashAmount = availableWithdrawCashAmount;
	}
	public String getRemainingBalance() {
		return remainingBalance;
	}
	public void setRemainingBalance(String remainingBalance) {
		this.remainingBalance = remainingBalance;
	}
	public String getPendedWithdrawCashAmount() {
		return pendedWithdrawCashAmount;
	}
	public void setPendedWithdrawCashAmount(String pendedWithdrawCashAmount) {
		this.pendedWithdrawCashAmount = pendedWithdrawCashAmount;
	}

}
