/*
 * IEvent carrying one NestDetailResult.DataBean.CommentListBean, the same bean type as
 * NestPingJiaDianZanEvent.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.NestDetailResult;

public class NestPingJiaJuBaoEvent implements IEvent {
    public NestDetailResult.DataBean.CommentListBean bean;
}
