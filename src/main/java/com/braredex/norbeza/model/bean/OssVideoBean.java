/*
 * Holds one video's local path, cover image path, index number, alias and the Context it is
 * handled from.
 */
package com.braredex.norbeza.model.bean;

import android.content.Context;

public class OssVideoBean {

    public String path; //视频路径
    public String coverPath; //视频封面路径
    public int position; //视频的编号
    public String alias;
    public Context context;
}
