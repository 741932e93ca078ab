/*
 * IEvent carrying a single ShaiXuanBean object in its public mShaiXuanBean field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.ShaiXuanBean;

public class ShaiXuanEvent implements IEvent {
    public ShaiXuanBean mShaiXuanBean;
}
