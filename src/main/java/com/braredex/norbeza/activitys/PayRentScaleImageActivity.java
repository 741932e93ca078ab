/*
 * Shows a zoomable image with a text description under a title, all taken from the launching
 * intent. initData reads the title, description and image url extras. initView puts the
 * description in its text view and hands the url to the shared ImageLoader for the scaling image
 * view. getTitleString returns the stored title.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.TouchScaleImage;

// 交租图片预览（可缩放图片和描述）
public class PayRentScaleImageActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.touchScaleImage)
    TouchScaleImage touchScaleImage;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    /**
     * Each stays null when the intent is absent or lacks the extra.
     */
    public String tiTle;
    public String describe;
    public String url;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_payrent_scale_image;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            tiTle = intent.getStringExtra("title");
            describe = intent.getStringExtra("describe");
            url = intent.getStringExtra("url");
        }
    }

    /**
     * Relies on initData having run first; otherwise describe and url are still null here.
     */
    @Override
    public void initView() {
        tvDescribe.setText(describe);
        ImageLoader.getInstance().displayImage(url, touchScaleImage);
    }

    @Override
    public void firstRequest(int delayMills) {

    }

    @Override
    public String getTitleString() {
        return tiTle;
    }
}
