/*
 * Plain holder for an interest entry: id, type and favourite_name, all set by the single
 * constructor.
 */
package com.braredex.norbeza.model.bean;

public class InterestBean {

    public InterestBean(String id, String type, String favourite_name) {
        this.id = id;
        this.type = type;
        this.favourite_name = favourite_name;
    }

    public String id;
    public String type;
    public String favourite_name;
}
