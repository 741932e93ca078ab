// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelmsg.WXMediaMessage: a message to share
// (title, description, thumbnail bytes, and the shared object).
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    /** What a message carries: a web page, an image, a mini program, app data. */
    public interface IMediaObject {
        boolean checkArgs();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
