// Stand-in for the WeWork SDK's com.tencent.wework.api.model.WWMediaLink: a web link to share.
package com.tencent.wework.api.model;

public class WWMediaLink extends WWMediaMessage {
    public String thumbUrl;
    public String webpageUrl;
}
