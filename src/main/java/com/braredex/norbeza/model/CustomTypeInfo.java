/*
 * Wraps one serviceStyle string and has no other state or behavior.
 */
package com.braredex.norbeza.model;

public class CustomTypeInfo {

    public String serviceStyle;
}
