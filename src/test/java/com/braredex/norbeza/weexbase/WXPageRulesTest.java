/*
 * Checks rules of WXPageActivity that depend on which bundle it shows. These rules are whether
 * back goes to the page as an androidback global event or closes the screen, whether the login
 * page holds ZZApplication.loginInProgress while it lives, and how a cashier result reaches the
 * callback kept in ZZApplication.payCallback. It also checks that UCRMBridgeTransparentActivity
 * closes at once on empty data. Pages are opened with open(name), and global events are read from
 * the bridge's sent log, which is cleared before each test.
 */
package com.braredex.norbeza.weexbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.DisPayActivity;
import com.braredex.norbeza.activitys.UCRMBridgeTransparentActivity;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.apache.weex.bridge.SimpleJSCallback;
import org.apache.weex.bridge.WXBridgeManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Rules of the weex page host: back handed to pages, the login page's binding, pay results. */
@RunWith(RobolectricTestRunner.class)
public class WXPageRulesTest {

    @Before
    public void consent() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        WXBridgeManager.getInstance().clearSentMessages();
    }

    /**
     * Builds the host for WEEX_BASE_URL + name + ".js" and runs it to resumed. It returns the
     * controller so a test can drive the rest of the lifecycle.
     */
    private static ActivityController<WXPageActivity> open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class)
                .setData(Uri.parse(WXPageActivity.WEEX_BASE_URL + name + ".js"));
        ActivityController<WXPageActivity> c = Robolectric.buildActivity(WXPageActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    /**
     * True when a global event with this name appears in the bridge log since its last clear.
     */
    private static boolean sentGlobal(String event) {
        for (WXBridgeManager.JSMessage m : WXBridgeManager.getInstance().getSentMessages()) {
            if (WXBridgeManager.KIND_GLOBAL_EVENT.equals(m.kind) && event.equals(m.name)) return true;
        }
        return false;
    }

    @Test
    public void backGoesToPagesThatAskForIt() {
        // shareCover keeps the screen open on back and hands the press to the page; orderDetail
        // below is the contrast, finishing with no event sent.
        WXPageActivity cover = open("shareCover").get();
        cover.onBackPressed();
        assertFalse(cover.isFinishing());
        assertTrue(sentGlobal("androidback"));

        // Cleared so the second check sees only what orderDetail sends.
        WXBridgeManager.getInstance().clearSentMessages();
        WXPageActivity detail = open("orderDetail").get();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertFalse(sentGlobal("androidback"));
    }

    @Test
    public void loginPageMarksLoginInProgressUntilClosed() {
        ActivityController<WXPageActivity> login = open("login");
        assertTrue(ZZApplication.getInstance().loginInProgress);
        // The flag reads false only after the full pause, stop and destroy sequence.
        login.pause().stop().destroy();
        assertFalse(ZZApplication.getInstance().loginInProgress);
    }

    @Test
    public void successfulPayResultAnswersPageCallback() {
        WXPageActivity pay = open("payRentDetail").get();
        // Set as payWithParamObj leaves it, here with cbPay as the callback id.
        ZZApplication.getInstance().payCallback = new SimpleJSCallback(pay.weexInstance.getInstanceId(), "cbPay");
        pay.startActivityForResult(new Intent(pay, DisPayActivity.class), 9);
        // receiveResult delivers RESULT_OK with pay_result SUCCESS for the started DisPayActivity
        // intent back to the page.
        Shadows.shadowOf(pay).receiveResult(Shadows.shadowOf(pay).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("pay_result", "SUCCESS"));
        List<WXBridgeManager.JSMessage> sent = WXBridgeManager.getInstance().getSentMessages();
        // The last message sent must be the callback named cbPay.
        WXBridgeManager.JSMessage m = sent.get(sent.size() - 1);
        assertEquals(WXBridgeManager.KIND_CALLBACK, m.kind);
        assertEquals("cbPay", m.name);
    }

    @Test
    public void placeBridgeWithoutDataClosesWithoutResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UCRMBridgeTransparentActivity.class)
                .putExtra("UCRMData", "");
        // With an empty UCRMData string, create alone is enough for the bridge to finish, leave
        // RESULT_CANCELED and start nothing.
        UCRMBridgeTransparentActivity bridge = Robolectric.buildActivity(UCRMBridgeTransparentActivity.class, intent).create().get();
        assertTrue(bridge.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(bridge).getResultCode());
        assertNull(Shadows.shadowOf(bridge).getNextStartedActivity());
    }
}
