/*
 * Holds only the nested event type, and the private constructor keeps the outer class from being
 * created.
 */
package com.braredex.norbeza.fragments;

import com.braredex.norbeza.events.IEvent;

/**
 * 找室友/通讯录 tab. What the rest of the app uses of it is its news event: OthersNewsEvent is
 * posted when a chat message arrives, so the pages that show the unread red dot refresh it.
 */
public class RoommateFragmentPage {

    private RoommateFragmentPage() {
    }

    /** Another user sent something: the unread marks need refreshing. */
    public static class OthersNewsEvent implements IEvent {
    }
}
