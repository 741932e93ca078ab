/*
 * Plain holder with getters and setters for memberName and memberId.
 */
package com.braredex.norbeza.model.bean;

/**
 * 群成员，选中要@的人时用。memberName is what goes into the text ("@name "), memberId the member's user id.
 */
public class GroupMemberBean {

    public String memberName;
    public String memberId;

    public String getMemberName() {
        return memberName;
    }

    /**
     * No checks are made, so a null name can be set and is returned as is by the getter.
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
