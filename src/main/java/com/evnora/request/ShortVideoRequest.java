/*
 * Publishes a user post to the server. A post is either one video with its cover image or a set of
 * images, and the files are uploaded through OssUploadManager before publishVideo registers the
 * post. upload is the entry point and picks the branch from the first selected item. For a video
 * it uploads the cover, then starts the video upload from that upload's callback, then publishes
 * with type_id "1". For images it compresses each file with Luban and hands it to startUpload.
 * These calls share picList, percentMap and totalDivi, so progress is summed across files and only
 * the upload that completes the set publishes, with type_id "2". Results reach UploadCallback as a
 * map of title, cover, author data and article id.
 */
package com.evnora.request;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.evnora.callback.PublishVideoCallback;
import com.evnora.callback.SelectAddrCallback;
import com.evnora.callback.UploadCallback;
import com.evnora.data.MediaItem;
import com.evnora.data.PublishVideoResult;
import com.evnora.data.ShortVideoSelectLocationResult;
import com.evnora.data.UploadBean;
import com.evnora.event.EditUploadSuccessEvent;
import com.evnora.utils.ThreadUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.model.bean.OssImageBean;
import com.braredex.norbeza.model.bean.OssVideoBean;
import com.braredex.norbeza.retrofit.ResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.OssUploadManager;
import com.braredex.norbeza.weexbase.WXPageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Holds only static methods and no fields. The state of one upload batch lives in locals that
 * upload creates and passes down to startUpload.
 */
public class ShortVideoRequest {



    /**
     * Returns the folder under the app's external files directory that receives compressed images,
     * with a trailing slash. An existing folder is emptied and a missing one is created, so every
     * call hands back an empty folder.
     */
    private static String getPath(Context context) {
        String path = context.getExternalFilesDir(null) + "/upload/image/";
        File file = new File(path);
        if (file.exists()) {
            FileUtils.deleteAllInDir(file);
        } else {
            file.mkdirs();
        }
        return path;
    }
    /**
     * Builds one overall percentage from the per-file values, which are stored as strings. It sums
     * them, divides by totalDivi (100 per file) and scales to 100. Example: two files at "50" and
     * "100" with totalDivi 200 give 150 / 200 * 100 = 75, returned as "75". An empty map returns
     * the empty string, and callers treat that as no progress yet. Every value must parse as a
     * double.
     */
    public static String getPercent(Map<Integer,String> percentMap,double totalDivi){
        String percent = "";
        // The ### pattern prints whole numbers only, and DecimalFormat rounds half-even by
        // default, so 62.5 becomes "62" and 63.5 becomes "64".
        NumberFormat nf2 = new DecimalFormat("###");
        if (percentMap.size() > 0) {
            double intPercent = 0.0;
            Iterator iterator = percentMap.values().iterator();

            while(iterator.hasNext()) {
                String idx = (String)iterator.next();
                intPercent += Double.parseDouble(idx);
            }

            percent = nf2.format(intPercent / totalDivi * 100.0D);
        }


        return percent;
    }


