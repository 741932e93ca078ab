/*
 * Three paths share a single success type, with file_type 1 for an image, 2 for a video and 3 for
 * a document. A video is uploaded in two chained stages: its thumbnail first, then the video once
 * the thumbnail's URL is known. Progress is reported with true for the first or only stage and
 * false for the video stage. aliasList is indexed by kind: 0 for images and covers, 1 for video, 2
 * for documents. A video therefore needs at least two entries and a document three.
 */
package com.braredex.norbeza.https;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.model.bean.EvaluateFileBean;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.model.bean.OssFileBean;
import com.braredex.norbeza.model.bean.OssImageBean;
import com.braredex.norbeza.model.bean.OssVideoBean;
import com.braredex.norbeza.utils.OssUploadManager;
import com.braredex.norbeza.utils.StringUtils2;

import java.util.List;

import callback.MediaUploadCallback;

/**
 * Uploads one picked media item and reports the result as an EvaluateFileBean through
 * MediaUploadCallback.
 */
public class MediaUploader {

    public static void upload(Context context, MediaItem mediaItem, List<String> aliasList, MediaUploadCallback callback2) {

        // isVideo is checked before isFile, so an item flagged as both takes the video path.
        if (mediaItem.isVideo) {
            OssUploadManager ossUploadManmager = new OssUploadManager();
            //设置要上传的文件
            OssImageBean ossImageBean = new OssImageBean();
            ossImageBean.activity = context;
            ossImageBean.alias = aliasList.get(0);
            // The cover goes up first so that its URL can be stored in the same result as the
            // video.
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
                    // callback2 is null-checked only here, while the progress and result handlers
                    // call it directly, so a null callback fails on the first progress update.
                    if (callback2 != null) {
                        callback2.fail();
                    }
                }
            });
            //进度回调
            ossUploadManmager.setProgressCallback(new OssUploadManager.ProgressCallback() {
                @Override
                public void progress(final int progress, final long finishSize, final long totalSize) {

                    callback2.onProgress(true, progress, finishSize, totalSize);
                }
            });
            ossUploadManmager.prepareUpload();//准备上传

            //回调图片
            ossUploadManmager.setPicCallback(new OssUploadManager.PicDataCallback() {
                @Override
                public void getPicData(String imgUrl, int position, String picsIds, FileBean fileBean) {
                    LogUtils.v("上传封面图成功 " + ossImageBean.path + " 开始上传视频");
                    //准备视频上传
                    final EvaluateFileBean evaluateFileBean = new EvaluateFileBean();
                    evaluateFileBean.file_type = 2;
                    evaluateFileBean.cover_url = fileBean.relativeUrl;
                    evaluateFileBean.url = fileBean.url;

                    // The video stage uses a fresh manager with upload type 3, keeping its
                    // callbacks apart from the cover upload.
                    OssUploadManager ossUploadManager = new OssUploadManager();
                    OssVideoBean ossVideoBean = new OssVideoBean();
                    ossVideoBean.context = context;
                    ossVideoBean.alias = aliasList.get(1);
                    ossVideoBean.path = mediaItem.path;
                    ossUploadManager.setOssVideoBean(ossVideoBean);
                    ossUploadManager.setUploadType(3);
                    ossUploadManager.setProgressCallback(new OssUploadManager.ProgressCallback() {
                        @Override
                        public void progress(int progress, long finishSize, long totalSize) {

                            callback2.onProgress(false, progress, finishSize, totalSize);
                        }
                    });
                    ossUploadManager.setResultCallback(new OssUploadManager.ResultCallback() {
                        @Override
                        public void success(FileBean fileBean) {

                            // The full URL of the uploaded video is added to the bean begun in the
                            // cover stage before it is delivered.
                            evaluateFileBean.video_url = fileBean.url;

                            callback2.onSuccess(evaluateFileBean);
                        }

                        @Override
                        public void fail() {
                            callback2.fail();
                        }
                    });
                    ossUploadManager.prepareUpload();//准备上传
                }

                @Override
                public void getPicDataMore(FileBean fileBean) {

                }
            });
        } else if (mediaItem.isFile) {
            // Unlike the other two branches, documents use the shared OssUploadManager instance,
            // so its bean and callbacks are replaced on every document upload.
            OssUploadManager ossUploadManager = OssUploadManager.getInstance();


            OssFileBean ossFileBean = new OssFileBean();
            ossFileBean.activity = context;
            ossFileBean.alias = aliasList.get(2);
            ossFileBean.path = mediaItem.path;
            ossFileBean.uri = mediaItem.uri;
            // onlyPdf is always true here, and the item's uri is passed along with its path.
            ossFileBean.onlyPdf = true;

            ossUploadManager.setOssFileBean(ossFileBean);

            ossUploadManager.setUploadType(2);

            ossUploadManager.prepareUpload();//准备上传
            //进度回调
            ossUploadManager.setProgressCallback(new OssUploadManager.ProgressCallback() {
                @Override
                public void progress(final int progress, final long finishSize, final long totalSize) {

                    callback2.onProgress(true, progress, finishSize, totalSize);
                }
            });
            //回调结果
            ossUploadManager.setResultCallback(new OssUploadManager.ResultCallback() {
                @Override
                public void success(FileBean fileBean) {
                    LogUtils.v("上传文件成功");
                    EvaluateFileBean evaluateFileBean = new EvaluateFileBean();

                    evaluateFileBean.file_type = 3;
                    // For documents the relative URL goes into file_url and the full URL into url.
                    evaluateFileBean.file_url = fileBean.relativeUrl;
                    evaluateFileBean.url = fileBean.url;

                    callback2.onSuccess(evaluateFileBean);
                }

                @Override
                public void fail() {
                    callback2.fail();
                }
            });
        } else {
            OssUploadManager ossUploadManmager = new OssUploadManager();
            //设置要上传的文件
            OssImageBean ossImageBean = new OssImageBean();
            ossImageBean.activity = context;
            ossImageBean.alias = aliasList.get(0);
            // A cropped copy is uploaded in place of the original whenever cropPath is non-empty.
            if (!StringUtils2.isNullOrEmpty(mediaItem.cropPath)) {
                ossImageBean.path = mediaItem.cropPath;
            } else {
                ossImageBean.path = mediaItem.path;
            }
            // Position is fixed at 0 because exactly one image is uploaded.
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
                    callback2.fail();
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
                    EvaluateFileBean evaluateFileBean = new EvaluateFileBean();
                    // image_url gets the relative URL and url the full one, giving a bean with
                    // file_type 1.
                    evaluateFileBean.file_type = 1;
                    evaluateFileBean.image_url = fileBean.relativeUrl;
                    evaluateFileBean.url = fileBean.url;

                    callback2.onSuccess(evaluateFileBean);
                }
            });
            //进度回调
            ossUploadManmager.setProgressCallback(new OssUploadManager.ProgressCallback() {
                @Override
                public void progress(final int progress, final long finishSize, final long totalSize) {

                    callback2.onProgress(true, progress, finishSize, totalSize);
                }
            });
        }

    }
}
