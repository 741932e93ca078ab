/*
 * Returns a code, a message and, under data, a reason string.
 */
package com.braredex.norbeza.model;

public class AuthResult {
  public int code;
  public String message;
  public DataEntity data;

  public static class DataEntity {
    public String reason;
  }
}
