/*
 * Field-less IEvent whose type alone is what receivers respond to.
 */
package com.braredex.norbeza.events;

public class NestDetailUpdateEvent implements IEvent {
}
