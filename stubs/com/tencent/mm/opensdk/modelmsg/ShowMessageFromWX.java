// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX: WeChat asking the
// app to show a message (e.g. one opened from a chat).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class ShowMessageFromWX {
    private ShowMessageFromWX() {
    }

    public static class Req extends BaseReq {
        public WXMediaMessage message;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX;
        }

        @Override
        public boolean checkArgs() {
            return message != null;
        }
    }
}
