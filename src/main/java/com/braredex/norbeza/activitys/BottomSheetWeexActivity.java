/*
 * Shows a Weex page inside a bottom sheet over a dimmed backdrop, and closes the activity once the
 * sheet reaches the hidden state. initData reads the intent's data URI and its "message" map.
 * initView then creates the Weex instance and sizes both the sheet and its container to a share of
 * the screen height. It starts the sheet hidden, posts a switch to collapsed so the sheet rises,
 * and renders a script from assets when the URI carries the dist prefix. Tapping the dim view,
 * pressing back or dragging the sheet down all lead to STATE_HIDDEN, whose callback finishes the
 * activity with no transition.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.weexbase.AbstractWeexActivity;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.utils.WXFileUtils;

/**
 * 以 BottomSheet 形式展示的 Weex 页面，下滑隐藏后关闭页面。
 */
public class BottomSheetWeexActivity extends AbstractWeexActivity {

    /**
     * Only URIs beginning with this prefix are rendered; for any other URI, or none, the sheet
     * opens with no Weex content.
     */
    private static final String DIST_JS_PREFIX = "http:/dist/js/";

    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private View dimView;
    private Uri uri;
    private Map<String, Object> params;

    @Override
    public void initData() {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        Intent intent = getIntent();
        uri = intent.getData();
        // The extra is cast to HashMap; when it is missing, params stays null until initView swaps
        // in an empty map before rendering.
        params = (HashMap) intent.getSerializableExtra("message");
    }

    @Override
    public void initView() {
        initWeexInstance();
        weexInstance.onActivityCreate();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ViewGroup container = (ViewGroup) findViewById(R.id.container);
        setContainer(container);

        dimView = findViewById(R.id.viewDim);
        // The dim layer starts fully transparent; onSlide raises its alpha as the sheet moves up.
        dimView.setAlpha(0f);
        dimView.setOnClickListener(this::hideSheet);

        FrameLayout bottomSheetLayout = findViewById(R.id.bottomSheet);
        float cornerRadius = getResources().getDisplayMetrics().density * 20;
        bottomSheetLayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                // The outline reaches one corner radius below the view, so only the top corners
                // look rounded once clipped; at density 3 the radius is 60 px.
                int height = view.getHeight() + (int) cornerRadius;
                outline.setRoundRect(0, 0, width, height, cornerRadius);
            }
        });
        bottomSheetLayout.setClipToOutline(true);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        int heightPercent = getIntent().getIntExtra("heightPercent", 95);

        // Example: a 2000 px tall screen with the default 95 gives 1900 px; the container is set
        // to the same height so the Weex content fills the visible sheet.
        int peekHeight = (int) (getResources().getDisplayMetrics().heightPixels * heightPercent / 100.0);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = peekHeight;
        container.setLayoutParams(layoutParams);

        // Starting hidden and posting the collapse to run after layout makes the sheet slide up
        // from the bottom instead of appearing in place.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setSkipCollapsed(false);
        bottomSheetLayout.post(this::collapseSheet);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                    // Zero animations keep a window transition from playing after the sheet's own
                    // slide-out.
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so
                // alpha goes 0, 0.5, 1; an offset of -0.5 gives 0.25.
                float alpha = Math.max(0f, slideOffset + 1f) * 0.5f;
                dimView.setAlpha(alpha);
            }
        });
        if (uri != null && uri.toString().startsWith(DIST_JS_PREFIX)) {
            // 去掉 "http:/" 前缀，得到 assets 中的相对路径
            String jsUri = uri.toString().replace("http:/", "");
            if (params == null) {
                params = new HashMap<>();
            }
            // The script text comes from assets, while the untouched URI string is passed along as
            // the page URL.
            renderWithCommonParams(WXFileUtils.loadAsset(jsUri, this), uri.toString(), params);
        }
    }

    private void hideSheet(View view) {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void collapseSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onBackPressed() {
        // Back first hides the sheet, and the hidden-state callback then finishes the activity;
        // the default back handling runs only if the sheet is already hidden.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_bottom_sheet_weex;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is set up before the base class's onCreate runs.
        StatusBarUtils.init(this);
        super.onCreate(savedInstanceState);
    }
}
