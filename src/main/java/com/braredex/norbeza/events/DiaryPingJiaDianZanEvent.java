/*
 * IEvent carrying one DiaryDetailResult.DataBean.CommentListBean in its public bean field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.DiaryDetailResult;

public class DiaryPingJiaDianZanEvent implements IEvent {
    public DiaryDetailResult.DataBean.CommentListBean bean;
}
