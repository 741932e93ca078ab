/*
 * Plain phone-contact record with id, name, phone, email and an int phone count that defaults to
 * 0.
 */
package com.braredex.norbeza.model.bean;

/**
 * 手机联系人类
 */
public class PhoneContact {
    public String contactId;
    public String name;
    public String phone;
    public String email;
    public int phoneCount;
}
