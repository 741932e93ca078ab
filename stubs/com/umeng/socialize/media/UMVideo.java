// Stand-in for Umeng share's com.umeng.socialize.media.UMVideo: a video to share. The app only
// holds it in its share items.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
}
