/*
 * Holds no state or behaviour; it has only a public no-argument constructor.
 */
package com.braredex.norbeza.appupdate;

public class AppUpdateUtils {

    public AppUpdateUtils(){
    }
}
