/*
 * Holds one passenger's identity and insurance details as public string fields, each with a
 * non-null default so a blank instance can be filled in field by field. The nine-argument
 * constructor sets every field at once, and clone reuses that constructor to make a separate
 * object rather than calling Object.clone.
 */
package com.braredex.norbeza.model;

public class PassengerList implements Cloneable {
    public String surname = "";
    public String givenname = "";
    public String mobile = "";
    /**
     * Unlike the empty-string defaults, insuranceNum starts at "1" and birthday at "1995-01-01",
     * and the no-argument constructor keeps those values.
     */
    public String insuranceNum = "1";
    public String gender = "M";// 乘机人性别: M:男、F:女
    public String cardTypeNo = "";// 证件类型: PP:护照、ID:身份证
    public String cardNum = "";// 证件号码
    public String birthday = "1995-01-01";
    public String insuranceStartDate = "";

    public PassengerList() {
    }

    public PassengerList(String surname, String givenname, String mobile, String insuranceNum, String gender, String cardTypeNo, String cardNum, String birthday, String insuranceStartDate) {
        this.surname = surname;
        this.givenname = givenname;
        this.mobile = mobile;
        this.insuranceNum = insuranceNum;
        this.gender = gender;
        this.cardTypeNo = cardTypeNo;
        this.cardNum = cardNum;
        this.birthday = birthday;
        this.insuranceStartDate = insuranceStartDate;
    }

    @Override
    public PassengerList clone() throws CloneNotSupportedException {
        return new PassengerList(surname, givenname, mobile, insuranceNum, gender, cardTypeNo, cardNum, birthday, insuranceStartDate);
    }
}
