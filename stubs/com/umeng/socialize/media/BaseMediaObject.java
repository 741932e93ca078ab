// Stand-in for Umeng share's com.umeng.socialize.media.BaseMediaObject: what every shared thing
// carries (title, description, thumbnail). Only what the app's callers need.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
