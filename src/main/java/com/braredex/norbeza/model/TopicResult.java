/*
 * Carries a code, a message and a list of TopicBean entries as data, with no methods.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.TopicBean;

import java.util.List;

public class TopicResult {

    public int code;
    public String message;
    public List<TopicBean> data;
}
