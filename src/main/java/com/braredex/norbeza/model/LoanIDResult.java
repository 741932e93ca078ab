package com.braredex.norbeza.model;

/**
 * 类描述：贷款，信用卡
 *         Class to Store Loan & Credit Card
 */

public class LoanIDResult {

    public int code;
    public String message;
    /**
     * The payload is a plain string, not an object.
     */
    public String data;
}
