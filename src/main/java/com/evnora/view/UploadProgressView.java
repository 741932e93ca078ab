/*
 * Shows a thumbnail and percentage bar while ShortVideoRequest uploads the media in an UploadBean,
 * and reports the outcome to a Weex component as events. setSourceData picks the video or image
 * path from the first MediaItem and starts the upload. The callbacks update tvProgress and
 * progressBar, fire uploadSuccess or uploadFailure, and on success clear the application's pending
 * uploadBean. setComponent must be called before any callback arrives, since all of them
 * dereference component.
 */
package com.evnora.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.evnora.callback.UploadCallback;
import com.evnora.data.MediaItem;
import com.evnora.data.UploadBean;
import com.evnora.request.ShortVideoRequest;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.ui.component.WXComponent;

/**
 * 上传进度
 **/
public class UploadProgressView extends LinearLayout {

    private TextView tvDesc;
    private TextView tvProgress;
    private ImageView ivDefault;
    private ProgressBar progressBar;
    /**
     * Copy of the bean's items; only the first item chooses the branch and the thumbnail.
     */
    private List<MediaItem> list = new ArrayList<>();
    private Context context;
    /**
     * Divisor for getPercent at 100 per item, assigned only in the image branch.
     */
    private double totalDivi;
    private DecimalFormat df = new DecimalFormat("###");
    /**
     * Per-item progress strings summed by getPercent; each value must parse as a double.
     */
    private Map<Integer, String> percentMap = new HashMap<>();

    private String mVideoUrl;
    private String mThumbnailUrl, mThumbnailRelativeUrl;
    private WXComponent component;
    private List<FileBean> picList = new ArrayList<>();

    public UploadProgressView(Context context) {
        super(context);
        initView(context);
    }

    public UploadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UploadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setComponent(WXComponent component) {
        this.component = component;
    }

    /**
     * Averages per-item percentages: three items give totalDivi 300, and entries 100, 50 and 0 sum
     * to 150, so 150 / 300 * 100 = 50 and the result is "50". The "###" pattern drops decimals
     * using half-even rounding, and an empty map gives an empty string.
     */
    private String getPercent() {
        String rvalue = "";
        double percent = 0;
        if (percentMap.size() > 0) {
            for (String value : percentMap.values()) {
                percent += Double.parseDouble(value);
            }
            percent = (percent / totalDivi) * 100;
            rvalue = df.format(percent);
        }
        return rvalue;
    }


    private void initView(final Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_shortvideo_upload_progress, this);
        ivDefault = root.findViewById(R.id.iv_default);
        tvProgress = root.findViewById(R.id.tv_progress);
        tvDesc = root.findViewById(R.id.tv_desc);
        progressBar = root.findViewById(com.adyen.threeds2.R.id.progressBar);
    }

    public void setSourceData(UploadBean bean) {
        List<MediaItem> list = bean.list;
        // A null or empty list leaves the view and any earlier list unchanged and starts no
        // upload.
        if (list == null || list.size() <= 0) {
            return;
        }
        this.list.clear();
        this.list.addAll(list);
        if (this.list.get(0).isVideo) {
            tvDesc.setVisibility(VISIBLE);
            // Uses the stored video thumbnail when present; otherwise Glide decodes a frame from
            // the video path in RGB_565, which takes two bytes per pixel instead of four.
            if (!CommonUtils.isNullOrEmpty(this.list.get(0).videoThumbPath)) {
                Glide.with(context).load(this.list.get(0).videoThumbPath).into(ivDefault);
            } else {
                Glide.with(context).load(this.list.get(0).path).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)).into(ivDefault);
            }
            ShortVideoRequest.upload(context, bean, new UploadCallback() {
                @Override
                public void progress(int progress) {
                    // Reports above 98 are dropped, so the bar holds at most 98% until success
                    // sets 100%; a report of 100 before success leaves the previous value showing.
                    if (progress <= 98) {
                        tvProgress.setText(progress + "%");
                        progressBar.setProgress(progress);
                    }
                }

                @Override
                public void success(HashMap<String, Object> res) {
                    tvProgress.setText("100%");
                    progressBar.setProgress(100);
                    tvDesc.setVisibility(GONE);
                    component.fireEvent("uploadSuccess", res);

                    ZZApplication.getInstance().uploadBean = null;

                    Map<String, Object> maps = new HashMap<>();
                    // The global event carries article_id and is_video only when both keys are
                    // present; otherwise an empty map is still sent.
                    if (res != null && res.containsKey("isVideo") && res.containsKey("articleId")) {
                        Boolean isVideo = (Boolean) res.get("isVideo");
                        maps.put("article_id", (String) res.get("articleId"));
                        maps.put("is_video", isVideo);
                    }
                    LogUtils.v("1111回调  发布成功：" + maps.toString());
                    // Goes to global listeners on the component's Weex instance, in addition to
                    // the component-level uploadSuccess above.
                    component.getInstance().fireGlobalEventCallback("UGCPublishSuccess", maps);
                }

                @Override
                public void fail() {
                    Map<String, Object> map = new HashMap<>();
                    component.fireEvent("uploadFailure", map);
                }
            });
        } else {
            // Image uploads show every progress value as reported and fire no global publish event
            // on success.
            Glide.with(context).load(this.list.get(0).path).into(ivDefault);
            tvDesc.setVisibility(VISIBLE);
            totalDivi = (this.list.size() * 100);
            ShortVideoRequest.upload(context, bean, new UploadCallback() {
                @Override
                public void progress(int progress) {
                    tvProgress.setText(progress + "%");
                    progressBar.setProgress(progress);
                }

                @Override
                public void success(HashMap<String, Object> res) {
                    tvProgress.setText("100%");
                    progressBar.setProgress(100);
                    tvDesc.setVisibility(GONE);
                    component.fireEvent("uploadSuccess", res);

                    ZZApplication.getInstance().uploadBean = null;
                }

                @Override
                public void fail() {
                    Map<String, Object> map = new HashMap<>();
                    component.fireEvent("uploadFailure", map);
                }
            });
        }
    }

}
