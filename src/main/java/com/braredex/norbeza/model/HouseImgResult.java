/*
 * Plain response holder: code, message and a list of strings in data.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class HouseImgResult {
    public int code;
    public String message;
    public List<String> data;

}
