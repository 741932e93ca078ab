/*
 * Robolectric tests that call the app's push and broadcast receivers directly with hand-built
 * inputs and check what they do. Effects are read in three places: activities started on the
 * shadow Application, EventBus events collected by this class, and values kept by SPUtils.
 * Registering in setUp and unregistering in tearDown keeps each test's subscriber from receiving
 * events posted in other tests.
 */
package com.braredex.norbeza.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.ReferrerCatcher;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.activitys.VRWebviewActivity;
import com.braredex.norbeza.weexbase.WXPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.event.BaseEvent;
import app.event.MessageRefreshEvent;
import app.event.JSCallbackEvent;
import de.greenrobot.event.EventBus;

/** Pushes opened, legacy pushes, Meiqia and the other receivers. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {
    private Application app;
    /**
     * Filled in posting order, so index 0 is the first event a test caused.
     */
    private final List<BaseEvent> events = new ArrayList<>();

    /**
     * greenrobot EventBus finds this handler by its onEvent name; with its default event
     * inheritance, subclasses such as MessageRefreshEvent and JSCallbackEvent arrive here too.
     */
    public void onEvent(BaseEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private Intent next() {
        // Pops the oldest intent started from the application context, or null when none is left,
        // so each call returns a different one.
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedAliyunPushStartsMainWithItsSchema() {
        // The extras JSON carries schema and web_schema, which the test expects as the weexUri and
        // web_schema extras of the MainActivity intent.
        new MyMessageReceiver().onNotificationOpened(app, "New room", "body",
                "{\"schema\":\"norbeza://apartmentDynamic\",\"web_schema\":\"http://127.0.0.1/w\"}");
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("norbeza://apartmentDynamic", main.getStringExtra("weexUri"));
        assertEquals("http://127.0.0.1/w", main.getStringExtra("web_schema"));
        assertTrue(main.getBooleanExtra(AppConfig2.KEY_FROM_PUSH, false));
        // Checked by substring, since the stored statistics list may hold other entries besides
        // this one.
        assertTrue(SPUtils.getInstance().getString("STATISTICS_LIST", "").contains("UH_00325"));
    }

    @Test
    public void openedPushWithoutExtrasStillStartsMain() {
        // An empty extras string must still lead to MainActivity, just with no weexUri.
        new MyMessageReceiver().onNotificationOpened(app, "New room", "body", "");
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(null, main.getStringExtra("weexUri"));
    }

    @Test
    public void legacyPushPostsRefreshAndIsCounted() {
        Intent push = new Intent(CustomReceiver.ACTION_PUSH)
                .putExtra(CustomReceiver.EXTRA_DATA, "{\"title\":\"Deal\",\"schema\":\"norbeza://home\"}");
        new CustomReceiver().onReceive(app, push);
        // Relies on the refresh being the first event posted in this test.
        assertTrue(events.get(0) instanceof MessageRefreshEvent);
        assertTrue(SPUtils.getInstance().getString("STATISTICS_LIST", "").contains("UH_01257"));
    }

    @Test
    public void meiqiaAsksAGuestToSignInAndNewMessagesReachJs() {
        // A bare Activity, with no login data set, stands for a guest.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ZZApplication.getInstance().startConsultation(new HashMap<>(), page);
        Intent login = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(WXPageActivity.class.getName(), login.getComponent().getClassName());
        // The data string is compared exactly as the app builds it, single slash included.
        assertEquals("http:/dist/js/registeOrLogin.js", login.getDataString());

        new MQReceiver().onReceive(app, new Intent("new_msg_received_action").putExtra("msgId", "m1"));
        // The last event is checked because starting the consultation may post others first.
        assertTrue(events.get(events.size() - 1) instanceof JSCallbackEvent);
    }

    @Test
    public void notificationClickStartsItsRealIntent() {
        Intent real = new Intent(app, VRWebviewActivity.class).putExtra("url", "http://127.0.0.1/n")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The receiver gets only a wrapper and must start the intent stored under "realIntent";
        // NEW_TASK lets it start from a non-Activity context, and the start is recorded on the
        // application.
        new ClickReceiver().onReceive(app, new Intent().putExtra("realIntent", real));
        Intent started = next();
        assertEquals(VRWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/n", started.getStringExtra("url"));
    }

    @Test
    public void installReferrerKeepsUtmSource() {
        new ReferrerCatcher().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dspring_fair%26utm_medium%3Dposter"));
        assertEquals("spring_fair", SPUtils.getInstance().getString("utm_source"));
    }
}
