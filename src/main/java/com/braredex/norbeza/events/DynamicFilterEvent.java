/*
 * An event carrying the ShiYouTiaoJian filter object that is defined inside DynamicFilterActivity.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.activitys.DynamicFilterActivity;

public class DynamicFilterEvent implements IEvent {
    public DynamicFilterActivity.ShiYouTiaoJian tiaoJian;
}
