/*
 * A field-less event, so no filter or page data travels with it.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述： 主动发出刷新找室友列表信号
 */

public class RefreshFindMateList implements IEvent{

    public RefreshFindMateList() {
    }
}
