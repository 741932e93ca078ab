/*
 * Base for the Gson response models: subclasses add a data field, and parserSelf reads a JSON
 * answer into the subclass's own type.
 */
package com.braredex.norbeza.model;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 根base数据类
 * Every answer of the server carries code (0 means success) and message; Gson also fills these
 * in the subclasses, which add their own data payload. The newer services answer with error_code
 * (0 means success) instead of code.
 */
public class BaseData {

    public int code;
    public String message;
    public int error_code;

    /**
     * Reads the server's answer into a new object of this same class.
     */
    public BaseData parserSelf(JSONObject response) {
        // getClass() returns the runtime subclass, so on a BuyRentListResult this returns a new
        // BuyRentListResult; this object stays unchanged, and a shape mismatch throws from Gson.
        return new Gson().fromJson(response.toString(), getClass());
    }
}
