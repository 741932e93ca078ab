/*
 * Holds a code, a message, a returnurl and a data object with expiry date, price and two id
 * strings, all kept as text.
 */
package com.braredex.norbeza.model;

public class DjqDataResult {

    public int code;
    public String message;
    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String expiredate;
        public String price;
        public String ccId;
        public String coup_id;
    }
}
