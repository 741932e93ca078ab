/*
 * Field-less IEvent: its type alone tells receivers what happened.
 */
package com.braredex.norbeza.events;

public class LoginFailEvent implements IEvent {
}
