/*
 * Reads a local video's size and duration into a MediaItem, then asks the Aliyun thumbnail fetcher
 * for one frame, saves it as a JPEG in a cover folder under the app's external files directory and
 * reports the result through a callback. The fetcher is released in both of its completion
 * callbacks. videoSize only reads the width and height and writes them to the log.
 */
package com.evnora.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoThumbnailUtils {

    /**
     * On success the same MediaItem that was passed in comes back, now holding duration, size and
     * thumbnail path; fail carries no reason.
     */
    public interface ThumbnailPathCallback {
        void success(MediaItem mediaItem);

        void fail();
    }

    /**
     * 生成视频封面路径
     */
    public static void createVideoThumbnailPath(Context context, MediaItem mediaItem, ThumbnailPathCallback callback) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(mediaItem.path);
        String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // Missing size metadata falls back to 720 by 960. Each side falls back on its own, so a
        // video whose width reads as 1080 but whose height is empty ends up as 1080 by 960.
        int videoWidth = !CommonUtils.isNullOrEmpty(width) ? Integer.parseInt(width) : 720;
        int videoHeight = !CommonUtils.isNullOrEmpty(height) ? Integer.parseInt(height) : 960;
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Duration has no fallback. Without it the method fails right away, before any fetcher is
        // created, and mediaItem is left unchanged.
        if (CommonUtils.isNullOrEmpty(duration)) {
            callback.fail();
            return;
        }
        mediaItem.duration = Long.parseLong(duration);
        mediaItem.videoWidth = videoWidth;
        mediaItem.videoHeight = videoHeight;
        AliyunIThumbnailFetcher thumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        thumbnailFetcher.addVideoSource(mediaItem.path, 0, Integer.MAX_VALUE, 0);
        //填充模式黑边
        thumbnailFetcher.setParameters(videoWidth, videoHeight, AliyunIThumbnailFetcher.CropMode.Mediate, VideoDisplayMode.SCALE, 2);
        // A single frame is requested at time 100, and the result arrives in exactly one of the
        // two methods below.
        thumbnailFetcher.requestThumbnailImage(new long[]{100}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap bitmap, long time) {
                if (null != bitmap && !bitmap.isRecycled()) {
                    FileOutputStream fos = null;
                    // The cover folder is created on first use. The result of mkdirs is not
                    // checked, so a failed mkdirs shows up as an exception from FileOutputStream
                    // and goes to the fail branch.
                    File coverDir = new File(context.getExternalFilesDir(null) + "/cover");
                    if (!coverDir.exists()) {
                        coverDir.mkdirs();
                    }
                    // Names the file with the current time in milliseconds followed by thumb.jpg.
                    // The path is stored on mediaItem before writing, so it is set even when the
                    // write then fails.
                    String path = context.getExternalFilesDir(null) + "/cover/" + System.currentTimeMillis() + "thumb.jpg";
                    mediaItem.videoThumbPath = path;
                    try {
                        fos = new FileOutputStream(path);
                        // Compresses to JPEG at quality 80. success is called before the stream is
                        // closed in the finally block.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        callback.success(mediaItem);
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                        ToastUtils.showShort("获取封面图失败，请重新选择");
                        callback.fail();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort("获取封面图失败，请重新选择");
                    callback.fail();
                }
                // Runs after success or fail, so the fetcher is freed once the frame has been
                // handled either way.
                thumbnailFetcher.release();
            }

            @Override
            public void onError(int errorCode) {
                ToastUtils.showShort("获取封面图失败，请重新选择");
                callback.fail();
                thumbnailFetcher.release();
            }
        });
    }

    /**
     * 获取视频的宽高
     */
    public static void videoSize(String path) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(path);
        // 视频宽度
        String videoWidth = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        // 视频高度
        String videoHeight = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        LogUtils.v("视频宽：" + videoWidth + " 视频高：" + videoHeight);
    }

}
