package com.braredex.norbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.activitys.CooperationActivity;
import com.braredex.norbeza.activitys.LiveMainActivity;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.activitys.VRWebviewActivity;
import com.braredex.norbeza.dialog.PrivacyTipsDialog;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

import app.event.MapEvent;
import de.greenrobot.event.EventBus;

/**
 * The consent screen's other answers (decline into browse mode, the
 * privacy-only start, update mode), the saved launch ad and the identity-chosen home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private MockApi api;
    private MapEvent homeParams;

    public void onEvent(MapEvent event) {
        homeParams = event;
    }
    private String languageTag;
    private int identity;

    @Before
    public void setUp() throws Exception {
        api = new MockApi(new HashMap<>());
        languageTag = AppConfig2.languageTag;
        identity = AppConfig2.identity;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        AppConfig2.languageTag = languageTag;
        AppConfig2.identity = identity;
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        api.shutdown();
    }

    private static String next(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void declineGoesThroughWarningToBrowseMode() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent consent = Shadows.shadowOf(splash).getNextStartedActivity();
        PrivacyTipsDialog dialog = Robolectric.buildActivity(PrivacyTipsDialog.class, consent).setup().get();

        click(dialog, R.id.tv_cancel);
        TextView title = dialog.findViewById(R.id.tv_title);
        assertEquals(dialog.getString(R.string.str_live_permission_warning), title.getText().toString());
        // The back icon returns to the consent text; declining again shows the warning again.
        click(dialog, R.id.iv_back);
        assertEquals(dialog.getString(R.string.str_consent), title.getText().toString());
        click(dialog, R.id.tv_cancel);

        click(dialog, R.id.tv_confirm); // "Browse only"
        assertTrue(dialog.isFinishing());
        assertFalse(ThirdPartySdkManager.isPolicyAgreed());
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        // Without consent nothing is asked of the servers.
        MockApi.await(() -> true);
        assertTrue(api.requests.isEmpty());
    }

    @Test
    public void privacyOnlyStartAgreesAndCloses() {
        Intent start = new Intent().putExtra("onlyShowPrivacy", true).putExtra("showFirstPrivacy", true)
                .putExtra("from_home_privacy_guide", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        PrivacyTipsDialog dialog = Robolectric.buildActivity(PrivacyTipsDialog.class,
                Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
        click(dialog, R.id.checkbox1);
        click(dialog, R.id.tv_confirm);

        assertTrue(ThirdPartySdkManager.isPolicyAgreed());
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
    }

    /** Turned while the consent screen shows: agreeing on the screen built anew still starts the app. */
    @Test
    public void agreeAfterRotationOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyTipsDialog dialog = Robolectric.buildActivity(PrivacyTipsDialog.class,
                Shadows.shadowOf(splash).getNextStartedActivity()).setup().recreate().get();
        click(dialog, R.id.checkbox1);
        click(dialog, R.id.tv_confirm);

        assertTrue(ThirdPartySdkManager.isPolicyAgreed());
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void updateModeDeclineAsksFirstConsentAgain() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        PrivacyTipsDialog dialog = Robolectric.buildActivity(PrivacyTipsDialog.class).setup().get();
        assertFalse(dialog.isPrivacyTipsMode());
        assertEquals(dialog.getString(R.string.str_privacy_update),
                ((TextView) dialog.findViewById(R.id.tv_sub_title)).getText().toString());

        click(dialog, R.id.tv_cancel);
        Intent again = Shadows.shadowOf(dialog).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("onlyShowPrivacy", false));
        assertTrue(again.getBooleanExtra("showFirstPrivacy", false));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, again).setup().get();
        Intent consent = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyTipsDialog.class.getName(), consent.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(PrivacyTipsDialog.class, consent).setup().get().isPrivacyTipsMode());
    }

    @Test
    public void tappingSavedAdOpensItOverHome() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        SPUtils.getInstance().put("isHaveIndexAd", true);
        SPUtils.getInstance().put("indexAdJson",
                "{\"ad_id\":\"9\",\"adpicture\":\"a.png\",\"linktype\":\"2\",\"adlink\":\"https://ads.example/x\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View ad = splash.findViewById(R.id.iv_splash_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());

        ad.performClick();

        // Home and, above it, the ad's page (Robolectric hands back the last start first).
        Intent opened = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(VRWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://ads.example/x", opened.getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), next(splash));
        // The next launch's ad is asked for now.
        MockApi.await(() -> api.request("ads/list") != null);
    }

    @Test
    public void identityChoosesHome() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        SPUtils.getInstance().put("identityStr", 5);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(LiveMainActivity.class.getName(), next(splash));

        SPUtils.getInstance().put("identityStr", 3);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(CooperationActivity.class.getName(), next(splash));
        assertEquals("zh-cn", AppConfig2.languageTag);
        assertEquals(3, SPUtils.getInstance().getInt("identityStr", 0));
    }

    @Test
    public void pushLinkIsRoutedOverHome() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        Intent push = new Intent().putExtra("weexUri", "velnenia://home?city_id=5").putExtra("push_message", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        ShadowLooper.idleMainLooper();

        Intent routed = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(0, routed.getIntExtra("postion", -1));
        assertEquals(MainActivity.class.getName(), next(splash));
        // The link's query goes to the home tab as a MapEvent.
        assertEquals("5", String.valueOf(homeParams.data.get("city_id")));
    }
}
