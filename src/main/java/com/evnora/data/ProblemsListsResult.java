/*
 * Gson model of a problems list response: status fields plus a data object whose lists field holds
 * one ProblemsListsBean per entry. @SerializedName ties each field to its JSON key, so renaming a
 * field keeps the same mapping.
 */
package com.evnora.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ProblemsListsResult {

  @SerializedName("error_code")
  public int error_code;
  @SerializedName("message")
  public String message;
  @SerializedName("request_id")
  public String request_id;
  @SerializedName("data")
  public Date data;

  /**
   * The output is meant for logging and includes the nested data object and its lists.
   */
  @Override
  public String toString() {
    return "ProblemsListsResult{" +
        "error_code=" + error_code +
        ", message='" + message + '\'' +
        ", request_id='" + request_id + '\'' +
        ", data=" + data +
        '}';
  }

  /**
   * This nested type is unrelated to java.util.Date; it only wraps the lists array.
   */
  public static class Date {

    @SerializedName("lists")
    public List<ProblemsListsBean> lists;

    @Override
    public String toString() {
      return "Date{" +
          "lists=" + lists +
          '}';
    }
  }

  @Keep
  public static class ProblemsListsBean {

    /**
     * Every entry field, ids included, is mapped as a string.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("h_title")
    public String h_title;
    @SerializedName("title")
    public String title;
    @SerializedName("model_type")
    public String model_type;
    @SerializedName("school_id")
    public String school_id;
    @SerializedName("stage_type")
    public String stage_type;
    @SerializedName("sub_type")
    public String sub_type;
    @SerializedName("country_id")
    public String country_id;

    @Override
    public String toString() {
      return "ProblemsListsBean{" +
          "id='" + id + '\'' +
          ", h_title='" + h_title + '\'' +
          ", title='" + title + '\'' +
          ", model_type='" + model_type + '\'' +
          ", school_id='" + school_id + '\'' +
          ", stage_type='" + stage_type + '\'' +
          ", sub_type='" + sub_type + '\'' +
          ", country_id='" + country_id + '\'' +
          '}';
    }
  }
}
