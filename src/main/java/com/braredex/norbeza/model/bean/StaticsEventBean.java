/*
 * Holds an event name and its data as a map from string to string.
 */
package com.braredex.norbeza.model.bean;

import java.util.HashMap;

public class StaticsEventBean {
    public String event_name;
    public HashMap<String,String> event_data;
}
