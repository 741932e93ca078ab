/*
 * Exercises the session lifecycle on ZZApplication under Robolectric: storing and reloading login
 * data, both logout paths, the Flutter login request, the login intent choice and the
 * missing-value check. setUp starts the cached Flutter engine and takes its main channel, so calls
 * sent to Flutter can be read back in order. It also registers the test on the default EventBus,
 * so LogoutEvent and ValueMissingEvent posts land in posted. logIn is the shared way to reach a
 * signed-in state, and tests call it before anything that needs a session.
 */
package com.braredex.norbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.flutter.FlutterBridge;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.weexbase.WXPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import event.ValueMissingEvent;

/** The session store, logout (to the home tab or to the splash) and the login request. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /** The main Flutter channel: what the app asks of the Flutter side. */
    private MethodChannel main;
    /**
     * Events are kept in arrival order, and tests read index 0, so the first post after an action
     * is the one checked.
     */
    private final List<Object> posted = new ArrayList<>();
    private ZZApplication app;

    /**
     * The greenrobot EventBus of this style delivers by the method name onEvent and the parameter
     * type, so each handler receives only its own event class.
     */
    public void onEvent(LogoutEvent e) {
        posted.add(e);
    }

    public void onEvent(ValueMissingEvent e) {
        posted.add(e);
    }

    /**
     * The channel lookup depends on initFlutter having already put the engine into
     * FlutterEngineCache under ENGINE_ID.
     */
    @Before
    public void setUp() {
        app = ZZApplication.getInstance();
        FlutterBridge.getInstance().initFlutter(app);
        main = (MethodChannel) FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID)
                .getDartExecutor().getChannel(FlutterBridge.CHANNEL_NAME);
        // This registration on the process-wide default bus is undone in tearDown; otherwise later
        // tests would still route events into this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both halves are needed: the tests read the token from LoginData and the customer id from
     * UserBaseInforBean, for example "tok" and "c7".
     */
    private void logIn() {
        LoginData login = new LoginData();
        login.access_token = "acc";
        login.norbeza_token = "tok";
        app.setLoginData(login);
        UserBaseInforBean user = new UserBaseInforBean();
        user.cust_id = "c7";
        app.setUserInfo(user);
    }

    @Test
    public void sessionIsStoredAndReadBackFromPreferences() {
        // This check runs before logIn, so the later true can only come from what logIn stored.
        assertFalse(app.isLoggedIn());
        logIn();
        // A fresh read (as after a restart) comes from the saved preferences.
        app.loginData = null;
        app.userInfo = null;
        assertTrue(app.isLoggedIn());
        assertEquals("tok", app.getLoginData().norbeza_token);
        assertEquals("c7", app.getCustId());

        // After clearing, the key holds an empty string; if the key were removed, the default "x"
        // would come back and the last assert would fail.
        app.clearSessionData();
        assertFalse(app.isLoggedIn());
        assertNull(app.getLoginData());
        assertEquals("", SPUtils.getInstance().getString("login_info", "x"));
    }

    @Test
    public void logoutClearsSessionAndOpensFirstTab() {
        logIn();
        app.onCreate(); // a start rebuilds the older API's copy of the session (mLogin / mUserInfo)
        // Seeing "c7" here first proves the older copy was filled, so its null after logout proves
        // that logout cleared it.
        assertEquals("c7", app.mUserInfo.id);
        // Identity 5 is stored so that logout's reset of identityStr to 1 can be seen.
        SPUtils.getInstance().put("identityStr", 5);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        app.logout(screen);

        assertFalse(app.isLoggedIn());
        assertNull(app.getLogin().access_token);
        assertNull(app.mUserInfo.id);
        assertEquals(1, SPUtils.getInstance().getInt("identityStr", 0));
        // Order is checked: LogoutEvent must be the first post, and clearAllCache the first call
        // sent to Flutter.
        assertTrue(posted.get(0) instanceof LogoutEvent);
        assertEquals("clearAllCache", main.getSentCalls().get(0).method);
        assertTrue(screen.isFinishing());
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The extra key is spelled "postion" in the app, and 0 selects the first tab.
        assertEquals(0, next.getIntExtra("postion", -1));
    }

    @Test
    public void logoutToSplashWithdrawsConsent() {
        logIn();
        // Consent is granted first so that logoutToSplash can be seen to withdraw it.
        ThirdPartySdkManager.setPolicyAgreed(true);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        app.logoutToSplash(screen);

        assertFalse(app.isLoggedIn());
        assertFalse(ThirdPartySdkManager.isPolicyAgreed());
        assertEquals(SplashActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestLoginAsksFlutterWithRedirect() {
        app.requestLoginWithRedirect(app, "orderList");

        MethodCall call = main.getSentCalls().get(0);
        assertEquals("requestLogin", call.method);
        // The arguments arrive as a map: isNative is true, and redirectClient echoes the second
        // argument, "orderList".
        Map<?, ?> data = (Map<?, ?>) call.arguments;
        assertEquals(true, data.get("isNative"));
        assertEquals("orderList", data.get("redirectClient"));
    }

    @Test
    public void loginIntentBindsPhoneWhileUnconfirmed() {
        // With phoneConfirmed at its default, the intent targets MainActivity; setting it to false
        // switches to WXPageActivity, with the script path as its data.
        assertEquals(MainActivity.class.getName(), app.createLoginIntent().getComponent().getClassName());
        app.phoneConfirmed = false;
        Intent bind = app.createLoginIntent();
        assertEquals(WXPageActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("http:/dist/js/inputConnectMobile.js", bind.getDataString());
    }

    @Test
    public void missingValuePostsEventOnlyWhenLoggedIn() {
        // When logged out, an empty value posts nothing; after logIn, the same call clears
        // valuePresent and posts ValueMissingEvent.
        app.checkInputValue("");
        assertTrue(posted.isEmpty());
        logIn();
        app.checkInputValue("");
        assertFalse(app.valuePresent);
        assertTrue(posted.get(0) instanceof ValueMissingEvent);
    }
}
