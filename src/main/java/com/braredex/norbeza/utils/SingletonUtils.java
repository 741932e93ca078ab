/*
 * Lazily creates one shared instance on the first getDefault call, and the private constructor
 * stops other classes from making more.
 */
package com.braredex.norbeza.utils;

public class SingletonUtils {

    private static SingletonUtils instance;
    private SingletonUtils(){

    }
    public static SingletonUtils getDefault(){
        if(instance == null){
            synchronized (SingletonUtils.class) {
                // Checked again inside the lock so that two threads that both passed the first
                // check create only one instance.
                if (instance == null) {
                    instance = new SingletonUtils();
                }
            }
        }
        return instance;
    }

}
