/*
 * Holds two public strings, img_url and vrlink, with no behavior.
 */
package com.braredex.norbeza.model.bean;

public class VRBean {

    public String img_url;
    public String vrlink;
}
