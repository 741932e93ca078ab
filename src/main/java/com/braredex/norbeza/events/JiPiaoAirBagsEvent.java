/*
 * IEvent holding time and week strings, both starting as empty strings.
 */
package com.braredex.norbeza.events;

public class JiPiaoAirBagsEvent implements IEvent {
    public String time = "";
    public String week = "";
}
