// Stand-in for the Aliyun short-video SDK's com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode:
// how a picture is fitted into a frame (SCALE: whole picture inside, bars where needed).
package com.aliyun.svideo.sdk.external.struct.common;

/**
 * Only SCALE is defined here; the SDK also has FILL, which crops to fill the frame.
 */
public enum VideoDisplayMode {
    SCALE
}
