/*
 * Hosts a Weex page whose JavaScript bundle ships in the app's assets. start encodes the bundle
 * path as the intent's data URI and optional parameters as the "message" extra. initData reads
 * both back, and initView creates the Weex instance and renders the bundle with those parameters.
 * A global-layout listener registered in onCreate keeps the Weex instance sized to the window's
 * visible frame.
 */
package com.braredex.pickup.activity;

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

public class PickupMainActivity extends AbstractWeexActivity implements EventSubscriber {
    /**
     * This prefix marks a URI as an asset bundle, and getAssetPath strips "http:/" again to form
     * the asset path.
     */
    public static final String JS_BASE_URL = "http:/dist/js/";
    @BindView(R.id.poster_container)
    LinearLayout posterContainer;

    @BindView(R.id.allView)
    FrameLayout allView;
    public String currentUrl;
    public Uri uri;
    private Map<String,Object> params;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_wxpage;
    }

    /**
     * Turns "http:/dist/js/home.js" into "dist/js/home.js". replace removes every occurrence of
     * "http:/", not only the leading one.
     */
    private String getAssetPath(){
        return uri.toString().replace("http:/","");
    }
    /**
     * Example: a visible frame with top 63 and bottom 1920 gives a height of 1857, and the Weex
     * instance is given that height and the frame's width.
     */
    private void updateWindowSize(View decorView){
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.bottom-rect.top;
        int width = rect.right - rect.left;
        weexInstance.setSize(width,height);
    }

    public static void start(Context context, String relativePath, Map params) {
        // relativePath "home" yields "http:/dist/js/home.js". If relativePath already ends in
        // ".js", the suffix is doubled.
        String path = JS_BASE_URL + relativePath + ".js";
        Intent intent = new Intent(context, PickupMainActivity.class);
        intent.setData(Uri.parse(path));
        if (params!=null)
        intent.putExtra("message",(Serializable) params);
        context.startActivity(intent);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        uri = intent.getData();
        if (uri!=null){
            LogUtils.v("weex加载页："+uri.toString());
        }
        // This is null when start was called without params.
        params = (HashMap<String, Object>) intent.getSerializableExtra("message");

    }

    /*
     * 初始化View
     */
    @Override
    public void initView() {
        initWeexInstance();
        weexInstance.onActivityCreate();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContainer(allView);
        // Only URIs that carry the prefix used by start are rendered; any other URI leaves the
        // container empty. uri must be non-null here, because an intent without data fails at this
        // call.
        if (uri.toString().startsWith(JS_BASE_URL)) {
            currentUrl = uri.toString();
            LogUtils.v(getAssetPath()+","+uri.toString());
            // loadAsset reads the bundle text from assets. The full URI string and params are
            // passed along with it.
            renderWithCommonParams(WXFileUtils.loadAsset(getAssetPath(), this), uri.toString(),params);
        }
    }


    public void registerLayoutListener(){
        final View decorView = getWindow().getDecorView();
        // The listener fires on each layout pass, so the size is recomputed whenever the visible
        // frame changes.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            updateWindowSize(decorView);
        });
    }
    @Override
    public void onCreate(Bundle bundle) {
        StatusBarUtils.setupStatusBar(this);
        super.onCreate(bundle);
        mActivity=this;
        registerLayoutListener();
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int pager) {

    }


}
