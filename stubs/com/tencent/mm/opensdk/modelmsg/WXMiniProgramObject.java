// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject: a mini-program
// card to share (with a web page for old clients).
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;

    public String webpageUrl;
    public String userName;
    public String path;
    public boolean withShareTicket;
    public int miniprogramType = MINIPROGRAM_TYPE_RELEASE;

    @Override
    public boolean checkArgs() {
        return userName != null && !userName.isEmpty();
    }
}
