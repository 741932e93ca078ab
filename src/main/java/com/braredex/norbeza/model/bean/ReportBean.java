/*
 * Carries a report request: the type and id of the reported content, the target id and an int
 * report type, all set through the one constructor. Keep stops code shrinking from removing or
 * renaming the class and its members. SerializedName binds each field to a Gson JSON key of the
 * same name, and Serializable lets an instance be stored with Java serialization.
 */
package com.braredex.norbeza.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ReportBean implements Serializable {

    public final static int ReportType0 = 0;
    public final static int ReportType1 = 1;
    public final static int ReportType2 = 2;
    /**
     * Fixed key string; getReportBeanDate returns this same value and does not depend on any
     * instance.
     */
    public final static String ReportBeanDate = "ReportBeanDate";

    @SerializedName("to_report_id")
    public String to_report_id;

    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    @SerializedName("reportType")
    public int reportType;

    /**
     * The parameters come in the order type, id, to_report_id, reportType, which differs from the
     * field order, so callers must pass the two ids in this order.
     */
    public ReportBean(String type, String id, String to_report_id, int reportType) {
        this.type = type;
        this.id = id;
        this.to_report_id = to_report_id;
        this.reportType = reportType;
    }

    public static String getReportBeanDate() {
        return ReportBeanDate;
    }

    public String getId() {
        return id;
    }

    public String getTo_report_id() {
        return to_report_id;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTo_report_id(String to_report_id) {
        this.to_report_id = to_report_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The output includes type, to_report_id and reportType; id is not part of it.
        return "ReportBean{" +
                "path='" + type + '\'' +
                ", to_report_id='" + to_report_id + '\'' +
                ", ReportType=" + reportType +
                '}';
    }
}
