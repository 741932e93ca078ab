/*
 * Response wrapper holding a status code, a message and a data object whose videos list uses the
 * Video bean.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.Video;

import java.util.List;

// 视频数据模型类
public class HouseVideosResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<Video> videos;
    }
}
