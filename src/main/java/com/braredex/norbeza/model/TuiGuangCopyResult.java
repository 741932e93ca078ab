/*
 * Plain pair of string fields, type and code, not based on BaseData.
 */
package com.braredex.norbeza.model;

public class TuiGuangCopyResult  {
    public String type;
    public String code;
}
