/*
 * Empty serializable base class that the bean types here extend.
 */
package com.lorlatix.gelinmeige.bean;

import java.io.Serializable;

public class Ibean implements Serializable{
	private static final long serialVersionUID = 1429248906283970368L;
	
	public Ibean()
	{
	}
}
