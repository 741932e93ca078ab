/*
 * Drives two web payment screens under Robolectric and checks how each one reports back. The
 * PayPal result page answers the Weex callback stored on the application. The order page posts a
 * PayPalResultEvent on the default EventBus, and its home button opens the main screen. The test
 * instance subscribes itself to that bus around every test and collects events in a list.
 * Registration must therefore come before any page is built, and unregistering afterwards keeps
 * the shared default bus free of stale subscribers between tests.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.PayPalResultEvent;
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

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Web pay pages report back through their bridge handlers. */
@RunWith(RobolectricTestRunner.class)
public class PayWebPagesTest {
    /**
     * Filled only by onEvent. JUnit makes a new instance per test method, so the list starts empty
     * and results.get(0) is the first event of that test.
     */
    private final List<PayPalResultEvent> results = new ArrayList<>();

    /**
     * EventBus finds this public onEvent method by its name and parameter type when the instance
     * registers. Renaming it would leave results empty.
     */
    public void onEvent(PayPalResultEvent event) {
        results.add(event);
    }

    @Before
    public void setUp() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void paypalResultPageAnswersTheWaitingPage() {
        // The page under test is expected to answer this stored callback, whose method name
        // "payDone" the test looks for afterwards.
        ZZApplication.getInstance().payCallback = new SimpleJSCallback("4", "payDone");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisPaypalActivity.class)
                .putExtra("url", "http://127.0.0.1/paypal").putExtra("payMethod", "Paypal");
        DisPaypalActivity page = Robolectric.buildActivity(DisPaypalActivity.class, intent).setup().get();
        // Simulates the web page calling its jumpPayResult bridge handler with empty arguments.
        page.webView.callFromPage("jumpPayResult", "", null);
        List<WXBridgeManager.JSMessage> sent = WXBridgeManager.getInstance().getSentMessages();
        // Only the last sent message is checked, so earlier bridge traffic from building the
        // activity does not affect the result.
        assertEquals("payDone", sent.get(sent.size() - 1).name);
        assertTrue(page.isFinishing());
    }

    @Test
    public void orderPageReportsItsPayTypeAndHomeButtonOpensMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Paypal_Or_World_Or_JdActivity.class)
                .putExtra("payUrl", "http://127.0.0.1/worldpay").putExtra("orderType", "10").putExtra("payType", "worldpay");
        Paypal_Or_World_Or_JdActivity page = Robolectric.buildActivity(Paypal_Or_World_Or_JdActivity.class, intent).setup().get();
        // The event is expected to echo the intent's payType ("worldpay") and orderType ("10",
        // read back as buyType), with state "0".
        page.mWebView.callFromPage("orderDetailActionObjcCallback", "", null);
        assertEquals("worldpay", results.get(0).payType);
        assertEquals("10", results.get(0).buyType);
        assertEquals("0", results.get(0).state);

        page.mWebView.callFromPage("goAppHomeActionObjcCallback", "", null);
        Intent home = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The -1 default tells a missing "postion" extra apart from the expected value 0.
        assertEquals(0, home.getIntExtra("postion", -1));
    }
}
