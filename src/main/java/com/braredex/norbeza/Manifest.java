/*
 * Holds the name of the app's custom MIPUSH_RECEIVE permission as a compile-time constant.
 */
package com.braredex.norbeza;

public final class Manifest {
  public static final class permission {
    /**
     * 小米推送
     */
    public static final String MIPUSH_RECEIVE = "com.braredex.norbeza.permission.MIPUSH_RECEIVE";
  }
}
