// Stand-in for the WeWork SDK's com.tencent.wework.api.model.WWMediaMiniProgram: a mini-program card
// to share.
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends WWMediaMessage {
    public String schema;
    public String username;
    public String path;
    public byte[] hdImageData;
}
