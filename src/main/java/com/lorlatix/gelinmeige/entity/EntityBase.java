/*
 * Shared key field for stored entities; an int, so it holds at most Integer.MAX_VALUE.
 */
package com.lorlatix.gelinmeige.entity;

/**
 * Base of the entities kept through EntityDao. id is the row key; 0 means not saved yet, and a save
 * fills it in.
 */
public class EntityBase {
	public int id;
}
