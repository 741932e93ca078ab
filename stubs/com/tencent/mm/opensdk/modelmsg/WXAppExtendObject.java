// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelmsg.WXAppExtendObject: app data carried
// by a message WeChat shows in the app (extra info, file path).
package com.tencent.mm.opensdk.modelmsg;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;

    @Override
    public boolean checkArgs() {
        return extInfo != null || filePath != null;
    }
}
