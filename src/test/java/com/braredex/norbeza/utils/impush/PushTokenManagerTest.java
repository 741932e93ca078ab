/*
 * Checks that a new Huawei push token reaches Flutter as an "initImPush" call carrying the token,
 * and that PushTokenManager keeps it. Consent is set and initApp run first, then the service gets
 * the token, the main looper runs, and the calls sent on FlutterBridge's private methodChannel,
 * read by reflection, are inspected.
 */
package com.braredex.norbeza.utils.impush;

import static org.junit.Assert.assertEquals;

import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** A vendor push token reaches the Flutter IM side as initImPush. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenManagerTest {

    @Test
    public void newHuaweiTokenIsSentToFlutter() throws Exception {
        // Consent given as PrivacyTipsDialog's agree path gives it; that starts the Flutter engine.
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());

        Robolectric.buildService(HUAWEIPushService.class).create().get().onNewToken("hw-token-1");
        // Delivery to Flutter is posted to the main looper, so the looper must run before the
        // calls are read.
        ShadowLooper.idleMainLooper();

        Field f = FlutterBridge.class.getDeclaredField("methodChannel");
        f.setAccessible(true);
        List<MethodCall> calls = ((MethodChannel) f.get(FlutterBridge.getInstance())).getSentCalls();
        // Only the last call is checked, since initApp may send calls of its own earlier.
        MethodCall last = calls.get(calls.size() - 1);
        assertEquals("initImPush", last.method);
        assertEquals("hw-token-1", ((Map<?, ?>) last.arguments).get("token"));
        assertEquals("hw-token-1", PushTokenManager.getInstance().getToken());
    }
}
