/*
 * Wraps the id of a live stream as a string.
 */
package com.braredex.norbeza.model.bean;

public class WatchLiveBean {

    public String live_id;


}
