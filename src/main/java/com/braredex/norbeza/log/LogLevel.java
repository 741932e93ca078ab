package com.braredex.norbeza.log;

/**
 * 日志程度定义类，用于定义日志打印时候的程度，目前分为完全打印和不打印两种模式
 */
public enum  LogLevel {

    /**
     * Prints all logs.
     */
    FULL,

    /**
     * No log will be printed.
     */
    NONE
}
