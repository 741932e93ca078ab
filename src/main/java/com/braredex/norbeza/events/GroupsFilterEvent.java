/*
 * An event carrying the ShiYouTiaoJian filter type that is nested in GroupsFilterActivity.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.activitys.GroupsFilterActivity;

public class GroupsFilterEvent implements IEvent {
    public GroupsFilterActivity.ShiYouTiaoJian tiaoJian;
}