    /**
     * description ：发布文章/视频
     */
    public static void publishVideo(Context context, HashMap<String, Object> map, PublishVideoCallback publishVideoCallback) {
        // Sends a publish request whose fields come from the upload paths, such as type_id, images
        // or video_url, and archive_id when editing. The response listener only delegates to its
        // base class. The subscriber overrides only onNext, so a failure that reaches onError
        // never calls publishVideoCallback, and the caller then gets neither success nor fail.
        RxErrorHandler rxErrorHandler = RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                })
                .build();
        new ServiceRegistry();
        // The request runs on the io scheduler and onNext runs on the Android main thread. The
        // toasts and the callbacks below therefore run on the UI thread.
        ServiceRegistry.redApi.releaseArticle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //需要handleError() 必须使用ErrorHandleSubscriber(默认实现Subscriber的onError方法),否则不会有任故意何效果
                .subscribe(new ErrorHandleSubscriber<PublishVideoResult>(rxErrorHandler) {
                    @Override
                    public void onNext(PublishVideoResult publishVideoResult) {
                        // An error_code of 0 means success. Any other code shows a toast and
                        // passes the server message to fail.
                        if (publishVideoResult.error_code == 0) {
                            //上传成功
                            publishVideoCallback.success(publishVideoResult);
                        } else {
                            //上传失败
                            if (publishVideoResult.error_code == 123) {
                                // Code 123 shows a fixed localized string instead of the server
                                // text, but fail still receives the server message.
                                ToastUtils.showShort(R.string.publish_video_error_str);
                            } else {
                                ToastUtils.showShort(publishVideoResult.message);
                            }

                            publishVideoCallback.fail(publishVideoResult.message);
                        }
                    }
                });
    }


    /**
     * description ：发布文章/视频 - 选择位置接口
     */
    public static void selectAddress(Context context, HashMap<String, Object> map, SelectAddrCallback selectAddrCallback) {
        // Uses the same handler and threading setup as publishVideo, but calls searchPlace with
        // the given query map and forwards the location result to selectAddrCallback.
        RxErrorHandler rxErrorHandler = RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                })
                .build();
        new ServiceRegistry();
        ServiceRegistry.redApi.searchPlace(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //需要handleError() 必须使用ErrorHandleSubscriber(默认实现Subscriber的onError方法),否则不会有任故意何效果
                .subscribe(new ErrorHandleSubscriber<ShortVideoSelectLocationResult>(rxErrorHandler) {
                    @Override
                    public void onNext(ShortVideoSelectLocationResult shortVideoSelectLocationResult) {
                        // On a nonzero code, fail runs before the toast, and both use the server
                        // message.
                        if (shortVideoSelectLocationResult.error_code == 0) {
                            //选择位置成功
                            selectAddrCallback.success(shortVideoSelectLocationResult);
                        } else {
                            //选择位置失败
                            selectAddrCallback.fail(shortVideoSelectLocationResult.message);
                            ToastUtils.showShort(shortVideoSelectLocationResult.message);
                        }
                    }
                });
    }

    /**
     * Uploads one image, the one at index position in the selection, and upload calls it once per
     * selected image. All calls of a batch share picList, percentMap, df and totalDivi. The call
     * whose result brings picList up to the size of selectedList builds and sends the single
     * publish request. position is stored in the bean so that its result can later be put back in
     * selection order.
     */
    public static void startUpload(Context context,String path,List<MediaItem> selectedList,int position,UploadBean uploadBean,UploadCallback uploadCallback,List<FileBean> picList,DecimalFormat df,Map<Integer, String> percentMap,double totalDivi){
        OssImageBean ossImageBean = new OssImageBean();
        ossImageBean.activity = context;
        ossImageBean.alias = "cms.image";
        ossImageBean.path = path;
        ossImageBean.positon = position;
        OssUploadManager ossUploadManager = new OssUploadManager();

        ossUploadManager.setOssImageBean(ossImageBean);
        // Type 1 goes with OssImageBean here and for the video cover; the video file itself uses
        // type 3 with OssVideoBean.
        ossUploadManager.setUploadType(1);
        // Only failure is forwarded from the status callback; a finished image is reported through
        // the pic callback below. One failed image calls uploadCallback.fail, and nothing here
        // cancels the other images of the batch.
        ossUploadManager.setStatusCallback(new OssUploadManager.StatusCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail() {
                uploadCallback.fail();
            }
        });
        ossUploadManager.prepareUpload();

        ossUploadManager.setPicCallback(new OssUploadManager.PicDataCallback() {
            @Override
            public void getPicDataMore(FileBean fileBean) {
                // picList is shared by every image of the batch, so its size counts the finished
                // uploads. Once it equals the size of selectedList, every image has a URL.
                picList.add(fileBean);
                if(picList.size() == selectedList.size()){

                    HashMap<String, Object> params = new HashMap<>();
                    List<String> images = new ArrayList<>();
                    // Uploads can finish in any order, so URLs are re-keyed by their selection
                    // position and read back by index 0..n-1. This relies on the positions being
                    // exactly those indices; a missing index would add null to images.
                    Map<Integer, String> urlMap = new HashMap<>();
                    for (int i = 0; i < picList.size(); i++) {
                        urlMap.put(picList.get(i).position,picList.get(i).url);
                    }
                    for (int i = 0; i < picList.size(); i++) {
                        images.add(urlMap.get(i));
                    }

                    // title, description, place and topic_id are added only when they pass the
                    // isNullOrEmpty check, so missing values are left out of the request rather
                    // than sent blank.
                    if (!CommonUtils.isNullOrEmpty(uploadBean.title)) {
                        params.put("title", uploadBean.title);
                    }
                    if (!CommonUtils.isNullOrEmpty(uploadBean.description)) {
                        params.put("description", uploadBean.description);
                    }
                    // Image posts send type_id "2" and video posts send "1".
                    params.put("type_id", "2");
                    // The ordered URL list goes out as one JSON array string, for example
                    // ["u0","u1"], not as separate fields.
                    params.put("images", new Gson().toJson(images));
                    if (!CommonUtils.isNullOrEmpty(uploadBean.place)) {
                        params.put("place", uploadBean.place);
                    }
                    // latlng is read from the global AppConfig2 and is left out when it is empty
                    // or exactly "0.0".
                    if (!CommonUtils.isNullOrEmpty(AppConfig2.latLng) && !"0.0".equals(AppConfig2.latLng)){
                        params.put("latlng", AppConfig2.latLng);
                    }
                    if (!CommonUtils.isNullOrEmpty(uploadBean.topic_id)) {
                        params.put("topic_id", uploadBean.topic_id);
                    }

                    // archive_id carries the article being edited. The same articleId check below
                    // chooses the update handling. Both branches send these identical params
                    // through publishVideo; only the update branch posts EditUploadSuccessEvent.
                    if (!CommonUtils.isNullOrEmpty(uploadBean.articleId)) {
                        params.put("archive_id", uploadBean.articleId);
                    }


                    LogUtils.v("图片上传 上传参数："+new Gson().toJson(params));

                    if (!CommonUtils.isNullOrEmpty(uploadBean.articleId)) {
                        LogUtils.v("图片更新模式 ："+"-------------------------》");
                        publishVideo(context, params, new PublishVideoCallback() {
                            @Override
                            public void success(PublishVideoResult publishVideoResult) {
                                LogUtils.v("图片更新模式成功   ："+"-------------------------》");
                                // Only an edit posts this event, and it does so before the result
                                // map is built and success is reported.
                                EditUploadSuccessEvent.sendEditUploadSuccessEvent();
                                // title comes from the application-wide uploadBean, not from the
                                // uploadBean argument. The cover is the first URL in selection
                                // order.
                                HashMap<String, Object> map = new HashMap<>();
                                if (ZZApplication.getInstance().uploadBean != null) {
                                    map.put("title", ZZApplication.getInstance().uploadBean.title);
                                }
                                map.put("cover", images.get(0));
                                map.put("avatar", ZZApplication.getInstance().getUserInfo().picture);
                                map.put("name", ZZApplication.getInstance().getUserInfo().nickname);
                                map.put("isVideo", false);//是否是视频
                                // articleId is in the map only when the response carries data, so
                                // consumers of the map must handle a missing key.
                                if (publishVideoResult != null && publishVideoResult.data != null) {
                                    WXPageActivity.lastPublishedArticleId = publishVideoResult.data.article_id;
                                    map.put("articleId", publishVideoResult.data.article_id);
                                }
                                uploadCallback.success(map);
                            }

                            @Override
                            public void fail(String error) {
                                LogUtils.v("图片更新模式更新 失败   ："+"-------------------------》");
                                uploadCallback.fail();
                            }
                        });
                    } else {
                        // A new post skips the edit event but otherwise builds the same result map
                        // as the update branch.
                        LogUtils.v("图片上传模式 ："+"---------------------------》");
                        //上传成功，调用接口（图片发布，按钮响应）
                        publishVideo(context, params, new PublishVideoCallback() {
                            @Override
                            public void success(PublishVideoResult publishVideoResult) {
                                HashMap<String, Object> map = new HashMap<>();
                                if (ZZApplication.getInstance().uploadBean != null) {
                                    map.put("title", ZZApplication.getInstance().uploadBean.title);
                                }
                                map.put("cover", images.get(0));
                                map.put("avatar", ZZApplication.getInstance().getUserInfo().picture);
                                map.put("name", ZZApplication.getInstance().getUserInfo().nickname);
                                map.put("isVideo", false);//是否是视频
                                if (publishVideoResult != null && publishVideoResult.data != null) {
                                    WXPageActivity.lastPublishedArticleId = publishVideoResult.data.article_id;
                                    map.put("articleId", publishVideoResult.data.article_id);
                                }
                                uploadCallback.success(map);
                            }

                            @Override
                            public void fail(String error) {
                                //上传失败
                                uploadCallback.fail();
                            }
                        });
                    }


                }
            }

            @Override
            public void getPicData(String url, int itag, String relativeUrl ,FileBean fileBean) {
            }
        });
        // Each image's progress is stored under its itag as a whole-number percent string,
        // replacing that file's earlier value. Example: 512 of 1024 bytes gives "50". With three
        // images (totalDivi 300) at "50", "100" and "20", getPercent gives 170 / 300 * 100 =
        // 56.67, shown as "57".
        ossUploadManager.setProgressCallback(new OssUploadManager.ProgressCallback() {
            @Override
            public void progress(int itag, long currentSize, long totalSize) {
                double d = ((double) currentSize) / totalSize;
                percentMap.put(itag,df.format(d * 100));

                // The overall percent is computed and delivered on the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String percent = getPercent(percentMap, totalDivi);
                        if (!CommonUtils.isNullOrEmpty(percent)) {
                            int intPercent = Integer.parseInt(percent);
                            // Values above 98 are not forwarded, so this callback never reports
                            // 100. Completion is signalled only by uploadCallback.success after
                            // publishing.
                            if (intPercent <= 98) {
                                //设置回调
                                uploadCallback.progress(intPercent);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * uploadBean.list must hold at least one item, because get(0) picks the branch. If item 0 is a
     * video, only that item is uploaded. Otherwise every item, whatever its isVideo flag, goes
     * through the image path. The locals created here are the per-batch state passed to each
     * startUpload call.
     */
    public static void upload(Context context, UploadBean uploadBean, UploadCallback uploadCallback) {
        List<MediaItem> selectedList = new ArrayList<>();
        Map<Integer, String> percentMap = new HashMap<>();
        List<FileBean> picList = new ArrayList<FileBean>();
        DecimalFormat df = new DecimalFormat("###");

        selectedList.clear();
        selectedList.addAll(uploadBean.list);
        if(selectedList.get(0).isVideo){
            //视频上传
            MediaItem mediaItem = selectedList.get(0);
            //上传视频封面
            OssImageBean ossImageBean = new OssImageBean();
            ossImageBean.activity = context;
            ossImageBean.alias = "cms.image";
            // The cover is the video's thumbnail file, uploaded with the same alias and type as
            // image posts.
            ossImageBean.path = mediaItem.videoThumbPath;

            OssUploadManager ossUploadManager = new OssUploadManager();
            ossUploadManager.setOssImageBean(ossImageBean);
            ossUploadManager.setUploadType(1);
            // A failed cover upload reports failure, and the video upload never starts, because it
            // starts only from getPicData.
            ossUploadManager.setStatusCallback(new OssUploadManager.StatusCallback() {
                @Override
                public void success() {
                }

                @Override
                public void fail() {
                    if (uploadCallback != null){
                        uploadCallback.fail();
                    }
                }
            });
            ossUploadManager.prepareUpload();

            ossUploadManager.setPicCallback(new OssUploadManager.PicDataCallback() {
                @Override
                public void getPicDataMore(FileBean fileBean) {

                }

                // The video upload starts only after the cover upload delivers its URLs. url and
                // relativeUrl are captured here and later used in the request and in the result
                // map.
                @Override
                public void getPicData(String url, int itag, String relativeUrl, FileBean fileBean) {
                    LogUtils.v("上传封面图成功 " + ossImageBean.path + " 开始上传视频");

                    //开始上传视频文件
                    OssUploadManager uploadManager = new OssUploadManager();
                    OssVideoBean ossVideoBean = new OssVideoBean();
                    ossVideoBean.context = context;
                    ossVideoBean.alias = "video.archivecms";
                    ossVideoBean.path = mediaItem.path;
                    //设置视频参数
                    uploadManager.setOssVideoBean(ossVideoBean);
                    uploadManager.setUploadType(3);
                    uploadManager.setProgressCallback(new OssUploadManager.ProgressCallback() {
                        @Override
                        public void progress(int itag, long currentSize, long totalSize) {
                            // Long arithmetic gives a floored percent: 300 of 1000 bytes gives 300
                            // * 100 / 1000 = 30. Only the video file reports progress; the cover
                            // upload has no progress callback.
                            int intPercent = (int) (currentSize * 100 / totalSize);
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(intPercent <= 98){
                                        uploadCallback.progress(intPercent);
                                    }
                                }
                            });
                        }
                    });
                    uploadManager.setResultCallback(new OssUploadManager.ResultCallback() {
                        @Override
                        public void success(FileBean fileBean) {
                            LogUtils.v("成功："+new Gson().toJson(fileBean));
                            HashMap<String, Object> map = new HashMap<>();
                            if (!CommonUtils.isNullOrEmpty(uploadBean.title)) {
                                map.put("title", uploadBean.title);
                            }
                            if (!CommonUtils.isNullOrEmpty(uploadBean.description)) {
                                map.put("description", uploadBean.description);
                            }

                            // The server receives the cover's relative path, while the result map
                            // below uses the url argument.
                            map.put("cover_url", relativeUrl);//封面图地址
                            // The size string is built from the video's dimensions: a width of 720
                            // and a height of 1280 give "720x1280".
                            map.put("cover_hw", mediaItem.videoWidth + "x" + mediaItem.videoHeight);//封面图宽高
                            map.put("duration", mediaItem.duration / 1000 + "");//视频时长
                            // video_url is the relative path from the video upload's own result,
                            // not the cover's.
                            map.put("video_url", fileBean.relativeUrl);//视频的相对地址
                            map.put("type_id", "1");
                            if (!CommonUtils.isNullOrEmpty(uploadBean.place)) {
                                map.put("place", uploadBean.place);
                            }
                            if (!CommonUtils.isNullOrEmpty(AppConfig2.latLng) && !"0.0".equals(AppConfig2.latLng)){
                                map.put("latlng", AppConfig2.latLng);
                            }
                            if (!CommonUtils.isNullOrEmpty(uploadBean.topic_id)) {
                                map.put("topic_id", uploadBean.topic_id);
                            }

                            if (!CommonUtils.isNullOrEmpty(uploadBean.articleId)) {
                                map.put("archive_id", uploadBean.articleId);
                            }


                            LogUtils.v("视频都上传完了 " + " 上传参数：" + new Gson().toJson(map));
                            // As in the image path, a non-empty articleId selects the update
                            // handling, which also posts EditUploadSuccessEvent. Both branches
                            // send the same map.
                            if (!CommonUtils.isNullOrEmpty(uploadBean.articleId)) {
                                LogUtils.v("视频  更新模式 " + " ");
                                publishVideo(context, map, new PublishVideoCallback() {
                                    @Override
                                    public void success(PublishVideoResult publishVideoResult) {
                                        LogUtils.v("视频更新成功   " + " 返回的信息  ：" + publishVideoResult.toString());
                                        EditUploadSuccessEvent.sendEditUploadSuccessEvent();
                                        HashMap<String, Object> map = new HashMap<>();
                                        if (ZZApplication.getInstance().uploadBean != null) {
                                            map.put("title", ZZApplication.getInstance().uploadBean.title);
                                        }
                                        // The cover here is the url argument from the cover
                                        // upload, unlike the relative path sent to the server.
                                        map.put("cover", url);
                                        map.put("avatar", ZZApplication.getInstance().getUserInfo().picture);
                                        map.put("name", ZZApplication.getInstance().getUserInfo().nickname);
                                        map.put("isVideo", true);//是否是视频
                                        if (publishVideoResult != null && publishVideoResult.data != null) {
                                            // On success the returned article_id is also stored in
                                            // WXPageActivity.lastPublishedArticleId. This is skipped when the
                                            // result or its data is null.
                                            WXPageActivity.lastPublishedArticleId = publishVideoResult.data.article_id;
                                            map.put("articleId", publishVideoResult.data.article_id);
                                        }
                                        uploadCallback.success(map);
                                    }

                                    @Override
                                    public void fail(String error) {
                                        uploadCallback.fail();
                                    }
                                });
                            } else {
                                LogUtils.v("视频  新建模式  ");
                                //上传成功，调用接口（视频发布，按钮响应）
                                publishVideo(context, map, new PublishVideoCallback() {
                                    @Override
                                    public void success(PublishVideoResult publishVideoResult) {
                                        LogUtils.v("上传视频完毕  " + " 返回的信息  ：" + publishVideoResult.toString());
                                        HashMap<String, Object> map = new HashMap<>();
                                        if (ZZApplication.getInstance().uploadBean != null) {
                                            map.put("title", ZZApplication.getInstance().uploadBean.title);
                                        }
                                        map.put("cover", url);
                                        map.put("avatar", ZZApplication.getInstance().getUserInfo().picture);
                                        map.put("name", ZZApplication.getInstance().getUserInfo().nickname);
                                        map.put("isVideo", true);//是否是视频
                                        if (publishVideoResult != null && publishVideoResult.data != null) {
                                            WXPageActivity.lastPublishedArticleId = publishVideoResult.data.article_id;
                                            map.put("articleId", publishVideoResult.data.article_id);
                                        }
                                        uploadCallback.success(map);
                                    }

                                    @Override
                                    public void fail(String error) {
                                        //上传失败
                                        uploadCallback.fail();
                                    }
                                });
                            }
                        }

                        @Override
                        public void fail() {
                            // A failed video upload reports failure, and the cover uploaded
                            // earlier is not published because publishVideo is never called.
                            uploadCallback.fail();
                        }
                    });
                    // The video manager starts only after its progress and result callbacks are
                    // set.
                    uploadManager.prepareUpload();
                }
            });

        }else {
            //图片上传
            double totalDivi = selectedList.size() * 100;
            // picList starts empty for this batch. totalDivi, set just above, is 100 per image,
            // the largest sum getPercent can see; three images give 300.
            picList.clear();

            for (int i = 0; i < selectedList.size(); i++) {
                String finalPath;
                // A cropped copy, when one is present, is uploaded instead of the original file.
                if (!CommonUtils.isNullOrEmpty(selectedList.get(i).cropPath)){
                    finalPath=selectedList.get(i).cropPath;
                }else {
                    finalPath=selectedList.get(i).path;
                }
                // A copy for the anonymous listeners, which can only capture effectively final
                // locals.
                int finalI = i;
                // Luban compresses in the background, and the images may finish in any order. The
                // selection index finalI therefore travels with each image into startUpload, where
                // it becomes the image's position.
                Luban.with(context)
                        .load(new File(finalPath))
                        .ignoreBy(100)
                        .setTargetDir(getPath(context))
                        .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // An empty path is not compressed.
                                    if (TextUtils.isEmpty(path)) {
                                        return false;
                                    }
                                    // 如果传入的是GIF格式文件，则不压缩，直接返回原图文件。
                                    if (path.toLowerCase().endsWith(".gif")) {
                                        return false;
                                    }
                                    return true;
                                }
                            })
                        .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用
                                    LogUtils.v("onStart");
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    LogUtils.v("onSuccess：" + file.getAbsolutePath());
                                    // The compressed file is uploaded under this image's selection
                                    // index, and the same batch state is shared with every other
                                    // image.
                                    startUpload(context,file.getAbsolutePath(),selectedList,finalI,uploadBean,uploadCallback,picList,df,percentMap, totalDivi);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用，上传原图
                                    LogUtils.v("onError：" + e.toString());
                                    startUpload(context,finalPath,selectedList,finalI,uploadBean,uploadCallback,picList,df,percentMap, totalDivi);
                                }
                            }).launch();
            }
        }

    }
}
