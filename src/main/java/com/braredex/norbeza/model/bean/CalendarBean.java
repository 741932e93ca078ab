/*
 * Holds one calendar-style entry: title, start and end strings, notes, a list of alarm integers,
 * an interval string, an int type and a URL.
 */
package com.braredex.norbeza.model.bean;

import java.util.List;

public class CalendarBean {
    public String title;
    public String startDate;
    public String endDate;
    public String notes;
    public List<Integer>alarms;
    public String timeInterval;
    public int type;
    public String url;
}
