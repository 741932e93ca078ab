/*
 * Uploads a picked image or video and reports a WeexUploadFileBean to an ImageUploadCallback. A
 * video goes up in two stages: the thumbnail under imageAlias first, then the file under
 * videoAlias once the cover has succeeded. Progress is flagged true for the cover or single image
 * and false for the video stage. Any item that is not a video takes the image path, and only
 * relative URLs are placed in the result.
 */
package com.braredex.norbeza.https;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.model.bean.OssImageBean;
import com.braredex.norbeza.model.bean.OssVideoBean;
import com.braredex.norbeza.model.bean.WeexUploadFileBean;
import com.braredex.norbeza.utils.OssUploadManager;
import com.braredex.norbeza.utils.StringUtils2;

import callback.ImageUploadCallback;

public class WeexMediaUploader {

    public static void uploadWeexMedia(Context context, MediaItem mediaItem, String imageAlias, String videoAlias, ImageUploadCallback callback) {

        if(mediaItem.isVideo) {
            OssUploadManager ossUploadManmager = new OssUploadManager();
            //设置要上传的文件
            OssImageBean ossImageBean = new OssImageBean();
            ossImageBean.activity = context;
            ossImageBean.alias = imageAlias;
            ossImageBean.path = mediaItem.videoThumbPath;//上传封面图片
            ossUploadManmager.setOssImageBean(ossImageBean);
            //设置上传类型
            ossUploadManmager.setUploadType(1);
            //设置回调
            ossUploadManmager.setStatusCallback(new OssUploadManager.StatusCallback() {
                @Override
                public void success() {

                }

                @Override
                public void fail() {
                    // Only this failure handler checks callback for null; every other handler
                    // calls it directly.
                    if(callback != null) {
                        callback.fail();
                    }
                }
            });
            //进度回调
            ossUploadManmager.setProgressCallback(new OssUploadManager.ProgressCallback() {
                @Override
                public void progress(final int progress, final long finishSize, final long totalSize) {

                    callback.onProgress(true,progress, finishSize, totalSize);
                }
            });
            ossUploadManmager.prepareUpload();//准备上传

            //回调图片
            ossUploadManmager.setPicCallback(new OssUploadManager.PicDataCallback() {
                @Override
                public void getPicData(String imgUrl, int position, String picsIds, FileBean fileBean) {
                    LogUtils.v("上传封面图成功 " + ossImageBean.path + " 开始上传视频");
                    //准备视频上传
                    final WeexUploadFileBean weexUploadFileBean = new WeexUploadFileBean();
                    // The video result records the cover's relative URL, type_id 1, the duration
                    // and the cover size.
                    weexUploadFileBean.cover_url = fileBean.relativeUrl;
                    weexUploadFileBean.type_id = 1;
                    // The duration is divided by 1000; with integer fields, 12500 becomes 12.
                    weexUploadFileBean.duration = mediaItem.duration / 1000;
                    // cover_hw is written as width, then "x", then height, for example "1280x720"
                    // for a 1280 by 720 video.
                    weexUploadFileBean.cover_hw = mediaItem.videoWidth + "x" + mediaItem.videoHeight;

                    // The video stage gets its own manager with upload type 3, started only after
                    // the cover has succeeded.
                    OssUploadManager ossUploadManager = new OssUploadManager();
                    OssVideoBean ossVideoBean = new OssVideoBean();
                    ossVideoBean.context = context;
                    ossVideoBean.alias = videoAlias;
                    ossVideoBean.path = mediaItem.path;
                    ossUploadManager.setOssVideoBean(ossVideoBean);
                    ossUploadManager.setUploadType(3);
                    ossUploadManager.setProgressCallback(new OssUploadManager.ProgressCallback() {
                        @Override
                        public void progress(int progress, long finishSize, long totalSize) {

                            callback.onProgress(false, progress, finishSize, totalSize);
                        }
                    });
                    ossUploadManager.setResultCallback(new OssUploadManager.ResultCallback() {
                        @Override
                        public void success(FileBean fileBean) {
                            // The relative URL of the uploaded video is stored, matching the
                            // relative cover_url set above.
                            weexUploadFileBean.video_url = fileBean.relativeUrl;

                            callback.onSuccess(weexUploadFileBean);
                        }

                        @Override
                        public void fail() {
                            callback.fail();
                        }
                    });
                    ossUploadManager.prepareUpload();//准备上传
                }

                @Override
                public void getPicDataMore(FileBean fileBean) {

                }
            });
        } else {
            OssUploadManager ossUploadManmager = new OssUploadManager();
            //设置要上传的文件
            OssImageBean ossImageBean = new OssImageBean();
            ossImageBean.activity = context;
            ossImageBean.alias = imageAlias;
            // A non-empty cropPath is uploaded instead of the original path.
            if(!StringUtils2.isNullOrEmpty(mediaItem.cropPath)) {
                ossImageBean.path = mediaItem.cropPath;
            } else {
                ossImageBean.path = mediaItem.path;
            }
            // Position stays 0 because one image is sent per call.
            ossImageBean.positon = 0;
            ossUploadManmager.setOssImageBean(ossImageBean);
            //设置上传类型
            ossUploadManmager.setUploadType(1);
            //设置回调
            ossUploadManmager.setStatusCallback(new OssUploadManager.StatusCallback() {
                @Override
                public void success() {

                }

                @Override
                public void fail() {
                    callback.fail();
                }
            });
            ossUploadManmager.prepareUpload();//准备上传

            //回调图片
            ossUploadManmager.setPicCallback(new OssUploadManager.PicDataCallback() {
                @Override
                public void getPicData(String imgUrl, int position, String picsIds, FileBean fileBean) {

                }

                @Override
                public void getPicDataMore(FileBean fileBean) {
                    WeexUploadFileBean weexUploadFileBean = new WeexUploadFileBean();
                    // Image results carry type "upload" and the relative URL, and leave type_id
                    // and the cover fields unset.
                    weexUploadFileBean.type = "upload";
                    weexUploadFileBean.url = fileBean.relativeUrl;

                    callback.onSuccess(weexUploadFileBean);
                }
            });
            //进度回调
            ossUploadManmager.setProgressCallback(new OssUploadManager.ProgressCallback() {
                @Override
                public void progress(final int progress, final long finishSize, final long totalSize) {

                    callback.onProgress(true, progress, finishSize, totalSize);
                }
            });
        }
    }

}
