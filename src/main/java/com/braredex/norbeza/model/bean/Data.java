/*
 * Generic wrapper pairing a payload of type T with status fields; the success and 401 checks look
 * only at error_code and never at code.
 */
package com.braredex.norbeza.model.bean;

public class Data<T> {
    public int code; 
    public T data; 
    public String message;
    public int error_code;
    public String string; 

    public boolean is401() {
        return error_code == 401;
    }

    public boolean isSuccess() {
        return error_code == 200;
    }
}
