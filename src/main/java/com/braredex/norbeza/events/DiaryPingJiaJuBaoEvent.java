/*
 * An event carrying one nested CommentListBean taken from DiaryDetailResult data.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.DiaryDetailResult;

public class DiaryPingJiaJuBaoEvent implements IEvent {
    public DiaryDetailResult.DataBean.CommentListBean bean;
}
