/*
 * A data-free event with an explicit no-argument constructor and no fields.
 */
package com.braredex.norbeza.events;

public class ChangeLanguageEvent implements IEvent {
    public ChangeLanguageEvent() {
    }
}
