/*
 * Adds diary_id, view_cust_id and nest_id, plus pageSize and cursor paging values, to BaseData.
 */
package com.braredex.norbeza.model;

public class NestAndDiaryWXAPPMessageResult extends BaseData{

    public String diary_id;
    public String view_cust_id;
    public String nest_id;
    public int pageSize;
    public int cursor;

}
