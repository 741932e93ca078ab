/*
 * IEvent carrying a list of JiPiaoChengkeEntity objects in its public entities field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;

import java.util.List;

public class AddChengJiRenEvent implements IEvent {
    public List<JiPiaoChengkeEntity> entities;
}
