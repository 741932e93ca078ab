package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;
import android.widget.ListView;
import com.alibaba.fastjson.JSON;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.MockApi;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.dialog.UpdateDialog;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.dialog.UpdatePrivacyTipsDialog;
import com.braredex.norbeza.utils.AppUpdateUtils;
import com.braredex.norbeza.utils.FastClickUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.weexbase.WXPageActivity;

import org.apache.weex.bridge.WXBridgeManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.event.CheckAppVersionEvent;
import de.greenrobot.event.EventBus;

/** Switching the language from settings, and the version check a screen runs. */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndUpdateTest {

    private final Map<String, String> answers = new HashMap<>();
    private MockApi api;

    @Before
    public void setUp() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(ZZApplication.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        if (api != null) api.shutdown();
        WXBridgeManager.getInstance().clearSentMessages();
    }

    /** Taps a row of the language list and confirms. */
    private static LanguageSettingActivity choose(int row) {
        LanguageSettingActivity settings = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.languageList);
        list.performItemClick(null, row, 0);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        return settings;
    }

    @Test
    public void chosenLanguageIsSavedAndHomeReopens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LanguageSettingActivity settings = choose(4); // Deutsch

        assertEquals(4, SharedPreferencesUtils.getParam(settings, "SelectLanguage", 0));
        Intent home = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("SwitchLanguage", false));
        // The single-task shell gets the intent and a new shell replaces it, once, not through the splash.
        main.onNewIntent(home);
        ShadowLooper.idleMainLooper();
        Intent shell = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shell.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, shell).setup().get();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // Its home page is asked in German.
        assertEquals("de-de", ZZApplication.getInstance().homeFragment.mWXSDKInstance.getOptions().get("LANGUAGE"));
        // So is a page opened from there.
        WXPageActivity.startWeexPage(main, "apartmentLayoutDetail", new HashMap<>());
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("de-de", page.weexInstance.getOptions().get("LANGUAGE"));
        // And a Flutter screen.
        assertEquals("de", JSON.parseObject(FlutterBridge.getInstance().getAuthData()).getString("locale"));
        // The next start reads the choice too.
        AppConfig2.showAllLanguages = false;
        ZZApplication.getInstance().onCreate();
        assertEquals("de-de", AppConfig2.languageTag);
    }

    /** A language the app has no strings for is applied once, as LocaleUtils resolves it (English): home reopens once. */
    @Test
    public void unlistedLanguageReopensHomeOnceInEnglish() {
        LanguageSettingActivity settings = choose(5); // ελληνικά

        assertTrue(Shadows.shadowOf(settings).getNextStartedActivity().getBooleanExtra("SwitchLanguage", false));
        assertNull(Shadows.shadowOf(settings).getNextStartedActivity());
        assertEquals("en-us", AppConfig2.languageTag);
    }

    /** Below Android 7 the next start applies the chosen language to the app's resources itself. */
    @Test
    public void chosenLanguageIsAppliedAtStartBelowAndroid7() {
        choose(4); // Deutsch
        RuntimeEnvironment.setQualifiers("en-rUS"); // a new process starts in the system's language
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            ZZApplication.getInstance().onCreate();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        }
        assertEquals("de", ZZApplication.getInstance().getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void versionCheckOffersForcedUpdateThenPrivacyUpdate() throws Exception {
        answers.put("Core/checkVersion", "{\"error_code\":0,\"data\":{\"is_update\":2,\"remark\":\"New build\"}}");
        answers.put("Core/statisticsVersionUpdateCnt", "{\"error_code\":0}");
        answers.put("Core/checkPrivacyPolicyVersion", "{\"error_code\":0,\"data\":{\"is_update\":1}}");
        api = new MockApi(answers);
        // A new process: no check made within the 2 s repeat guard yet.
        Field last = FastClickUtils.class.getDeclaredField("lastTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        EventBus.getDefault().post(new CheckAppVersionEvent());
        MockApi.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        MockApi.await(() -> api.request("Core/statisticsVersionUpdateCnt") != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With no update the privacy policy version is checked instead.
        AppUpdateUtils.checkPrivacyUpdate(main);
        MockApi.await(() -> ShadowDialog.getLatestDialog() instanceof UpdatePrivacyTipsDialog);
        assertTrue(api.request("Core/checkPrivacyPolicyVersion").getBody().readUtf8().startsWith("is_agree=0"));
    }
}
