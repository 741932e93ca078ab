/*
 * Response type that adds a list of GuangGao entries, in data, to what BaseData carries.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.GuangGao;

import java.util.List;

public class AdResult extends BaseData {

    public List<GuangGao> data;
}
