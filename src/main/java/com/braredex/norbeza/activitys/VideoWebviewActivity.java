/*
 * Plays a single video whose URL arrives in the intent extra "url", using the bound MyJzvdStd view
 * with an empty title. initData stores the URL that initView later reads, so it must run first;
 * with no URL the player is left unset. The back image finishes the activity, and onDestroy
 * releases every JZ player.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.views.MyJzvdStd;

public class VideoWebviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.video)
    MyJzvdStd video;
    public String url;

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("url")) {
                // url stays null when the extra is missing, and initView treats that like an empty
                // string.
                url = intent.getStringExtra("url");
            }
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initView() {
        if (!CommonUtils.isNullOrEmpty(url)) {
            video.setUp(url, "");
            if (video != null) {
                // The listener only logs when the reported state equals 1; every other state is
                // ignored.
                video.setOnstateListener(new MyJzvdStd.OnStateListener() {
                    @Override
                    public void onStateChanged(int state) {
                        if (state==1){
                            LogUtils.v("开始播放");
                        }
                    }
                });
            }
        }
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Reference comparison: only the bound back image finishes the activity.
        if (ivBack == view) {
            finish();
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_video_webview;
    }

    @Override
    public void onDestroy() {
        // Players are released only while the bound player view is non-null, and before
        // super.onDestroy runs.
        if (video != null) {
            Jzvd.releaseAllVideos();
        }
        super.onDestroy();
    }
}
