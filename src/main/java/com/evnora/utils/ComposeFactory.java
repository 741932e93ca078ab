/*
 * Holds one shared Aliyun VOD compose object, created when the enum constant is initialized and
 * returned to every caller.
 */
package com.evnora.utils;

import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;

public enum  ComposeFactory {

    INSTANCE;

    private AliyunVodCompose aliyunVodCompose = AliyunComposeFactory.createAliyunVodCompose();

    public AliyunVodCompose getAliyunVodCompose() {
        return aliyunVodCompose;
    }
}
