/*
 * The launch flow is split across onCreate, the consent callback and openHome. onCreate either
 * shows the consent screen or schedules autoOpen on the inherited handler. Every path that does
 * not close at once ends in openHome, which opens the identity's home screen, may route a link or
 * the ad on top, and finishes. The ad shown comes from preferences filled by an earlier launch's
 * request.
 */
package com.braredex.norbeza;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.dialog.PrivacyTipsDialog;
import com.braredex.norbeza.https.AppStartupRequests;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.utils.ActivityStack;
import com.braredex.norbeza.utils.AdRouter;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DeepLinkRouter;
import com.braredex.norbeza.utils.LocaleUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Launcher. Until the privacy policy is agreed it opens the consent screen (PrivacyTipsDialog)
 * and waits for the user's answer; agreeing starts the SDKs, declining from the warning screen
 * goes on in browse mode with none of them. It then asks for the next launch ad, opens the home
 * screen of the user's identity and hands a push or WeChat weexUri on to DeepLinkRouter.
 * With onlyShowPrivacy it only shows the consent screen and closes.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_splash_ad)
    ImageView ivSplashAd;

    private boolean onlyShowPrivacy;
    private boolean showFirstPrivacy;
    private String weexUri;
    private GuangGao launcherAd;
    /**
     * This is a field so onClick can remove the same pending callback before opening home itself;
     * otherwise home would open twice.
     */
    private final Runnable autoOpen = () -> openHome(false);

    @Override
    protected int getLayoudId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        onlyShowPrivacy = intent.getBooleanExtra("onlyShowPrivacy", false);
        // showFirstPrivacy forces the consent screen even after the policy was agreed.
        showFirstPrivacy = intent.getBooleanExtra("showFirstPrivacy", false);
        // A norbeza:// or velnenia:// link opened from outside comes in as the intent's data.
        weexUri = intent.getData() != null ? intent.getDataString() : intent.getStringExtra("weexUri");
        // The ad saved by the previous launch's request is shown now; tapping it opens its target.
        String adJson = SPUtils.getInstance().getString("indexAdJson", "");
        // Both the flag and non-empty JSON are needed; if either is missing, launcherAd stays
        // null, which hides the image and skips the 3 s wait.
        if (SPUtils.getInstance().getBoolean("isHaveIndexAd", false) && !CommonUtils.isNullOrEmpty(adJson)) {
            launcherAd = new Gson().fromJson(adJson, GuangGao.class);
        }
    }

    @Override
    public void initView() {
        ivSplashAd.setVisibility(launcherAd == null ? View.GONE : View.VISIBLE);
        if (launcherAd != null) {
            Glide.with(this).load(launcherAd.adpicture).into(ivSplashAd);
        }
        ivSplashAd.setOnClickListener(this);
    }

    @Override
    public void firstRequest(int type) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the policy is not agreed or showFirstPrivacy is set, nothing is scheduled here and
        // the consent callback decides what follows.
        if (!ThirdPartySdkManager.isPolicyAgreed() || showFirstPrivacy) {
            askConsent();
        } else if (onlyShowPrivacy) {
            // With the policy already agreed, onlyShowPrivacy has nothing to show, so the activity
            // closes without opening home.
            finish();
        } else {
            // A saved ad stays up for 3 s to be tapped; without one the home screen opens at once.
            handler.postDelayed(autoOpen, launcherAd == null ? 0 : 3000);
        }
    }

    private void askConsent() {
        // The callback is registered before the consent screen starts; it closes that screen
        // itself and then continues as the normal path does, whether or not the user agreed.
        PrivacyTipsDialog.setAgreementCallback(agreed -> {
            if (agreed) {
                ThirdPartySdkManager.setPolicyAgreed(true);
                ThirdPartySdkManager.getInstance().initApp(getApplicationContext());
            }
            ActivityStack.getInstance().finishActivity(PrivacyTipsDialog.class);
            if (onlyShowPrivacy) {
                finish();
            } else {
                openHome(false);
            }
        });
        Intent intent = new Intent(this, PrivacyTipsDialog.class);
        intent.putExtra("onlyShowPrivacy", onlyShowPrivacy);
        intent.putExtra("showFirstPrivacy", showFirstPrivacy);
        startActivity(intent);
    }

    /**
     * Opens the home screen that the stored identity selects, then the weexUri or the tapped ad
     * on top of it.
     */
    private void openHome(boolean openAd) {
        // Requesting the next ad depends on isAllAgreed, a separate check from the policy flag
        // used elsewhere in this class.
        if (ThirdPartySdkManager.isAllAgreed()) {
            AppStartupRequests.loadLauncherAds();
        }
        Map<String, Object> identity = new HashMap<>();
        // identityStr defaults to 1 and is passed in a map under "type".
        identity.put("type", SPUtils.getInstance().getInt("identityStr", 1));
        LocaleUtils.redirectByIdentity(identity, this);
        // A link takes priority: when a weexUri is present, a tapped ad is not opened.
        if (!CommonUtils.isNullOrEmpty(weexUri)) {
            DeepLinkRouter.routeUri(this, weexUri, null);
        } else if (openAd) {
            AdRouter.route(this, launcherAd);
        }
        // finish runs on every path, so the splash never stays under the home screen.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing without an ad or before the policy is agreed, so tapping cannot bypass
        // consent.
        if (view == ivSplashAd && launcherAd != null && ThirdPartySdkManager.isPolicyAgreed()) {
            handler.removeCallbacks(autoOpen);
            openHome(true);
        }
    }
}
