/*
 * An event carrying the ShiYouTiaoJian filter type that is nested in RecommendFilterActivity.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.activitys.RecommendFilterActivity;

public class FindShiYouFilterEvent implements IEvent {
    public RecommendFilterActivity.ShiYouTiaoJian tiaoJian;

}
