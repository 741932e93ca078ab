/*
 * Shows one pager page for a single item: a video, a PDF or Word document, or an image. Its
 * argument is either a plain URL string or a map carrying url plus optional title, desc, tip,
 * video_url, indexDesc and subtitle. onCreateView parses the argument into fields, binds the views
 * and shows the text lines, then calls loadContent, which picks the content type. Documents are
 * downloaded once, and their local path is stored in SPUtils under the URL. The downloaded file
 * and its MIME type are kept for the open button, and onDestroy reads videoPlaying and videoPlayer
 * to decide whether to release the shared player.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.ScanImageBean;
import com.braredex.norbeza.model.bean.SubTitleBean;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.PdfDownloadTask2;
import com.braredex.norbeza.views.JzvdStdVolume;
import com.braredex.norbeza.views.ProgressBarCircleView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class ScanImagePageFragment extends Fragment {
    public SubsamplingScaleImageView subsamplingImage;
    public JzvdStdVolume videoPlayer;
    /**
     * Bundle key under which newInstance stores the page data, whether that is a URL string or a
     * map.
     */
    private static final String ARG_IMAGE_URL = "imgUrl";
    /**
     * Copied from the map's indexDesc entry; it stays null for a plain URL string.
     */
    public String indexDesc;
    private String url;
    private String title;
    private String desc;
    private String tip;
    /**
     * The decoded original image, set once Glide delivers it. It keeps any transparency, unlike
     * the white-backed copy shown on screen.
     */
    public Bitmap bitmap;
    private String videoUrl;
    private RelativeLayout pdfLayout;
    private RelativeLayout imageLayout;
    private RelativeLayout videoLayout;
    private TextView openButton;
    private TextView fileNameText;
    private TextView titleText;
    private TextView descText;
    private TextView tipText;
    private ProgressBar progressBar;
    private ProgressBarCircleView progressCircle;
    /**
     * Set by showDocument from the cache or from a finished download, and opened by the open
     * button.
     */
    private File downloadedFile;
    /**
     * MIME type used by the open intent; it is set only for PDF and Word pages.
     */
    private String mimeType;
    private List<SubTitleBean> subTitles;
    private RelativeLayout pdfBackground;
    private RelativeLayout docBackground;
    private Object rawData;
    private ScanImageBean scanImageBean;
    /**
     * True only after loadContent took the video branch; onDestroy checks it.
     */
    public boolean videoPlaying;

    /**
     * The argument must implement Serializable or the cast throws. A map must be serializable too,
     * such as a HashMap with serializable values.
     */
    public static ScanImagePageFragment newInstance(Object imageUrl) {
        ScanImagePageFragment fragment = new ScanImagePageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_IMAGE_URL, (Serializable) imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Blocks on Glide's future until the file is in Glide's disk cache, so it must run off the
     * main thread. It returns the cached file's absolute path, or an empty string if the download
     * failed or the thread was interrupted.
     */
    private String downloadFile(String url) {
        FutureTarget<File> target = Glide.with(getActivity()).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            File file = target.get();
            return file.getAbsolutePath();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void loadContent() {
        if (this.url != null) {
            if (!CommonUtils.isNullOrEmpty(videoUrl)) {
                pdfLayout.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                cn.jzvd.Jzvd.setVideoImageDisplayType(0);
                videoPlayer.setUp(videoUrl, "");
                // The player always gets a list, which is empty when the argument had no
                // subtitles.
                if (subTitles == null) {
                    subTitles = new ArrayList<>();
                }
                videoPlayer.setSubtitles(subTitles);
                // In the video branch, url serves as the thumbnail image.
                Glide.with(this).load(url).into(videoPlayer.thumbImageView);
                videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Simulating a tap on the start button begins playback as soon as the page loads.
                videoPlayer.startButton.performClick();
                videoPlaying = true;
            } else if (this.url.contains(".pdf")) {
                this.mimeType = "application/pdf";
                showDocument(".pdf");
                videoPlaying = false;
            } else if (this.url.contains(".doc") || this.url.contains(".docx")) {
                this.mimeType = "application/msword";
                showDocument(".doc");
                videoPlaying = false;
            } else {
                videoPlaying = false;
                pdfLayout.setVisibility(View.GONE);
                imageLayout.setVisibility(View.VISIBLE);
                ProgressManager.getInstance().addResponseListener(url, new ProgressListener() {
                    @Override
                    public void onProgress(ProgressInfo progressInfo) {
                        // Converts percent to a fraction, then to degrees of the circle: 25
                        // percent gives 0.25 and a 90 degree arc.
                        float p = progressInfo.getPercent() / 100f;
                        progressCircle.setVisibility(View.VISIBLE);
                        progressCircle.setmCurrentProgress(360 * p);
                        progressCircle.invalidate();
                        if (progressInfo.getPercent() == 100) {
                            progressCircle.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(long id, Exception e) {

                    }
                });
                // Glide.with(this) ties the request to this fragment's lifecycle; results are kept
                // in both the memory and the disk caches.
                RequestBuilder<Bitmap> asBitmap = Glide.with(this).asBitmap().load(url).skipMemoryCache(false);
                asBitmap.diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 创建底图，大小与原图一致
                        Bitmap backgroundBitmap = Bitmap.createBitmap(resource.getWidth(),
                                resource.getHeight(), Bitmap.Config.ARGB_8888);
                        // 创建画布
                        Canvas tempCanvas = new Canvas(backgroundBitmap);
                        // 底色填充为白色
                        tempCanvas.drawColor(Color.WHITE);
                        // 把原图绘制上去
                        tempCanvas.drawBitmap(resource, 0, 0, null);
                        // The field keeps the untouched original, while the white-backed copy goes
                        // to the zoomable view.
                        setBitmap(resource);
                        ImageSource imageSource = ImageSource.bitmap(backgroundBitmap);
                        subsamplingImage.setImage(imageSource);
                        // Forces a full circle and hides it, even if the progress listener never
                        // reported 100.
                        progressCircle.setmCurrentProgress(360);
                        progressCircle.invalidate();
                        progressCircle.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Reuses a local copy when SPUtils holds a path for this URL that names an existing file.
     * Otherwise it downloads to a new file named from the current time in milliseconds plus
     * fileType, for example "<millis>.pdf". On success the new path is stored under the URL, so
     * the next page for the same URL opens from the cache.
     */
    private void showDocument(String fileType) {
        final String path = SPUtils.getInstance().getString(this.url);
        LogUtils.v("path=" + path);
        pdfLayout.setVisibility(View.VISIBLE);
        imageLayout.setVisibility(View.GONE);
        // Only the background differs between Word and PDF pages.
        if (".doc".equals(fileType)) {
            docBackground.setVisibility(View.VISIBLE);
            pdfBackground.setVisibility(View.GONE);
        } else {
            docBackground.setVisibility(View.GONE);
            pdfBackground.setVisibility(View.VISIBLE);
        }

        File cacheFile = new File(path);
        if (cacheFile.exists()) {
            progressBar.setVisibility(View.GONE);
            openButton.setVisibility(View.VISIBLE);
            downloadedFile = cacheFile;
            fileNameText.setText(cacheFile.getName());
        }
        //如果没有下载缓存
        else {
            progressBar.setVisibility(View.VISIBLE);
            openButton.setVisibility(View.GONE);
            final String fileName = System.currentTimeMillis() + fileType;
            new PdfDownloadTask2(getContext(), fileName, new PdfDownloadTask2.PdfDownloadListener() {
                @Override
                public void onSuccess(File file) {
                    progressBar.setVisibility(View.GONE);
                    ToastUtils.showShort("下载成功已保存到" + file.getPath());
                    SPUtils.getInstance().put(url, file.getPath());
                    downloadedFile = file;
                    openButton.setVisibility(View.VISIBLE);
                    fileNameText.setText(fileName);
                }

                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                    ToastUtils.showShort("下载失败");
                }

                @Override
                public void onProgress(Integer limit, Integer current) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }).execute(this.url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pager_page, container, false);
        // getArguments() is non-null only when the page was made through newInstance. The data
        // must be a String or a Map; anything else fails the cast below.
        Serializable data = getArguments().getSerializable(ARG_IMAGE_URL);
        //纯字符串
        rawData = data;
        if (data instanceof String) {
            url = (String) data;
        }
        //对象
        else {
            Map map = (Map) data;
            url = (String) map.get("url");
            title = (String) map.get("title");
            desc = (String) map.get("desc");
            tip = (String) map.get("tip");
            if (map.containsKey("video_url")) {
                videoUrl = (String) map.get("video_url");
            }
            if (map.containsKey("indexDesc")) {
                indexDesc = (String) map.get("indexDesc");
            }
            if (map.containsKey("subtitle")) {
                // A subtitle value that is not a List is ignored.
                Object subTitleObj = map.get("subtitle");
                if (subTitleObj instanceof List) {
                    List subs = (List) subTitleObj;
                    subTitles = new ArrayList<>();
                    for (Object sub : subs) {
                        // Each item is round-tripped through JSON so that a generic map entry
                        // becomes a typed SubTitleBean.
                        String subStr = new Gson().toJson(sub);
                        SubTitleBean subTitleBean = new Gson().fromJson(subStr, SubTitleBean.class);
                        subTitles.add(subTitleBean);
                    }
                }
            }
        }

        subsamplingImage = view.findViewById(R.id.imageView);
        pdfLayout = view.findViewById(R.id.rl_pdf);
        imageLayout = view.findViewById(R.id.rl_imageview);
        openButton = view.findViewById(R.id.tv_open);
        progressBar = view.findViewById(R.id.progressBar);
        fileNameText = view.findViewById(R.id.tv_file_name);
        pdfBackground = view.findViewById(R.id.rl_pdf_bg);
        docBackground = view.findViewById(R.id.rl_doc_bg);
        progressCircle = view.findViewById(R.id.progessBarCircle);
        titleText = view.findViewById(R.id.tv_title);
        descText = view.findViewById(R.id.tv_desc);
        tipText = view.findViewById(R.id.tv_tips);
        videoLayout = view.findViewById(R.id.rl_video);
        videoPlayer = view.findViewById(R.id.my_video);
        // Each text line is shown only when its value is non-empty, so a plain URL argument shows
        // none of them.
        if (!CommonUtils.isNullOrEmpty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(desc)) {
            descText.setVisibility(View.VISIBLE);
            descText.setText(desc);
        } else {
            descText.setVisibility(View.GONE);
        }

        if (!CommonUtils.isNullOrEmpty(tip)) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(tip);
        } else {
            tipText.setVisibility(View.GONE);
        }
        // Must come after the view lookups, because loadContent writes to these views.
        loadContent();

        openButton.setOnClickListener(v -> {
            // Works only after showDocument has set downloadedFile and the file still exists.
            if (downloadedFile != null && downloadedFile.exists()) {
                // 创建一个代表Android要打开的目标的Intent对象
                Intent target = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                // 处理android7.0文件变化问题
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getContext(),
                            "com.braredex.norbeza.fileProvider", downloadedFile);
                    target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(downloadedFile);
                }
                // 根据要打开的文档设置Intent的data和type属性
                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                target.setDataAndType(uri, mimeType);
                startActivity(target);
            } else {
                ToastUtils.showShort("读取文件失败");
            }
        });
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the page whose player is the shared current one releases it, so image, document
        // and off-screen video pages leave the video being watched alone.
        if (videoPlaying && videoPlayer != null && cn.jzvd.Jzvd.CURRENT_JZVD == videoPlayer) {
            cn.jzvd.Jzvd.releaseAllVideos();
        }
        // A page built again starts its subtitle download again.
        if (videoPlayer != null) {
            videoPlayer.releaseSubtitleDownload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns null until an image page finishes loading, and always for video and document pages.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
