/*
 * IEvent with a type string plus two time/xingqi string pairs, all starting empty.
 */
package com.braredex.norbeza.events;

public class JpSelectTimeEvent implements IEvent {
    public String type = "";
    public String time = "";
    public String xingqi = "";
    public String time1 = "";
    public String xingqi1 = "";
}
