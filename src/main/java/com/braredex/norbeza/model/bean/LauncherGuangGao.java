package com.braredex.norbeza.model.bean;

import java.util.List;

/**
 * Response-style wrapper with a code, a message, a long time and a GuangGao list; toString prints
 * each list item through GuangGao.toString.
 */
public class LauncherGuangGao {
    public int code;
    public String message;
    public List<GuangGao> data;
    public long time;

    @Override
    public String toString() {
        return "LauncherGuangGao{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", time=" + time +
                '}';
    }
}
