/*
 * A card value fixed at construction; with no setters, changing a card means building a new
 * BankDto.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * One bank card; the field names are the keys of the bank-info JSON sent to the server.
 */
public class BankDto implements DTO {
	private static final long serialVersionUID = 6385719437001893204L;
	private String account_name;
	private String bank_name;
	/**
	 * Kept as text, so leading zeros and long numbers survive unchanged.
	 */
	private String bank_card_num;

	public BankDto(String account_name, String bank_name, String bank_card_num) {
		this.account_name = account_name;
		this.bank_name = bank_name;
		this.bank_card_num = bank_card_num;
	}
	public String getBank_name() {
		return bank_name;
	}
	public String getBank_card_num() {
		return bank_card_num;
	}
}
