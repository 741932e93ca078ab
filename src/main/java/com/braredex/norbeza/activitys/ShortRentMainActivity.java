/*
 * Hosts a Weex page packaged as an app asset. start builds a URL from a page name and passes it,
 * with optional parameters, in the intent, and initData reads both back. initView sets up the Weex
 * instance, attaches it to allView and renders the asset whose path is the URL with its scheme
 * prefix removed. A global layout listener added in onCreate resizes the Weex instance to the
 * visible window area whenever layout changes.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.weexbase.AbstractWeexActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.event.EventSubscriber;

import org.apache.weex.utils.WXFileUtils;

public class ShortRentMainActivity extends AbstractWeexActivity implements EventSubscriber {

    private Map<String, Object> params;

    public Uri pageUri;

    public String pageUrl;

    @BindView(R.id.poster_container)
    LinearLayout posterContainer;

    @BindView(R.id.allView)
    FrameLayout allView;

    /**
     * Prefix that marks a page as a bundled asset; for page name home, start builds
     * http:/dist/js/home.js, and getAssetPath turns it into dist/js/home.js.
     */
    public static final String WEEX_BASE_URL = "http:/dist/js/";

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_wxpage;
    }

    private String getAssetPath() {
        String url = pageUri.toString();
        return url.replace("http:/", "");
    }

    private void updateWindowSize(View decorView) {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);

        // Size is the visible display frame of the window; e.g. top 60 and bottom 1920 give a
        // height of 1860.
        int height = rect.bottom - rect.top;
        int width = rect.right - rect.left;
        weexInstance.setSize(width, height);
    }

    public static void start(Context mContext, String pageName, Map params) {
        String url = WEEX_BASE_URL + pageName + ".js";
        Intent intent = new Intent(mContext, ShortRentMainActivity.class);
        intent.setData(Uri.parse(url));
        if (params != null) {
            // params must be serializable, since it is cast to Serializable here and read back as
            // a HashMap in initData.
            intent.putExtra("message", (Serializable) params);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        pageUri = intent.getData();
        if (pageUri != null) {
            LogUtils.v("weex加载页：" + pageUri.toString());
        }

        params = (HashMap<String, Object>) intent.getSerializableExtra("message");
    }

    @Override
    public void initView() {
        initWeexInstance();
        weexInstance.onActivityCreate();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContainer(allView);

        // Only URIs under WEEX_BASE_URL are rendered; for any other URI, nothing is rendered into
        // the container.
        if (pageUri.toString().startsWith(WEEX_BASE_URL)) {
            pageUrl = pageUri.toString();
            LogUtils.v(getAssetPath() + "," + pageUri.toString());
            renderWithCommonParams(WXFileUtils.loadAsset(getAssetPath(), this), pageUri.toString(), params);
        }
    }

    @Override
    public void firstRequest(int whichRequest) {

    }

    public void listenForLayoutChanges() {
        View decorView = getWindow().getDecorView();
        // The listener stays registered on the decor view's tree observer and calls
        // updateWindowSize on every global layout pass.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateWindowSize(decorView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        mActivity = this;


        listenForLayoutChanges();
    }
}
