// Stand-in for the WeWork SDK's com.tencent.wework.api.IWWAPIEventHandler: receives the WeWork app's
// answer to a message.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
