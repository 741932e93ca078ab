/*
 * IEvent carrying a single QianBaoInfo object in its public mQianBaoInfo field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.QianBaoInfo;

public class QianBaoEvent implements IEvent {


    public QianBaoInfo mQianBaoInfo;
}
