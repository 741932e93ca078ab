/*
 * Parses a response into a BaseData subtype whose data field is a UserInfo, then mirrors that
 * payload into mData.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.UserInfo;

public class UserInfoResult extends BaseData {

    public UserInfo data;
    /** The same payload as data, set by parser(). */
    public transient UserInfo mData;

    /**
     * Casts whatever parserSelf returns to UserInfoResult, so any other type throws
     * ClassCastException; mData then refers to the same UserInfo object as data, and because it is
     * transient, Java serialization skips it.
     */
    public UserInfoResult parser(org.json.JSONObject response) {
        UserInfoResult result = (UserInfoResult) parserSelf(response);
        result.mData = result.data;
        return result;
    }

}
