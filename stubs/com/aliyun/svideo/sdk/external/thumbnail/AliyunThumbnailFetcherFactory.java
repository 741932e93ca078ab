// Stand-in for the Aliyun short-video SDK's com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory.
// Its fetcher reads frames with the platform's MediaMetadataRetriever (times in ms from the source's
// start) and fits each into the requested size keeping its proportions (SCALE: bars where needed).
// A frame that can't be read is reported through onError.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public final class AliyunThumbnailFetcherFactory {
    static final int ERROR_NO_SOURCE = -1;
    static final int ERROR_NO_FRAME = -2;

    private AliyunThumbnailFetcherFactory() {
    }

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new Fetcher();
    }

    private static final class Fetcher implements AliyunIThumbnailFetcher {
        private String path;
        private long startTime;
        private int width;
        private int height;

        @Override
        public int addVideoSource(String path, long startTime, long endTime, long overlapDuration) {
            // endTime and overlapDuration are ignored, so requested times are not limited to the
            // clip's end.
            this.path = path;
            this.startTime = startTime;
            return 0;
        }

        @Override
        public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode,
                int cacheSize) {
            // Crop mode, display mode and cache size are ignored, so frames are always fitted
            // whole with black bars and none are cached.
            this.width = width;
            this.height = height;
            return 0;
        }

        @Override
        public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
            // Callbacks run on the calling thread before this returns, unlike the SDK's fetcher,
            // which delivers thumbnails later.
            if (path == null) {
                callback.onError(ERROR_NO_SOURCE);
                return ERROR_NO_SOURCE;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                for (long t : times) {
                    Bitmap frame = retriever.getFrameAtTime((startTime + t) * 1000,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        callback.onError(ERROR_NO_FRAME);
                    } else {
                        callback.onThumbnailReady(fit(frame), t);
                    }
                }
            } catch (RuntimeException e) {
                callback.onError(ERROR_NO_SOURCE);
                return ERROR_NO_SOURCE;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing more to free
                }
            }
            return 0;
        }

        @Override
        public int release() {
            path = null;
            return 0;
        }

        private Bitmap fit(Bitmap frame) {
            if (width <= 0 || height <= 0 || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
                return frame;
            }
            float scale = Math.min(width / (float) frame.getWidth(), height / (float) frame.getHeight());
            int w = Math.round(frame.getWidth() * scale);
            int h = Math.round(frame.getHeight() * scale);
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.drawColor(Color.BLACK);
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            canvas.drawBitmap(frame, null, new Rect(left, top, left + w, top + h), null);
            return out;
        }
    }
}
