/*
 * Holds a user profile as public string fields, each starting as an empty string rather than null.
 */
package com.braredex.norbeza.aa_demo;

public class DemoBean {
    public String id = "";
    public String phonenumberconfirmed = "";
    public String phonenumber = "";
    public String sex = "";
    public String username = "";
    public String emailconfirmed = "";
    public String email = "";
    public String profileimgurl = "";
    public String city = "";
}
