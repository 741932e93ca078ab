/*
 * Robolectric tests for the pickup and short-rent weex hosts and for the static AppConfig2 build
 * flags. Each host's start method builds an intent whose data is the bundle URL for the page. The
 * test then builds the activity from that intent and checks what its weexInstance rendered. The
 * flag test switches flags on the shared ZZApplication one after another, so tearDown has to reset
 * them.
 */
package com.braredex.norbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.braredex.norbeza.activitys.ShortRentMainActivity;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.pickup.activity.PickupMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/** The pickup and short-rent weex hosts, and what the build flags change. */
@RunWith(RobolectricTestRunner.class)
public class AlternativeBuildsTest {

    private Activity from;

    @Before
    public void setUp() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        // A plain host activity that exists only to call the start methods, so their started
        // intents can be read back.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // These flags are static and shared across tests. Without this reset, a flag set in one
        // test would change getClientType and isLoggedIn in the next.
        AppConfig2.isPickupApp = false;
        AppConfig2.isDistApp = false;
    }

    @Test
    public void pickupHomeRendersItsBundleWithParams() {
        HashMap<String, Object> message = new HashMap<>();
        message.put("orderId", "o1");
        PickupMainActivity.start(from, "pickupHome", message);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // The page name becomes the bundle file name, so "pickupHome" maps to pickupHome.js.
        assertEquals("http:/dist/js/pickupHome.js", intent.getDataString());

        PickupMainActivity home = Robolectric.buildActivity(PickupMainActivity.class, intent).setup().get();
        // Runs the tasks that setup queued on the main looper, so the weex render has happened
        // before the bundle URL and options are read.
        ShadowLooper.idleMainLooper();
        assertEquals("http:/dist/js/pickupHome.js", home.weexInstance.getBundleUrl());
        // Parameters passed to start end up as weex render options under the same keys.
        assertEquals("o1", home.weexInstance.getOptions().get("orderId"));
    }

    @Test
    public void shortRentPageRendersItsBundle() {
        ShortRentMainActivity.start(from, "shortRentHome", new HashMap<String, Object>());
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        ShortRentMainActivity page = Robolectric.buildActivity(ShortRentMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("http:/dist/js/shortRentHome.js", page.weexInstance.getBundleUrl());
    }

    @Test
    public void buildFlagsSetClientTypeAndLoginRule() {
        ZZApplication app = ZZApplication.getInstance();
        LoginData login = new LoginData();
        login.norbeza_token = "tok";
        app.setLoginData(login);
        app.setUserInfo(new UserBaseInforBean());

        // The main build also needs the access token; the pickup build only its own token.
        assertEquals("12", app.getClientType());
        assertFalse(app.isLoggedIn());
        // Only the norbeza token is set on the login data, so the pickup build is expected to
        // count as logged in while the main build does not.
        AppConfig2.isPickupApp = true;
        assertEquals("42", app.getClientType());
        assertTrue(app.isLoggedIn());
        // isPickupApp is still true at this point, so with both flags set the expected client type
        // is "2".
        AppConfig2.isDistApp = true;
        assertEquals("2", app.getClientType());
    }
}
