/*
 * Carries a UserInfo to receivers; the no-argument constructor leaves mUserInfo null, so receivers
 * may get none.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.bean.UserInfo;

public class RefreshUserInfoEvent implements IEvent {
    public UserInfo mUserInfo;

    public RefreshUserInfoEvent(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public RefreshUserInfoEvent() {
    }
}
