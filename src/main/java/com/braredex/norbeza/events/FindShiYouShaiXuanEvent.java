/*
 * IEvent carrying a ShaiXuanActivity.ShiYouTiaoJian value in its public tiaoJian field.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.activitys.ShaiXuanActivity;

public class FindShiYouShaiXuanEvent implements IEvent {
    public ShaiXuanActivity.ShiYouTiaoJian tiaoJian;
}
