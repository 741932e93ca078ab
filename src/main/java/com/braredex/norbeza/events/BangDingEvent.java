/*
 * IEvent holding an int code that defaults to -1 and a type string that defaults to empty.
 */
package com.braredex.norbeza.events;

public class BangDingEvent implements IEvent {

    public int code = -1;
    public String type = "";


}
