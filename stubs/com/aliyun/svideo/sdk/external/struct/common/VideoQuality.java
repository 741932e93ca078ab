// Stand-in for the Aliyun short-video SDK's com.aliyun.svideo.sdk.external.struct.common.VideoQuality:
// the recording quality level the app picks.
package com.aliyun.svideo.sdk.external.struct.common;

/**
 * Only HD is defined here; the SDK's enum has other quality levels too.
 */
public enum VideoQuality {
    HD
}
