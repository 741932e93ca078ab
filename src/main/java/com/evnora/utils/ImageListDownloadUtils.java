/*
 * Downloads a list of article media items in parallel, one thread per item, and reports either the
 * whole ordered list or an error. startImageListDownload wraps the caller's ALLDownloadCall in an
 * ImageListDownloadCall, then starts an ImageDownloadBean for each item, tagged with its position.
 * Each bean picks a URL, downloads it through DownloadClient and calls back with the local path
 * and the index. Successful results collect in the shared queue map keyed by index. Once the map's
 * size equals the input size, they are handed over in input order.
 */
package com.evnora.utils;

import android.Manifest;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.evnora.data.GetArticleDetailBean;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.appupdate.DownloadClient;
import com.braredex.norbeza.appupdate.DownloadConfig;
import com.braredex.norbeza.appupdate.DownloadListener2;
import com.braredex.norbeza.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageListDownloadUtils {

    private ImageListDownloadCall imageListDownloadCall;


    /**
     * One download worker: a Thread carrying a media item, its position in the input list and the
     * callback to notify.
     */
    public static  class ImageDownloadBean extends Thread {
        private GetArticleDetailBean.Media media;
        private int index;
        private ImageListDownloadCall imageListDownloadCall;

        public ImageDownloadBean(GetArticleDetailBean.Media media, ImageListDownloadCall imageListDownloadCall, int index) {
            this.media = media;
            this.imageListDownloadCall = imageListDownloadCall;
            this.index = index;
        }

        @Override
        public void run() {
            startDownload();
        }

        /**
         * Picks the item's URL, derives the file name and starts the download. Results come back
         * asynchronously through the listener, not through a return value.
         */
        public void startDownload() {
            // Without write-storage permission nothing is downloaded, which is reported as an
            // error.
            if (!PermissionUtils.checkPermission(ZZApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                imageListDownloadCall.onError();
                return;
            }
            String url ;
            // An empty url marks the item as an image, so image_url is used; otherwise url is the
            // video address.
            if (TextUtils.isEmpty(media.url)) {
                LogUtils.v("media.url 是空的  是个图片 ");
                url = media.image_url;
            } else {
                LogUtils.v("media.url 不是空的    是个视频 ");
                url = media.url;
            }

            // The file name is the last path segment, e.g. "a/b/c.mp4" gives "c.mp4". The
            // completed path is built from the same name under DownloadConfig.storageRoot.
            String[] split = url.split("/");
            String mDownloadFileName = split[split.length - 1];
            DownloadClient.getInstance().download(0, url, mDownloadFileName, new DownloadListener2() {

                @Override
                public void onCompleted() {

                    LogUtils.v("图片  "+media + "  下载进度完毕 ");

                    // The index is passed through unchanged so the result lands in its original
                    // position.
                    imageListDownloadCall.onSuccess(media,DownloadConfig.storageRoot + "/downlaod/" + mDownloadFileName, index);


                }

                @Override
                public void onError(String message) {

                    LogUtils.v("图片  "+media + "  下载进度失败 "+message);
                    imageListDownloadCall.onError();

                }

                @Override
                public void onProgress(int progress) {
                    LogUtils.v("图片  "+media + "  下载进度 "+progress);

                }
            });
        }
    }


    /**
     * Per-item callback: onSuccess gives the local file path and the item's position in the input
     * list.
     */
    public interface ImageListDownloadCall {
        void onSuccess(GetArticleDetailBean.Media media, String filePath, int index);
        void onError();
    }

    /**
     * Results from finished downloads, keyed by input position and written by the synchronized
     * onSuccess.
     */
    Map<Integer, MediaItem> queue  = new HashMap<>();
    /**
     * Returns without any callback when the list is null or empty.
     */
    public void startImageListDownload(ArrayList<GetArticleDetailBean.Media> media, ALLDownloadCall allDownloadCall) {
        if (media == null) return;
        if (media.size() == 0 ) return;

        imageListDownloadCall = new ImageListDownloadCall() {
            @Override
            public synchronized void onSuccess(GetArticleDetailBean.Media media1, String file, int index) {
                LogUtils.v("成功下载了一个图片 地址是 " + file);
                MediaItem mediaItem = new MediaItem();
                // Items without a url are stored as images. The others also carry their duration
                // and are flagged isVideo.
                if (CommonUtils.isNullOrEmpty(media1.url)) {
                    mediaItem.path = file;
                } else {
                    mediaItem.duration = media1.duration;
                    mediaItem.path = file;
                    mediaItem.isVideo = true;
                }
                queue.put(index, mediaItem);


                // Fires once there is an entry for every input item. If any item fails,
                // onAllSuccess is never called; onError tells the caller instead.
                if (queue.size() == media.size()) {
                    LogUtils.v("搜有的图片 全部OK ");

                    if (allDownloadCall != null) {

                        List<MediaItem> mediaItems=new ArrayList<>();

                        // Reads keys 0 to size-1, so the list follows input order. For example,
                        // three items finishing as 2, 0, 1 still yield items 0, 1, 2.
                        for (int i = 0; i < queue.size(); i++) {
                            mediaItems.add(queue.get(i));
                        }
                        allDownloadCall.onAllSuccess(mediaItems);
                    }

                }


            }

            @Override
            public void onError() {
                if (allDownloadCall != null) {
                    allDownloadCall.onError();
                }
            }
        };

        // All workers are built before any of them starts, and each is tagged with its loop
        // position.
        List<ImageDownloadBean> beanList =new ArrayList<>();
        int i=0;
        for (GetArticleDetailBean.Media media1 : media) {
            beanList.add(new ImageDownloadBean(media1,imageListDownloadCall, i));
            i++;
        }

        for (ImageDownloadBean download : beanList) {
            download.start();
        }

    }


    /**
     * Caller-facing result: either the ordered list of all downloaded items or an error.
     */
    public interface ALLDownloadCall {
        void onAllSuccess(List<MediaItem> queue);
        void onError();
    }


}
