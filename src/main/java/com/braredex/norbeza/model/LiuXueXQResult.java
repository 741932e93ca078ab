/*
 * Holds a LiuXueXQData payload with its own int code and message, outside BaseData.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.LiuXueXQData;

public class LiuXueXQResult  {

    public int code;
    public String message;
    public LiuXueXQData data;
}
