/*
 * Immutable id and name pair, both kept as the text read from the region file.
 */
package com.lorlatix.gelinmeige.entity;

/**
 * A province, city or district of the region pickers.
 */
public class MyRegion {
	private String id;
	private String name;

	public MyRegion(String id, String name) {
		this.id = id;
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
