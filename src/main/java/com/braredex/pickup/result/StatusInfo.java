/*
 * Plain data holder for a status: a code, name, description and a detail item carrying one string
 * value.
 */
package com.braredex.pickup.result;

public class StatusInfo {

    public int code;
    public String name;
    public String desc;
    public Item detail;

    public class Item{
        public String value;
    }
}
