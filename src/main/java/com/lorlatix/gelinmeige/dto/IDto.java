package com.lorlatix.gelinmeige.dto;

import java.io.Serializable;

/**
 * @ClassName IDto
 * @Description all Network transmitted objects must be inherited or IDto
 */
public class IDto implements Serializable {
}
