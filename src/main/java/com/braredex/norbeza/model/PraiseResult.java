/*
 * Response holding an error code, a message and a data object whose only value is a praise count,
 * read and set through a getter and a setter.
 */
package com.braredex.norbeza.model;

public class PraiseResult {

    public int error_code;
    public DataBean data;
    public String message;

    public static class DataBean {

        private int praise_num;

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }
    }
}
