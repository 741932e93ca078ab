/*
 * Extends BaseData and adds a list of GuangGao items as data.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.GuangGao;

import java.util.List;

public class PaySuccessGuangGaoResult extends BaseData {
    public List<GuangGao> data;
}
