/*
 * Holds an error report with a page name, an error message and a request id; the request id starts
 * as an empty string rather than null.
 */
package com.braredex.norbeza.model.bean;

public class ReportErrorBean {

    public String pageName;
    public String errorMsg;
    public String request_id ="";

}
