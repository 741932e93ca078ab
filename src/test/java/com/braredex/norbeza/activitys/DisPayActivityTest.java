/*
 * Robolectric tests that open the native cashier with a payJson extra for one pay method at a time
 * and check how the outcome is reported. The class registers itself on the default EventBus, so
 * each BaseEvent the cashier posts lands in events. Each test reads events.get(0) for the result
 * code and message. setUp clears the Weex bridge's recorded messages and sets a JS pay callback,
 * so a test can check that a failed or cancelled payment sends nothing to the page.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.apache.weex.bridge.SimpleJSCallback;
import org.apache.weex.bridge.WXBridgeManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.event.BaseEvent;
import app.event.TypedMessageEvent;
import de.greenrobot.event.EventBus;

/** The native cashier hands the order to its pay method and reports the answer. */
@RunWith(RobolectricTestRunner.class)
public class DisPayActivityTest {
    /**
     * Filled by onEvent; the Alipay test polls it until the result arrives.
     */
    private final List<BaseEvent> events = new ArrayList<>();

    /**
     * EventBus of this package finds subscriber methods by the onEvent name, so this public method
     * must keep its name and signature.
     */
    public void onEvent(BaseEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Cleared first, so messages sent in an earlier test cannot break the isEmpty checks.
        WXBridgeManager.getInstance().clearSentMessages();
        EventBus.getDefault().register(this);
        // The page that asked to pay waits on this callback for a paid order.
        ZZApplication.getInstance().payCallback = new SimpleJSCallback("9", "paidCb");
    }

    @After
    public void tearDown() {
        // Unregistering stops this finished test object from collecting events posted in later
        // tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the cashier intent; the whole pay order travels as one JSON string in payJson.
     */
    private static Intent cashier(String payJson) {
        return new Intent(RuntimeEnvironment.getApplication(), DisPayActivity.class).putExtra("payJson", payJson);
    }

    @Test
    public void unpaidAlipayOrderIsReportedFailedAndClosesTheCashier() throws Exception {
        DisPayActivity pay = Robolectric.buildActivity(DisPayActivity.class,
                cashier("{\"method_param\":\"Alipay\",\"pay_no\":\"P1\",\"pay_param\":{\"key\":\"order-info\"}}")).setup().get();
        // Alipay answers from its own thread; its result comes back through the main looper.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            // Up to 100 rounds of 10 ms, about one second, before events.get(0) would throw on an
            // empty list.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        TypedMessageEvent result = (TypedMessageEvent) events.get(0);
        // Code 1 marks a failure, and the cancel case below reports 2.
        assertEquals(1, result.code);
        assertEquals(pay.getString(R.string.pay_failed), result.message);
        assertTrue(pay.isFinishing());
        // A failed payment sends nothing over the Weex bridge, so paidCb is not called back.
        assertTrue(WXBridgeManager.getInstance().getSentMessages().isEmpty());
    }

    @Test
    public void wechatOrderWithoutWechatShowsInstallMessageAndClosesTheCashier() {
        // Consent starts the WeChat API; WeChat itself is not installed here.
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        DisPayActivity pay = Robolectric.buildActivity(DisPayActivity.class,
                cashier("{\"method_param\":\"Wechat\",\"pay_param\":{\"appid\":\"wx1\",\"prepayid\":\"P3\"}}")).setup().get();
        // The missing app is both shown as a toast and reported as a failure with the same text.
        assertTrue(ShadowToast.showedToast(pay.getString(R.string.install_wechat)));
        TypedMessageEvent result = (TypedMessageEvent) events.get(0);
        assertEquals(1, result.code);
        assertEquals(pay.getString(R.string.install_wechat), result.message);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void webPayOrderOpensItsPageAndPluginAnswerIsReported() {
        DisPayActivity pay = Robolectric.buildActivity(DisPayActivity.class,
                cashier("{\"method_param\":\"Paypal\",\"pay_param\":{\"key\":\"http://127.0.0.1/pay?no=P2\"}}")).setup().get();
        Intent web = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(VRWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/pay?no=P2", web.getStringExtra("url"));

        // A pay plug-in's "cancel" answer (UnionPay's way) is reported as cancelled.
        pay.onActivityResult(10, android.app.Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        // Code 2 is the cancel result, distinct from 1 for failure.
        assertEquals(2, ((TypedMessageEvent) events.get(0)).code);
        assertTrue(WXBridgeManager.getInstance().getSentMessages().isEmpty());
    }
}
