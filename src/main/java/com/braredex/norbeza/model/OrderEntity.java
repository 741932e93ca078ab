/*
 * Holds an int orderType and a long countdown that starts at zero.
 */
package com.braredex.norbeza.model;

public class OrderEntity {

    public int orderType;
    public long countdown = 0;
}
