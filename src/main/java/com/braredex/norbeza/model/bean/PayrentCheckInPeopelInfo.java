package com.braredex.norbeza.model.bean;

/**
 * Fields match the keys of the sample data object, and every value is a String.
 */
public class PayrentCheckInPeopelInfo {


    /**
     * "data":{
     "en_name":"",
     "ch_name":"",
     "phone_code":"",
     "phone":"",
     "email":"",
     "school":"",
     "id_no":"",
     "passport_no":""
     }
     */
    public String en_name;
    public String ch_name;
    public String phone_code;
    public String phone;
    public String email;
    public String school;
    public String id_no;
    public String passport_no;
}
