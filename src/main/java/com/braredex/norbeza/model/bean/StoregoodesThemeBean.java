/*
 * Wraps a single theme id string.
 */
package com.braredex.norbeza.model.bean;

public class StoregoodesThemeBean {

    public String theme_id;
}
