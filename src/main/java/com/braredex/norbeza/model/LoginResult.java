/*
 * Extends BaseData with a Login payload, reachable both as the public field data and through
 * getData and setData.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.Login;

public class LoginResult extends BaseData {
    public Login data;

    public Login getData() {
        return data;
    }

    public void setData(Login data) {
        this.data = data;
    }
}
