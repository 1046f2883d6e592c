/*
 * Read-only entry; amount is an Integer, so a missing value reaches RewardAdapter as null, which
 * it shows as 0.00.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * One entry of the agent's reward and punishment history: amount in hundredths of a yuan,
 * createdOn a time in ms.
 */
public class RewardAndPunishmentHistoryDTO implements DTO {
	private static final long serialVersionUID = -7402260164613524918L;
	private Integer amount;
	private String description;
	private Long createdOn;

	public Integer getAmount() {
		return amount;
	}
	public String getDescription() {
		return description;
	}
	public Long getCreatedOn() {
		return createdOn;
	}
}
