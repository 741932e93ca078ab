/*
 * Gson model of the reply: error_code, message and request_id, each bound to its JSON key by
 * @SerializedName, with a toString that formats all three for logging.
 */
package com.evnora.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 修改群成员资料
 */
@Keep
public class SetGroupMemberInfoBean {

  @SerializedName("error_code")
  public int error_code;
  @SerializedName("message")
  public String message;
  @SerializedName("request_id")
  public String request_id;

  @Override
  public String toString() {
    return "SetGroupMemberInfoBean{" +
        "error_code=" + error_code +
        ", message='" + message + '\'' +
        ", request_id='" + request_id + '\'' +
        '}';
  }
}
