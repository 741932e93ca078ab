/*
 * IEvent carrying one NestDetailResult.DataBean.CommentListBean in its public bean field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.NestDetailResult;

public class NestPingJiaDianZanEvent implements IEvent {
    public NestDetailResult.DataBean.CommentListBean bean;
}
