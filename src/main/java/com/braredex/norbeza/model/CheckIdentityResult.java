/*
 * Holds a single type string, with no code or message around it.
 */
package com.braredex.norbeza.model;

public class CheckIdentityResult {

    public String type;
}
