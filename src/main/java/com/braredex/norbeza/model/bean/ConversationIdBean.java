/*
 * Wraps a single conv_id string, which is null until assigned.
 */
package com.braredex.norbeza.model.bean;

public class ConversationIdBean {
    public String conv_id;
}
