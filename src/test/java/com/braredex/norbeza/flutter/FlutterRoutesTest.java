package com.braredex.norbeza.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.DisPayActivity;
import com.braredex.norbeza.activitys.DisPaypalActivity;
import com.braredex.norbeza.activitys.FlutterContainer;
import com.braredex.norbeza.activitys.GuessYouLikeActivity;
import com.braredex.norbeza.activitys.OrderNotifyMessageActivity;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.weexbase.WXPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The branches of the main channel's OpenNative and FlutterEvent routes. */
@RunWith(RobolectricTestRunner.class)
public class FlutterRoutesTest {
    /**
     * Bound to the bridge in startEngine; every started intent is read from its shadow.
     */
    private Activity host;
    private MethodChannel main;

    @Before
    public void startEngine() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        // The engine is read from the cache only after initApp, which is why consent and initApp
        // come first.
        main = (MethodChannel) FlutterEngineCache.getInstance()
                .get(FlutterBridge.ENGINE_ID).getDartExecutor().getChannel(FlutterBridge.CHANNEL_NAME);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        FlutterBridge.getInstance().bindActivity(host);
    }

    private FlutterBridgeTest.Answer emit(String type, String route) {
        Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        args.put("route", route);
        FlutterBridgeTest.Answer a = new FlutterBridgeTest.Answer();
        main.callFromDart("emit", args, a);
        return a;
    }

    private Intent started() {
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    /**
     * Builds an event route; the whole JSON is encoded once as the json parameter, so a value
     * already percent-encoded is encoded a second time on the way.
     */
    private static String event(String path, String json) throws Exception {
        return "flutter://velnenia.event" + path + "?json=" + URLEncoder.encode(json, "UTF-8");
    }

    @Test
    public void payEventRoutesByMethod() throws Exception {
        // A Paypal method opens DisPaypalActivity with pay_param.key as url and the method name as
        // payMethod.
        emit("FlutterEvent", event("/payWithParamObj", "{\"method_param\":\"Paypal\",\"pay_param\":{\"key\":\"https://pay/k1\"}}"));
        Intent paypal = started();
        assertEquals(DisPaypalActivity.class.getName(), paypal.getComponent().getClassName());
        assertEquals("https://pay/k1", paypal.getStringExtra("url"));
        assertEquals("Paypal", paypal.getStringExtra("payMethod"));

        // Any other method here opens DisPayActivity with the whole JSON, unchanged, as payJson.
        String card = "{\"method_param\":\"Stripe.card\",\"pay_no\":\"P7\",\"pay_param\":{\"type\":\"rent\"}}";
        emit("FlutterEvent", event("/payWithParamObj", card));
        Intent other = started();
        assertEquals(DisPayActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(card, other.getStringExtra("payJson"));

        // A WeChat deposit without WeChat shows the install message; the call is still answered.
        FlutterBridgeTest.Answer deposit = emit("FlutterEvent", event("/payWithParamObj", "{\"method_param\":\"Wechat\",\"pay_param\":{\"type\":\"deposit\"}}"));
        // ShadowToast matches the exact toast text, read from the host's resources.
        assertTrue(ShadowToast.showedToast(host.getString(R.string.install_wechat)));
        assertTrue(deposit.answered);
    }

    @Test
    public void payKeyReachesPaypalUnchanged() throws Exception {
        // The key holds a plus sign and an escaped slash; it must come back as written, so the
        // route is decoded exactly once.
        emit("FlutterEvent", event("/payWithParamObj", "{\"method_param\":\"Paypal\",\"pay_param\":{\"key\":\"https://pay/k1?sig=a+b%2F\"}}"));
        assertEquals("https://pay/k1?sig=a+b%2F", started().getStringExtra("url"));
    }

    @Test
    public void notifyMessageDetailPicksScreenByType() {
        // No json wrapper here: type 1 opens the order assistant with that title and type.
        emit("OpenNative", "/notifyMessageDetail?type=1");
        Intent orders = started();
        assertEquals(OrderNotifyMessageActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(host.getString(R.string.order_assistant_str), orders.getStringExtra("title"));
        assertEquals(1, orders.getIntExtra("type", 0));

        // type 6 opens GuessYouLikeActivity titled with property_message_str.
        emit("OpenNative", "/notifyMessageDetail?type=6");
        Intent property = started();
        assertEquals(GuessYouLikeActivity.class.getName(), property.getComponent().getClassName());
        assertEquals(host.getString(R.string.property_message_str), property.getStringExtra("title"));
    }

    @Test
    public void addWeComWithoutWeChatOpensConsultantPage() {
        // With no client installed, assistantId and groupId become user_id and conv_id of the
        // consultantInfo bundle's message.
        emit("OpenNative", "/AddWeiCom?assistantId=a12&groupId=g34");
        Intent page = started();
        assertEquals(WXPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http:/dist/js/consultantInfo.js", page.getDataString());
        Map<?, ?> message = (Map<?, ?>) page.getSerializableExtra("message");
        assertEquals("a12", message.get("user_id"));
        assertEquals("g34", message.get("conv_id"));
    }

    @Test
    public void aiRouteOpensTheDescribedPage() {
        emit("OpenNative", "/velneniaAI");
        Intent page = started();
        assertEquals(FlutterContainer.class.getName(), page.getComponent().getClassName());
        // The route is a bundle path with a json query, opened in the Flutter container rather
        // than in WXPageActivity.
        assertTrue(page.getStringExtra("route").startsWith("dist/js/uhomes_ai.js?json="));
    }

    @Test
    public void paymentClientCheckAnswersInstalledState() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers one payment client package with the shadow package manager, so the first check
        // below answers true and the second false.
        Shadows.shadowOf(host.getPackageManager()).installPackage(alipay);
        String check = "/canPaymentWithPayClientWithMethod?method=";
        // The answer comes through success as a map whose success key tells whether the named
        // method's client is installed.
        assertEquals(Boolean.TRUE, ((Map<?, ?>) emit("OpenNative", check + "Alipay").value).get("success"));
        assertEquals(Boolean.FALSE, ((Map<?, ?>) emit("OpenNative", check + "Wechat").value).get("success"));
    }

    @Test
    public void badgeCountReachesListener() throws Exception {
        final int[] total = {-1};
        // Anonymous NativeNavigator; only onCountChanged matters here, and it records the last
        // count.
        FlutterBridge.getInstance().setCountListener(new NativeNavigator() {
            public void onFinish() { }
            public void onCountChanged(int count) { total[0] = count; }
        });
        // Setting the listener sends refreshCount to Dart, seen as the last sent call.
        List<MethodCall> sent = main.getSentCalls();
        assertEquals("app://flutter.event/refreshCount", sent.get(sent.size() - 1).arguments);
        // numberChanged's total 4 is passed to onCountChanged.
        emit("FlutterEvent", event("/numberChanged", "{\"total\":4}"));
        assertEquals(4, total[0]);
    }

    @Test
    public void unknownCallIsNotImplemented() {
        FlutterBridgeTest.Answer a = new FlutterBridgeTest.Answer();
        // openSettings is not a method the channel handles; it answers notImplemented and starts
        // nothing.
        main.callFromDart("openSettings", null, a);
        assertEquals("notImplemented", a.error);
        assertNull(started());
    }
}
