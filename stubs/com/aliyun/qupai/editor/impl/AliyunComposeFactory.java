// Stand-in for the Aliyun short-video SDK's com.aliyun.qupai.editor.impl.AliyunComposeFactory.
package com.aliyun.qupai.editor.impl;

public final class AliyunComposeFactory {
    private AliyunComposeFactory() {
    }

    public static AliyunVodCompose createAliyunVodCompose() {
        return new AliyunVodCompose() {
        };
    }
}
