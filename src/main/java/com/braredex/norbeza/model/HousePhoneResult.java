/*
 * Holds a code and a message plus data with one onekeyphone string. toString prints both levels by
 * nesting DataEntity.toString inside the outer text.
 */
package com.braredex.norbeza.model;

public class HousePhoneResult {


    /**
     * code : 0
     * message : success
     */

    public int code;
    public String message;
    public DataEntity data;

    @Override
    public String toString() {
        return "HousePhoneResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataEntity {

        public String onekeyphone;

        /**
         * Quotes onekeyphone, so an empty value still shows as '' in the output.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "onekeyphone='" + onekeyphone + '\'' +
                    '}';
        }
    }
}
