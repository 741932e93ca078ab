package com.braredex.norbeza.model;

/**
 * Class to Store submit sign in and sign in avaliable information
 */

public class IsSignInResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        /**
         * isSign is an int, not a boolean, so compare it numerically.
         */
        public int isSign;
    }
}
