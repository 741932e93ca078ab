package app.wechat;

import annotations.NonNull2;

import com.adyen.checkout.components.core.action.WeChatPaySdkData;
import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Interface for mapping {@link WeChatPaySdkData} to a WeChat SDK request {@link BaseReq}.
 */
public interface WeChatRequestFactory<T extends BaseReq> {

    /**
     * Creates a request object for the WeChat SDK.
     *
     * @return The WeChat request to be used with the WeChat SDK.
     */
    @NonNull2
    T createRequest(@NonNull2 WeChatPaySdkData paySdkData, @NonNull2 String baseUrl);
}
