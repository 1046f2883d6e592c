/*
 * Read-only transaction; the amount stays text, so showing it in yuan means parsing it first, e.g.
 * "1050" becomes 10.50.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * One wallet transaction. amount is text in hundredths of a yuan, createdOn a time in ms.
 */
public class TransactionDTO implements DTO {
	private static final long serialVersionUID = 1902337486226133516L;
	/**
	 * A Long, so it may be null; DataUtils.getData shows null as an empty text.
	 */
	private Long createdOn;
	private String amount;
	private String description;
	private String status;
	private String type;

	public Long getCreatedOn() {
		return createdOn;
	}
	public String getAmount() {
		return amount;
	}
	public String getDescription() {
		return description;
	}
	public String getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
}
