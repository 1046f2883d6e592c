/*
 * Read-only message value; createdOn is a Long, so it may be null, and DataUtils.getData turns
 * that into an empty text.
 */
package com.lorlatix.gelinmeige.dto;

/**
 * One entry of the message center; createdOn is a time in ms.
 */
public class MessageDTO implements DTO {
	private static final long serialVersionUID = 4210866517096652330L;
	private String title;
	private String content;
	private Long createdOn;

	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public Long getCreatedOn() {
		return createdOn;
	}
}
