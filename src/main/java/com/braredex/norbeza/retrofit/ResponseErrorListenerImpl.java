package com.braredex.norbeza.retrofit;

/**
 * 通用的请求错误处理（见 ResponseErrorListener）。
 */
public class ResponseErrorListenerImpl extends ResponseErrorListener {
}
