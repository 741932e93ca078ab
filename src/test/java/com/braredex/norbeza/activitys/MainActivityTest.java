/*
 * Robolectric tests that drive MainActivity through its launch intent, new intents, clicks, key
 * events, EventBus posts and a Dart method-channel call, then check the pager, tab selection,
 * started activities and the messages WXBridgeManager records. Each test opens the activity with
 * open, which runs the full lifecycle setup and drains the main looper so that posted work has run
 * before any assertion. setUp records consent and starts the SDKs before any activity exists, so
 * the Flutter engine is already cached when pickSingleFromDart looks it up. tearDown restores the
 * static isMainApp flag, the sticky events and the bridge log, because they are process-wide and
 * would otherwise carry into later tests.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MockApi;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SplashActivity;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.fragments.FlutterHostFragment;
import com.braredex.norbeza.fragments.VideoWeexFragment;
import com.braredex.norbeza.fragments.WeexFragment;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.views.MyViewPager;
import com.evnora.event.UploadBeginEvent;

import org.apache.weex.bridge.WXBridgeManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.MapEvent;
import config.PermissionPrefs;
import de.greenrobot.event.EventBus;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

/**
 * The tab shell (postion, re-entry, message badge, back to exit), the
 * restart after process death, the location-refused page and the tab pages' events.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Consent as the agree button gives it: recorded, then the SDKs (Flutter engine...) start.
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(ZZApplication.getInstance());
        // Clears the bridge log so that sent only sees messages from the current test.
        WXBridgeManager.getInstance().clearSentMessages();
    }

    @After
    public void tearDown() {
        // velneniaShellHasVideoTabThatHearsUploads sets this static to false; it is reset here
        // even when that test fails.
        AppConfig2.isMainApp = true;
        // homeTabGetsLinkParams posts a sticky MapEvent, which would otherwise still be delivered
        // to subscribers that register in later tests.
        EventBus.getDefault().removeAllStickyEvents();
        WXBridgeManager.getInstance().clearSentMessages();
    }

    /**
     * Builds the activity with the given intent and takes it through create, start and resume
     * before draining the main looper.
     */
    private static MainActivity open(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the tasks the activity posted during setup, such as tab selection and page loading,
        // so that callers see their results.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * True when any message recorded since setUp has exactly this name; calling equals on name
     * means a message whose name is null simply does not match.
     */
    private static boolean sent(String name) {
        return WXBridgeManager.getInstance().getSentMessages().stream().anyMatch(m -> name.equals(m.name));
    }

    @Test
    public void postionPicksTabAndReentrySwitchesIt() {
        // The extra key is spelled "postion", as the activity reads it; 2 selects the third tab,
        // the customer tab.
        MainActivity main = open(new Intent().putExtra("postion", 2));
        MyViewPager pager = main.findViewById(R.id.norbezaViewPager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tabCustomer).isSelected());
        // The customer tab's page is the Flutter-hosted fragment; the photo-picker tests below
        // rely on this.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FlutterHostFragment));

        // Re-entered as FlutterBridge.toMainActivity and logout do: past the last tab shows the last.
        Intent again = new Intent(main, MainActivity.class).putExtra("postion", 9)
                .putExtra("web_schema", "https://m.example/page");
        // Calls onNewIntent directly on the resumed activity, without going through the lifecycle
        // controller.
        main.onNewIntent(again);
        // The requested index 9 is past the end, so the pager lands on index 3, the last tab.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tabNorbezaMeLayout).isSelected());
        // The web_schema extra causes a web page to be started with the URL passed on under the
        // "url" extra.
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VRWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.example/page", web.getStringExtra("url"));
    }

    /** Dart asks the photo picker for one photo; the returned holder gets the answer once it comes. */
    private static Object[] pickSingleFromDart() {
        // A one-element array lets the callbacks below write the reply; "none" marks that no reply
        // has come yet.
        Object[] answer = {"none"};
        ((MethodChannel) FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID).getDartExecutor()
                .getChannel("flutter_android_photo_picker")).callFromDart("pickSingle", new HashMap<>(), new MethodChannel.Result() {
            public void success(Object r) { answer[0] = r; }
            public void error(String code, String msg, Object d) { answer[0] = code; }
            public void notImplemented() { answer[0] = "notImplemented"; }
        });
        // Returns right away; the slot is filled only when the activity result later reaches the
        // channel.
        return answer;
    }

    /** The message tab's Flutter page picks a photo: the picker's answer reaches Dart with the copied file. */
    @Test
    public void photoPickedOnMessageTabReachesFlutter() throws Exception {
        MainActivity main = open(new Intent().putExtra("postion", 2));
        Object[] answer = pickSingleFromDart();
        File photo = File.createTempFile("pick", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The result is sent to the intent the picker started, so the request code the activity
        // chose is matched.
        Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Three bytes were written, so a length of 3 shows that the file at the returned path
        // holds the picked photo's content.
        assertEquals(3, new File((String) ((Map<?, ?>) answer[0]).get("path")).length());
    }

    /** Turned while the message tab's picker is open: the answer comes to the new screen and still reaches Dart. */
    @Test
    public void photoPickedAcrossRotationReachesFlutter() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("postion", 2)).setup();
        Object[] answer = pickSingleFromDart();
        // The request code is read before recreate, because the new instance has no record of the
        // activities the old one started.
        int request = Shadows.shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        // recreate destroys the activity and builds a new instance from saved state, as a rotation
        // would.
        MainActivity turned = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        File photo = File.createTempFile("pick", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Shadows.shadowOf(turned).callOnActivityResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(3, new File((String) ((Map<?, ?>) answer[0]).get("path")).length());
    }

    @Test
    public void wishListAndMeTabsLoadTheirPages() {
        MainActivity main = open(new Intent().putExtra("postion", 1));
        main.findViewById(R.id.tabNorbezaMeLayout).performClick();
        ShadowLooper.idleMainLooper();
        List<?> pages = main.getSupportFragmentManager().getFragments();
        // Fragments are looked up by index; indexes 1 and 3 are expected to be the wish-list and
        // me tabs' pages in that order.
        assertEquals(AppConfig2.wishListJsPath, ((WeexFragment) pages.get(1)).mWXSDKInstance.getBundleUrl());
        assertEquals(AppConfig2.personalCenterJsPath, ((WeexFragment) pages.get(3)).mWXSDKInstance.getBundleUrl());
    }

    @Test
    public void messageBadgeAndUnreadCount() {
        MainActivity main = open(new Intent());
        View dot = main.findViewById(R.id.tabMsgHomeTag);
        EventBus.getDefault().post(new MainActivity.Tab3MessageEvent());
        assertEquals(View.VISIBLE, dot.getVisibility());
        main.findViewById(R.id.tabCustomer).performClick();
        assertEquals(View.GONE, dot.getVisibility());

        // Any count above 99 is shown as "99+"; here 120 is capped.
        main.onCountChanged(120);
        TextView count = main.findViewById(R.id.tabMsgHomeTag1);
        assertEquals("99+", count.getText().toString());
        // A count of zero hides the number view entirely.
        main.onCountChanged(0);
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void closeHidesBargainBanner() {
        MainActivity main = open(new Intent());
        View close = main.findViewById(R.id.rl_close_bargain);
        // isShown also requires every ancestor to be visible, so it fails if the whole banner is
        // hidden.
        assertTrue(close.isShown());
        close.performClick();
        assertFalse(close.isShown());
    }

    @Test
    public void secondBackPressClosesApp() {
        MainActivity main = open(new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press must leave the activity running; only a second press finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void restoredAfterProcessDeathRestartsFromSplash() {
        // Passing a non-null Bundle to create simulates a restore after process death; only
        // onCreate runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create(new Bundle()).get();
        Intent restart = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // assertEquals on the whole flags value means exactly these two flags are set and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void refusedLocationOpensLocationSettingPage() {
        BaseActivity main = open(new Intent());
        // Reports the location request as denied, without any permission dialog.
        main.onRequestPermissionsResult(BaseActivity.REQUEST_CODE_LOCATION_PERMISSION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent page = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), page.getComponent().getClassName());
        // The data string must match this text exactly.
        assertEquals("http:/dist/js/locationSetting.js", page.getDataString());
    }

    @Test
    public void homeTabGetsLinkParams() {
        open(new Intent());
        MapEvent event = new MapEvent();
        event.data = Collections.singletonMap("city_id", "5");
        // The check follows the post directly, with no looper idle, so the home tab must send
        // fetchHomeParams while the post is being handled.
        EventBus.getDefault().postSticky(event);
        assertTrue(sent("fetchHomeParams"));
    }

    /** The shown home tab takes the floating live window the server offers and asks for the overlay (granted here). */
    @Test
    public void homeTabTakesFloatingLive() throws Exception {
        // The local server answers only the live-float path, with a live id and a stream URL.
        MockApi api = new MockApi(Collections.singletonMap("live/Stream/getLiveFloat",
                "{\"data\":{\"live_id\":\"7\",\"pull_url\":{\"flv_url\":\"http://live/7.flv\"}}}"));
        LoginData login = new LoginData();
        login.access_token = "a";
        login.norbeza_token = "n";
        // Login tokens are set so that the home tab makes the live-float request as a signed-in
        // user.
        ZZApplication.getInstance().setLoginData(login);
        ShadowSettings.setCanDrawOverlays(true);
        try {
            open(new Intent());
            // Passes once the stored permission status becomes 1; the finally block shuts the
            // server down even if the wait fails.
            MockApi.await(() -> PermissionPrefs.getPermissionStatus() == 1);
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void velneniaShellHasVideoTabThatHearsUploads() {
        // False selects the other app shell, which uses velneniaViewPager and a video tab at index
        // 1.
        AppConfig2.isMainApp = false;
        MainActivity main = open(new Intent().putExtra("postion", 1));
        assertEquals(1, ((MyViewPager) main.findViewById(R.id.velneniaViewPager)).getCurrentItem());
        Object video = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(video instanceof VideoWeexFragment);

        // The video tab turns the upload event into a UGCBeginUpload bridge message.
        EventBus.getDefault().post(new UploadBeginEvent());
        assertTrue(sent("UGCBeginUpload"));
    }
}
