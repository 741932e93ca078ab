/*
 * Holds an ad link together with its house type and link type codes.
 */
package com.braredex.norbeza.model;

public class ADFromWebAppFirstResult {
    public String adlink;
    public int housetype;
    public int linktype;
}
