/*
 * Gson model holding only error_code and message, each bound to the JSON key of the same name;
 * toString formats both for logging.
 */
package com.evnora.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 切换咨询师返回的结果
 */
@Keep
public class ReplaceConsultantBean {

  @SerializedName("error_code")
  public int error_code;
  @SerializedName("message")
  public String message;

  @Override
  public String toString() {
    return "ReplaceConsultantBean{" +
        "error_code=" + error_code +
        ", message='" + message + '\'' +
        '}';
  }
}
