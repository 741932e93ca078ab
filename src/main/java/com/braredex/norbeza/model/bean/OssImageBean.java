/*
 * Holds one image's local path, alias, position index and the Context it is handled from.
 */
package com.braredex.norbeza.model.bean;

import android.content.Context;

public class OssImageBean {
    public String path;
    public String alias;
    public Context activity;
    public int positon;
}
