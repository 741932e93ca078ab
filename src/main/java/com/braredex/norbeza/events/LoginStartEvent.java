/*
 * Another field-less IEvent type, distinguishable from the others only by class.
 */
package com.braredex.norbeza.events;

public class LoginStartEvent implements IEvent {
}
