/*
 * Carries a response message, integer code and a list of GuangGao entries as its data.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.GuangGao;

import java.util.List;

public class VideoListResult  {
    public String message;
    public List<GuangGao> data;
    public int code;
}
