/*
 * Plain response holder: code, message and a list of GuangGao items in data.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.GuangGao;

import java.util.List;

public class HouseListAdResult {
    public int code;
    public String message;
    public List<GuangGao> data;
}
