/*
 * Keeps data typed as a plain Object so any JSON shape fits, which means callers must check its
 * runtime type.
 */
package com.braredex.norbeza.model;

/**
 * 获取房源所属身份
 */
public class HouseTypeResult {

    /**
     * error_code : 0
     * message :
     * data : [{"id":10095,"name":null,"language_id":1},{"id":10097,"name":null,"language_id":2}]
     */

    public int error_code;
    public String message;
    public Object data;
}
