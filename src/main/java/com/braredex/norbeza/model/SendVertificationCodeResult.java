/*
 * Holds error_code, message and data. toString prints only the first two, for example
 * SendVertificationCodeResult{error_code=0, message='ok'}.
 */
package com.braredex.norbeza.model;

/**
 * 发送验证码 返回结果
 */

public class SendVertificationCodeResult {

    public int error_code;
    public String message;
    public DataEntity data;

    @Override
    public String toString() {
        return "SendVertificationCodeResult{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                '}';
    }

    class DataEntity {
        String code;
    }
}
