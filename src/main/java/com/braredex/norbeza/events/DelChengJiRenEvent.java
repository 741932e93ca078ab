/*
 * IEvent carrying a single JiPiaoChengkeEntity in its public mdata field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;

public class DelChengJiRenEvent implements IEvent {
    public JiPiaoChengkeEntity mdata;
}
