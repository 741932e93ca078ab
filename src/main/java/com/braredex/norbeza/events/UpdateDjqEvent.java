/*
 * Field-less IEvent; its type alone tells receivers to act.
 */
package com.braredex.norbeza.events;

public class UpdateDjqEvent implements IEvent{
}
