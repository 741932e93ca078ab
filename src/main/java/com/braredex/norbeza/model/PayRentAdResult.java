/*
 * Adds a list of GuangGao items to BaseData as data.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.GuangGao;

import java.util.List;

public class PayRentAdResult extends BaseData{

    public List<GuangGao> data;
}
