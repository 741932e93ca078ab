/*
 * Shows the page named by the "url" intent extra in a BridgeWebView with JavaScript and DOM
 * storage on, plus a share button in the title bar. initData reads the url; onCreate binds the
 * views, builds the ShareManager in setShare, configures the web view, registers a bridge handler
 * and loads the url. The page can call goHomeFromWebApp to close the screen, and the back key
 * steps through web history before leaving.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.ShareManager;

public class EndorsementActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.webview_endorsement)
    BridgeWebView mWebviewEndorsement;
    @Bind(R.id.rightBtn)
    ImageButton mRightBtn;
    public Intent mIntent;
    /**
     * Set only in initData from the intent extra; it stays null when there is no intent or no such
     * extra.
     */
    public String url;
    private ShareManager shareManager;
    private ShareItem shareItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endorsement);
        ButterKnife.bind(this);
        // shareManager must exist before the button gets its listener, since onClick calls it.
        setShare();
        mRightBtn.setImageResource(R.drawable.share_btn);
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setOnClickListener(this);
        WebSettings webSettings = mWebviewEndorsement.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebviewEndorsement.setDefaultHandler(new DefaultHandler());
        // Lets the page close this screen through the bridge.
        mWebviewEndorsement.registerHandler("goHomeFromWebApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Answers the page with an empty string before finishing.
                function.onCallBack("");
                finish();
            }
        });
        // Loads whatever initData stored in url.
        mWebviewEndorsement.loadUrl(url);
    }


    @Override
    public void initData() {
        mIntent = getIntent();
        if (mIntent != null) {
            url = mIntent.getStringExtra("url");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dialog is closed on every key press, not only back.
        cancelDialog();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the web view's history; only with no history left does the
            // default handling run.
            if (mWebviewEndorsement.canGoBack()) {
                mWebviewEndorsement.goBack();
                return true;
            } else {
                cancelDialog();
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.my_endorsement);
    }

    @Override
    public void firstRequest(int mState) {

    }

    /**
     * cancelDialog repeats in pause, stop and destroy so no dialog outlives the visible screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelDialog();
    }

    @Override
    public void onClick(View v) {
        if (v == mRightBtn) {//分享
            // Opens sharing with the item built in setShare.
            shareManager.openShare();
        }
    }

    /**
     * 设置分享
     */
    private void setShare() {
        shareItem = new ShareItem();
        shareItem.title = getString(R.string.endorsement_promote);
        // The share text ends with the same link used as targetUrl.
        shareItem.shareContent = getString(R.string.endorsement_promote_content) + "http://pc1.stay.example/daiyan?from=app";
        shareItem.targetUrl = "http://pc1.stay.example/daiyan?from=app";
        shareItem.umImage = new UMImage(mActivity, R.drawable.icon);
        // The item is filled completely before ShareManager receives it.
        shareManager = new ShareManager(mActivity, shareItem);
    }

}
