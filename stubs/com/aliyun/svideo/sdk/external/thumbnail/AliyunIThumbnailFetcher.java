// Stand-in for the Aliyun short-video SDK's com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher:
// takes frames of a video at given times, fitted into a given size.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public interface AliyunIThumbnailFetcher {
    enum CropMode {
        Mediate
    }

    interface OnThumbnailCompletion {
        void onThumbnailReady(Bitmap bitmap, long time);

        void onError(int errorCode);
    }

    int addVideoSource(String path, long startTime, long endTime, long overlapDuration);

    int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize);

    int requestThumbnailImage(long[] times, OnThumbnailCompletion callback);

    int release();
}
