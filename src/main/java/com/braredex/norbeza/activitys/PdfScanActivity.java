/*
 * Shows a PDF from a local file path or, if no path is given, downloads it from a link and then
 * shows it. initData copies the intent extras into fields, and initView uses them to pick the
 * source and set up the share button and retry handler. downloadPdf runs a PdfDownloadTask whose
 * callbacks switch between the download panel and the viewer. When a JSON extra carries share
 * data, the right button opens TransparentActivity with that data serialized into a map.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.OpenWebBean;
import com.braredex.norbeza.utils.PdfDownloadTask;
import com.braredex.norbeza.utils.StringUtils2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * pdf文件预览
 */
public class PdfScanActivity extends BaseActivity implements View.OnClickListener, com.github.barteksc.pdfviewer.listener.OnPageChangeListener, com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener, com.github.barteksc.pdfviewer.listener.OnDrawListener, com.github.barteksc.pdfviewer.listener.OnPageErrorListener {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.cancelBtn)
    ImageView cancelBtn;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.pdfScan)
    FrameLayout pdfScan;
    @BindView(R.id.loadView)
    RelativeLayout loadView;

    @BindView(R.id.downloadProgress)
    ProgressBar downloadProgress;
    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;
    @BindView(R.id.tv_retry)
    TextView tvRetry;

    /**
     * Local file path and page title from the intent; either may stay null if its extra is absent.
     */
    private String filePath, pageTitle;
    /**
     * Remote PDF address, used only when filePath is null or empty.
     */
    private String linkUrl;

    /**
     * Set by initData when the JSON payload has share_msg; it decides in initView whether the
     * share button is shown.
     */
    private boolean hasShareMsg = false;
    /**
     * Parsed JSON payload whose share fields the share click sends on; null when no usable "json"
     * extra was passed.
     */
    private OpenWebBean webBean;

    /**
     * Created in initView and used only to log the download fraction with up to two decimals.
     */
    private DecimalFormat decimalFormat;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_pdf_scan;
    }

    @Override
    public String getTitleString() {
        return pageTitle;
    }

    @Override
    public void initData() {
        // Each extra is read only if present, so a missing one leaves the field at its previous
        // value, null on a fresh activity.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("path")) {
                filePath = intent.getStringExtra("path");
            }
            if (intent.hasExtra("link")) {
                linkUrl = intent.getStringExtra("link");
            }
            if (intent.hasExtra("title")) {
                pageTitle = intent.getStringExtra("title");
            }
            if (intent.hasExtra("json")) {
                String jsonStr = intent.getStringExtra("json");
                // An empty or null JSON string is skipped, so webBean stays null and the share
                // button stays hidden.
                if (!StringUtils2.isNullOrEmpty(jsonStr)) {
                    Gson gson = new Gson();
                    webBean = gson.fromJson(jsonStr, OpenWebBean.class);
                    if (webBean.share_msg != null) {
                        hasShareMsg = true;
                    }
                }
            }
        }
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public void initView() {
        // Depends on initData having already run, since hasShareMsg is only set there.
        if (hasShareMsg) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
            rightBtn.setOnClickListener(this);
        }
        decimalFormat = new DecimalFormat("#.##");

        // A local path wins over a link: if both are given, the file is opened and nothing is
        // downloaded.
        if (!StringUtils2.isNullOrEmpty(filePath)) {
            // The viewer container is shown at once and the small spinner stays visible until
            // loadComplete hides it.
            pdfScan.setVisibility(View.VISIBLE);
            loadView.setVisibility(View.GONE);
            if (loadProgressBar != null) {
                loadProgressBar.setVisibility(View.VISIBLE);
            }
            File file = new File(filePath);
            pdfView.fromFile(file)
                    .defaultPage(0)
                    .onPageChange(this)
                    .onLoad(this)
                    .onPageError(this)
                    .enableAnnotationRendering(true)
                    .load();
        } else if (!StringUtils2.isNullOrEmpty(linkUrl)) {
            // With neither a path nor a link, both panels keep their layout defaults and nothing
            // is loaded.
            downloadPdf();
        }
        cancelBtn.setVisibility(View.GONE);

        // The retry label reruns the whole download, which resets the progress bar and hides the
        // label again.
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadPdf();
            }
        });
    }

    /**
     * Hides the viewer, shows the download panel with a zeroed progress bar, then starts the task
     * on linkUrl; the callbacks below update the same views.
     */
    private void downloadPdf() {
        pdfScan.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
        tvRetry.setVisibility(View.GONE);
        downloadProgress.setProgress(0);

        // A millisecond timestamp name gives each attempt, including retries, its own file name.
        String fileName = System.currentTimeMillis() + ".pdf";
        PdfDownloadTask pdfDownloadTask = new PdfDownloadTask(this, fileName, new PdfDownloadTask.OnPdfLoadListener() {
            @Override
            public void onSuccess(File file) {
                // The bound views are set to null when bindings are cleared, so a callback
                // arriving after that does nothing.
                if (pdfScan != null && loadView != null && pdfView != null) {
                    pdfScan.setVisibility(View.VISIBLE);
                    loadView.setVisibility(View.GONE);
                    if (loadProgressBar != null) {
                        loadProgressBar.setVisibility(View.VISIBLE);
                    }
                    // Same viewer setup as the local-file branch in initView, with the activity as
                    // every listener.
                    pdfView.fromFile(file)
                            .defaultPage(0)
                            .onPageChange(PdfScanActivity.this)
                            .onLoad(PdfScanActivity.this)
                            .onPageError(PdfScanActivity.this)
                            .enableAnnotationRendering(true)
                            .load();
                }
            }

            @Override
            public void onProgress(Integer progress, Integer maxValue) {
                LogUtils.v("进度：" + progress + ",总数：" + maxValue);

                // Exceptions here, such as unboxing a null Integer, are logged and the progress
                // update is dropped.
                try {
                    if (downloadProgress != null) {
                        // Turns counts into a percentage, for example 512 of 2048 gives 0.25 and a
                        // bar value of 25. Once progress reaches or passes maxValue, including 0
                        // of 0, the bar is set straight to 100 and no division happens.
                        if (progress < maxValue) {
                            float prog = (float) progress / maxValue;
                            LogUtils.v("进度：" + decimalFormat.format(prog));

                            downloadProgress.setProgress((int) (prog * 100));
                        } else {
                            downloadProgress.setProgress(100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                ToastUtils.showShort("加载失败，请重试");
                if (tvRetry != null) {
                    tvRetry.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts the download with linkUrl as the task's only argument.
        pdfDownloadTask.execute(linkUrl);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    // PDF finished loading: hide the loading indicator
    @Override
    public void loadComplete(int nbPages) {
        if (loadProgressBar != null) {
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    /**
     * Only rightBtn is routed here, and it is only wired up when share data exists.
     */
    @Override
    public void onClick(View view) {
        if (view == rightBtn) {
            try {
                if (webBean != null) {
                    // Each share field is serialized to its own JSON string, except share_hide_web
                    // and share_type_event_name, which are put in as they are; the map is passed
                    // whole as the "message" extra.
                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("msg", new Gson().toJson(webBean.share_msg));
                    maps.put("hideWeb", webBean.share_hide_web);
                    maps.put("eventName", webBean.share_type_event_name);
                    maps.put("shareConfig", new Gson().toJson(webBean.share_config));
                    maps.put("eventData", new Gson().toJson(webBean.web_event_data));
                    maps.put("webConfig", new Gson().toJson(webBean.web_config));
                    Intent intent = new Intent(PdfScanActivity.this, TransparentActivity.class);
                    intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                    intent.putExtra("message", maps);
                    intent.putExtra("isFull", true);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
