// Stand-in for the Aliyun short-video SDK's com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs:
// the video encoder the app picks.
package com.aliyun.svideo.sdk.external.struct.encoder;

/**
 * Only the hardware H.264 encoder is listed here; the SDK also lists software encoders.
 */
public enum VideoCodecs {
    H264_HARDWARE
}
