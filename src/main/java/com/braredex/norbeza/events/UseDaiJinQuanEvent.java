/*
 * IEvent carrying a DaiJinQuan result plus one DaiJinQuan.DataEntity in usingDaiJinQuan.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.DaiJinQuan;

public class UseDaiJinQuanEvent implements IEvent {
    public DaiJinQuan mResult;

    public DaiJinQuan.DataEntity usingDaiJinQuan;
}
