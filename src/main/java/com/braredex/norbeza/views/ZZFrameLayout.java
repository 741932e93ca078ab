/*
 * A frame layout that shows one of three state views over its content: loading, network error or
 * no data. Each show method inflates its view once on first use and keeps it in a field. It adds
 * that view with MATCH_PARENT size only when it is not already a child, then removes the other
 * two, so at most one state view is attached at a time. clearStates removes all three to reveal
 * the content again, and the show…View methods are aliases for the same calls.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braredex.norbeza.R;

public class ZZFrameLayout extends FrameLayout {
    public AnimationDrawable frameAnimation;
    public View loadingView, netErrorView, noDataView;
    public ImageView loadingImageView;
    private ImageView loadingAnimView;
    private AnimationDrawable loadingFrames;

    /**
     * Only the XML constructor exists, so the layout is meant to be inflated from a layout file.
     */
    public ZZFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 无数据显示
     *
     * @param text 提示
     */
    public void showNoData(String text) {
        // stopAnimation stops only what is assigned to the public frameAnimation field. The
        // loading frames built in showLoading are held separately in loadingFrames.
        stopAnimation();
        LayoutParams params = null;
        if (noDataView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            noDataView = inflater.inflate(R.layout.view_no_data, this, false);
            // 设置文字描述
            TextView des = (TextView) noDataView.findViewById(R.id.des);
            // The text is applied only when the view is first inflated, so later calls with a
            // different text keep the first one. An empty or null text gives the default string.
            if (!TextUtils.isEmpty(text)) {
                des.setText(text);
            } else {
                des.setText(getResources().getString(R.string.view_no_data_txt));
            }
        }
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, 0);
        // Prevents a second addView of the same view, which would throw because the view already
        // has a parent.
        if (indexOfChild(noDataView) < 0) {
            addView(noDataView, params);
        }
        // getParent is checked so that only an attached view is removed.
        if (loadingView != null && loadingView.getParent() != null) {
            removeView(loadingView);
        }
        if (netErrorView != null && netErrorView.getParent() != null) {
            removeView(netErrorView);
        }
    }

    /**
     * Leaves only the real content visible; the state views stay in their fields for reuse.
     */
    public void clearStates() {
        stopAnimation();
        if (loadingView != null && loadingView.getParent() != null) {
            removeView(loadingView);
        }
        if (netErrorView != null && netErrorView.getParent() != null) {
            removeView(netErrorView);
        }
        if (noDataView != null && noDataView.getParent() != null) {
            removeView(noDataView);
        }
    }

    /**
     * 加载中显示
     */
    public void showLoading() {
        LayoutParams params = null;
        if (loadingView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            loadingView = inflater.inflate(R.layout.view_loading, this, false);
            loadingAnimView = (ImageView) loadingView.findViewById(R.id.loading_anim);
            // 动画
            loadingFrames = new AnimationDrawable();
            // Four frames of 150 ms each make a 600 ms cycle starting from loading2, and
            // setOneShot(false) loops it.
            loadingFrames.addFrame(getContext().getResources().getDrawable(R.drawable.loading2), 150);
            loadingFrames.addFrame(getContext().getResources().getDrawable(R.drawable.loading3), 150);
            loadingFrames.addFrame(getContext().getResources().getDrawable(R.drawable.loading4), 150);
            loadingFrames.addFrame(getContext().getResources().getDrawable(R.drawable.loading1), 150);
            loadingFrames.setOneShot(false);
            loadingAnimView.setImageDrawable(loadingFrames);
            // The animation is started only here, when the view is first inflated; later calls to
            // showLoading re-add the same view with loadingFrames in whatever state it was left.
            if (loadingFrames != null && !loadingFrames.isRunning()) {
                loadingFrames.start();
            }
        }

        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, 0);
        if (indexOfChild(loadingView) < 0) {
            addView(loadingView, params);
        }

        if (netErrorView != null && netErrorView.getParent() != null) {
            removeView(netErrorView);
        }
        if (noDataView != null && noDataView.getParent() != null) {
            removeView(noDataView);
        }
    }

    /**
     * 显示网络错误
     */
    public void showNetError() {
        stopAnimation();
        LayoutParams params = null;
        if (netErrorView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            netErrorView = inflater.inflate(R.layout.view_net_error, this, false);
        }
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, 0);
        if (indexOfChild(netErrorView) < 0) {
            addView(netErrorView, params);
        }
        if (loadingView != null && loadingView.getParent() != null) {
            removeView(loadingView);
        }
        if (noDataView != null && noDataView.getParent() != null) {
            removeView(noDataView);
        }

    }

    /**
     * Same as showNoData, so the text rule there applies.
     */
    public void showNoContentView(String text) {
        showNoData(text);
    }

    public void showBlankView(String text) {
        showNoData(text);
    }

    public void showLoadingView() {
        showLoading();
    }

    public void showNetErrorView() {
        showNetError();
    }

    /**
     * Shows the content by removing every state view.
     */
    public void showDataView() {
        clearStates();
    }

    public void hideAll() {
        clearStates();
    }

    /**
     * Does nothing while frameAnimation is null.
     */
    public void stopAnimation() {
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
    }
}
