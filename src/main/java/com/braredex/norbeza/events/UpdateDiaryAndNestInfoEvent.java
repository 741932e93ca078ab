/*
 * Field-less IEvent: it carries no data, so receivers act on its type.
 */
package com.braredex.norbeza.events;

public class UpdateDiaryAndNestInfoEvent implements IEvent {
}
