// Stand-in for Aliyun ZIM face verification's com.alipay.face.api.ZIMFacadeBuilder.
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
    private ZIMFacadeBuilder() {
    }

    /**
     * The context is ignored here, unlike the SDK's builder, which ties the facade to it.
     */
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
