/*
 * An event carrying a list of GroupMemberBean entries and one separate bean, both null until the
 * sender sets them.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.GroupMemberBean;

import java.util.List;

/**
 * 功能描述：返回群成员列表给GroupChat 使用。
 */

public class GroupAtMemeberEvent implements IEvent{

    public List<GroupMemberBean> groupMemberBeanList ;
    public GroupMemberBean bean;
}
