/*
 * One report reason in a list: its text and whether it is currently selected.
 */
package com.braredex.norbeza.model.bean;

public class ReportContentBean {
    public boolean isSelect;
    public String content;
}
