/*
 * Status fields plus a data payload typed as UserBaseInforBean.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.UserBaseInforBean;

public class UserBaseInfor {

    public int    error_code;
    public String message;
    public String request_id;
    public UserBaseInforBean data;

}
