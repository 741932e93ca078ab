/*
 * Holds a contact's name, phone and email, each starting as the empty string rather than null.
 */
package com.braredex.norbeza.model.bean;

public class ContactsBean {
    public String name = "";
    public String phone = "";
    public String email = "";
}
