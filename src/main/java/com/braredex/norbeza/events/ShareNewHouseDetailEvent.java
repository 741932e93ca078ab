/*
 * Carries six public strings for a share: id, target URL, two titles, image URL and content.
 */
package com.braredex.norbeza.events;

public class ShareNewHouseDetailEvent implements IEvent {
    public String hid;
    public String targetUrl;
    public String title;
    public String houseTitle;
    public String imagUrl;
    public String shareContent;
}
