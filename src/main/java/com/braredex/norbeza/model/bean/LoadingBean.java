package com.braredex.norbeza.model.bean;

/**
 * Holds a single flag; see the comment on top for its two meanings.
 */
public class LoadingBean {
    public boolean top; // true 为加载更多消息，false 为自动向下滚动并加载数据
}
