/*
 * Carries a code, a message and a single TopicBean as data, with no methods.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.TopicBean;

public class TopicAddResult {

    public int code;
    public String message;
    public TopicBean data;
}
