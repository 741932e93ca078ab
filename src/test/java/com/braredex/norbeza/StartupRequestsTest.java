/*
 * Checks what ZZApplication and AppStartupRequests ask the servers at start and what they keep
 * from the answers: config flags, country code, map settings, launcher ad and country lists. Each
 * test fills answers first and only then creates MockApi, which serves the bodies by request path.
 * setUp registers for FlagEvent, ToggleEvent and PhoneNotBoundEvent and adds a Flutter data
 * listener. tearDown removes both, restores the static AppConfig2.isOverseas and resets any RxJava
 * scheduler override, so no test carries over into the next.
 */
package com.braredex.norbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.flutter.MapCallback;
import com.braredex.norbeza.https.AppStartupRequests;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import app.event.FlagEvent;
import app.event.ToggleEvent;
import de.greenrobot.event.EventBus;
import event.PhoneNotBoundEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * What the app asks its servers at start (served by a local MockWebServer)
 * and what it keeps of the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupRequestsTest {

    /**
     * Canned response bodies keyed by request path; each test fills this before it creates
     * MockApi.
     */
    private final Map<String, String> answers = new HashMap<>();
    private final List<Object> posted = new ArrayList<>();
    private final List<Map<String, Object>> flutterEvents = new ArrayList<>();
    /**
     * One instance is kept in a field so the same reference can be removed in tearDown.
     */
    private final MapCallback listener = flutterEvents::add;
    private MockApi api;
    private ZZApplication app;
    /**
     * Saved copy of the static flag, because the foreground test turns it on.
     */
    private boolean overseas;

    public void onEvent(FlagEvent e) {
        posted.add(e);
    }

    public void onEvent(ToggleEvent e) {
        posted.add(e);
    }

    public void onEvent(PhoneNotBoundEvent e) {
        posted.add(e);
    }

    @Before
    public void setUp() {
        app = ZZApplication.getInstance();
        overseas = AppConfig2.isOverseas;
        EventBus.getDefault().register(this);
        FlutterBridge.getInstance().addDataListener(listener);
    }

    @After
    public void tearDown() throws Exception {
        AppConfig2.isOverseas = overseas;
        EventBus.getDefault().unregister(this);
        FlutterBridge.getInstance().removeDataListener(listener);
        RxJavaPlugins.reset();
        // api stays null in the countries test, which never starts a server.
        if (api != null) api.shutdown();
    }

    @Test
    public void foregroundFetchesConfigAndTellsFlutter() throws Exception {
        answers.put("configs/getInfoV2", "{\"error_code\":0,\"data\":{\"big_event_gray\":true,\"is_show_ai\":true,"
                + "\"location\":{\"is_cn_mainland\":false}}}");
        answers.put("Region/getCountryCodeByIp", "{\"error_code\":0,\"data\":{\"country_code\":44}}");
        api = new MockApi(answers);
        ThirdPartySdkManager.setPolicyAgreed(true);
        // The tracker is registered before the activity is built, so that start counts as the app
        // coming to the foreground.
        app.registerActivityTracker();

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // The JSON country_code 44 is stored as the string "44"; waiting on both fields makes sure
        // both the config answer and the country answer have been applied.
        MockApi.await(() -> app.bigEventGray && "44".equals(app.countryCallingCode));

        assertEquals("0", api.request("configs/getInfoV2").getRequestUrl().queryParameter("is_google_play"));
        assertTrue(app.showAi);
        // is_cn_mainland false turns isOverseas on, and a ToggleEvent is posted with checked set.
        assertTrue(AppConfig2.isOverseas);
        assertTrue(posted.stream().anyMatch(e -> e instanceof ToggleEvent && ((ToggleEvent) e).checked));
        assertFalse(app.isBackground);
        // The Flutter screens hear of it 500 ms after the native side.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("backgroudEvent", flutterEvents.get(0).get("type"));
        assertEquals(true, ((Map<?, ?>) flutterEvents.get(0).get("data")).get("isFront"));

        // Pausing and stopping the only activity moves the app to the background, and the latest
        // FlagEvent then has enabled set.
        screen.pause().stop();
        assertTrue(app.isBackground);
        FlagEvent last = (FlagEvent) posted.stream().filter(e -> e instanceof FlagEvent).reduce((a, b) -> b).get();
        assertTrue(last.enabled);
    }

    @Test
    public void foregroundWaitsForConsent() throws Exception {
        api = new MockApi(answers);
        // There is no setPolicyAgreed call here, so starting in the foreground must send nothing
        // and tell Flutter nothing.
        app.registerActivityTracker();
        Robolectric.buildActivity(Activity.class).setup();
        MockApi.await(() -> true);
        assertTrue(api.requests.isEmpty());
        assertTrue(flutterEvents.isEmpty());
    }

    @Test
    public void mapConfigHidesMapTabAndFindsUnboundPhone() throws Exception {
        answers.put("configs/getInfoV2", "{\"error_code\":0,\"data\":{\"map\":{\"enable\":false,\"region\":\"uk\"},"
                + "\"location\":{\"is_cn_mainland\":true}}}");
        answers.put("Customer/customerInfo", "{\"error_code\":0,\"data\":{\"is_phone_confirmed\":0}}");
        api = new MockApi(answers);
        // A session is stored first because the config request carries the customer id, and the
        // customerInfo answer is what the phone check reads.
        LoginData login = new LoginData();
        login.access_token = "acc";
        login.norbeza_token = "tok";
        app.setLoginData(login);
        UserBaseInforBean user = new UserBaseInforBean();
        user.cust_id = "c7";
        app.setUserInfo(user);

        app.fetchMapConfig();
        // Waiting for the first post is enough, since PhoneNotBoundEvent is the only event
        // expected.
        MockApi.await(() -> !posted.isEmpty());
        assertEquals("c7", api.request("configs/getInfoV2").getHeader("X-Norbeza-Cust-ID"));

        // map.enable false hides the map tab through the view model's tab visibility, and
        // map.region is kept as mapRegion.
        assertEquals(Boolean.FALSE, app.getAppViewModel().getTabVisibility().getValue());
        assertEquals("uk", app.mapRegion);
        assertFalse(app.phoneConfirmed);
        assertTrue(posted.get(0) instanceof PhoneNotBoundEvent);
    }

    @Test
    public void launcherAdIsSavedForNextStart() throws Exception {
        // An expired_at_ts of 0 is kept as a usable ad: the flag becomes true and the JSON is
        // saved.
        answers.put("ads/list", "{\"code\":0,\"data\":[{\"ad_id\":\"9\",\"adpicture\":\"a.png\",\"linktype\":\"2\","
                + "\"adlink\":\"https://ads.example/x\",\"expired_at_ts\":0}]}");
        api = new MockApi(answers);

        AppStartupRequests.loadLauncherAds();
        MockApi.await(() -> SPUtils.getInstance().getBoolean("isHaveIndexAd", false));

        assertTrue(SPUtils.getInstance().getString("indexAdJson", "").contains("\"ad_id\":\"9\""));
        String form = api.request("ads/list").getBody().readUtf8();
        // The ad list request is a form post that contains ads_type_id=4.
        assertTrue(form.contains("ads_type_id=4"));
    }

    @Test
    public void expiredLauncherAdClearsSavedOne() throws Exception {
        SPUtils.getInstance().put("isHaveIndexAd", true);
        SPUtils.getInstance().put("indexAdJson", "{\"ad_id\":\"8\"}");
        // The only ad has expired_at_ts 1000, so the earlier saved ad is cleared: the flag becomes
        // false and the JSON key is left as an empty string.
        answers.put("ads/list", "{\"code\":0,\"data\":[{\"ad_id\":\"9\",\"adpicture\":\"a.png\",\"expired_at_ts\":1000}]}");
        api = new MockApi(answers);

        AppStartupRequests.loadLauncherAds();
        MockApi.await(() -> !SPUtils.getInstance().getBoolean("isHaveIndexAd", true));

        assertEquals("", SPUtils.getInstance().getString("indexAdJson", "x"));
    }

    @Test
    public void countriesComeFromCacheThenAssetWithCurrencies() {
        // The refresh request is held back: only the stored lists are under test here.
        Executor never = command -> { };
        // This executor drops every task, so work scheduled on the io scheduler never runs;
        // tearDown's reset undoes the override.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(never));
        // With an empty cache, the list comes from the bundled asset, which has more than one
        // entry.
        app.loadCountries();
        assertFalse(app.countries.isEmpty());
        int bundled = app.countries.size();

        // Once the cache holds a list it takes precedence over the asset: its one entry, countryid
        // 3, maps "3" to currency plus sign, so "GBP" + "£" = "GBP£".
        CacheDiskUtils.getInstance().put("COUNTRYS_JSON",
                "{\"code\":0,\"data\":[{\"countryid\":3,\"currency\":\"GBP\",\"sign\":\"£\"}]}");
        app.loadCountries();
        assertEquals(1, app.countries.size());
        assertEquals("GBP£", app.getCountryCurrencyMap().get("3"));
        assertTrue(bundled > 1);
    }
}
