/*
 * Extends BaseData and types data as a QianBaoInfo.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.QianBaoInfo;

public class WalletInfoResult extends BaseData {
    public QianBaoInfo data;

}
