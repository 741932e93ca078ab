// Stand-in for the Aliyun short-video SDK's com.aliyun.qupai.editor.impl.AliyunVodCompose: the
// composer of edited videos. The app only holds one.
package com.aliyun.qupai.editor.impl;

/**
 * Declares none of the SDK composer's methods, so a composer here cannot compose anything.
 */
public interface AliyunVodCompose {
}
