/*
 * Reply wrapper whose data field carries a list of GuangGao items on top of BaseData.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.GuangGao;

import java.util.List;

public class GuangGaoResult extends BaseData {

    public List<GuangGao> data;
}
