package com.lorlatix.gelinmeige.dto;

import java.io.Serializable;

/**
 * @Description: 系统DTO，所有的DTO都必须实现该接口
 */
public interface DTO extends Serializable {

}
