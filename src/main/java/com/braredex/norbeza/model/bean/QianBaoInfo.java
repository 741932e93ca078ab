/*
 * Holds a balance and a cash-back amount as plain strings; callers parse them before any
 * arithmetic.
 */
package com.braredex.norbeza.model.bean;

/**
 * 钱包信息
 */

public class QianBaoInfo {

    public String balance;
    public String cashBack;
}
