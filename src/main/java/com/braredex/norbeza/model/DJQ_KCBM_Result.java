/*
 * Gson model whose data list uses the shared DJQ_kcbm_item bean.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.DJQ_kcbm_item;

import java.util.List;

public class DJQ_KCBM_Result extends BaseData {

    public List<DJQ_kcbm_item> data;
}
