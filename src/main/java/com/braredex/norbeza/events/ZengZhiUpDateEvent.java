/*
 * Event implementing IEvent with no fields, so its type alone is the signal.
 */
package com.braredex.norbeza.events;

public class ZengZhiUpDateEvent implements IEvent{
}
