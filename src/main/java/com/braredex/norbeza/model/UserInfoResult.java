package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.UserInfo;

/**
 * Wraps a UserInfo payload on top of BaseData.
 */
public class UserInfoResult extends BaseData {

    public UserInfo data;

}
