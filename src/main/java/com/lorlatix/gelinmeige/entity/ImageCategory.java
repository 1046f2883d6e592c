/*
 * Gathers string tags that label identity-card and shop photos; each value equals its field name,
 * and the front and back card photos each have two tag spellings.
 */
package com.lorlatix.gelinmeige.entity;

public class ImageCategory {
	public static String idCardFront = "idCardFront";
	public static String idCardBack = "idCardBack";
	public static String idCardWithFace = "idCardWithFace";
	public static String shopFront = "shopFront";
	public static String frontIdCardPic = "frontIdCardPic";
	public static String backIdCardPic = "backIdCardPic";
	public static String agentWithIdCardPic = "agentWithIdCardPic";
	public static String agentWithStorePic = "agentWithStorePic";
}
