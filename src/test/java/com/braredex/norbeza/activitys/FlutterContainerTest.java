/*
 * Drives a route from the Flutter bridge into its own FlutterContainer screen and checks the
 * pairing end to end. The bridge, bound to a plain host activity, starts the container with an
 * intent. The container's channel name carries a code that the route handed to Dart must repeat.
 * Calls from Dart are simulated with callFromDart and native calls are read back with
 * getSentCalls, so each check looks at the last call sent.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The Flutter screen host with its own channel. */
@RunWith(RobolectricTestRunner.class)
public class FlutterContainerTest {

    /** A route opened through the bridge gets its own paired channel; Dart's onStart is answered with the route, dismiss closes it. */
    @Test
    public void routeScreenPairsChannelAndDismisses() {
        // Agreement is recorded before initApp runs, so the initialisation happens in the agreed
        // state the rest of the test relies on.
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bridge starts screens from the bound activity, so the route's intent is recorded on
        // the host's shadow.
        FlutterBridge.getInstance().bindActivity(host);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", "T-1");
        FlutterBridge.getInstance().openFlutterRoute("tuitionOrderDetail", params);
        // getNextStartedActivity pops the intent the bridge fired, and its component must be the
        // container.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FlutterContainer.class.getName(), intent.getComponent().getClassName());

        // The container is built from that same intent, so it receives the route and params the
        // bridge packed.
        ActivityController<FlutterContainer> controller = Robolectric.buildActivity(FlutterContainer.class, intent).setup();
        FlutterContainer screen = controller.get();
        // The screen's engine carries the photo picker plugin, which opens the system picker.
        ((MethodChannel) screen.getFlutterEngine().getDartExecutor().getChannel("flutter_android_photo_picker"))
                .callFromDart("pickSingle", new HashMap<>(), null);
        assertNotNull(Shadows.shadowOf(screen).getNextStartedActivityForResult());
        MethodChannel channel = screen.methodChannel;
        // The channel name is the fixed prefix followed by a per-screen code, and whatever follows
        // the prefix is the code the route must carry.
        String code = channel.getName().substring("com.velnenia/bridge/".length());
        // Dart's onStart makes the screen answer with initApp, whose argument is a JSON string
        // holding the route.
        channel.callFromDart("onStart", null, null);
        List<MethodCall> sent = channel.getSentCalls();
        MethodCall init = sent.get(sent.size() - 1);
        assertEquals("initApp", init.method);
        String route = JSON.parseObject((String) init.arguments).getString("route");
        assertTrue(route.startsWith("velnenia://flutter.app/tuitionOrderDetail?json="));
        assertTrue(route.contains("&channel=" + code));
        // The channel part is cut off first so only the json query value is parsed, and it decodes
        // back to the params, here orderId T-1.
        JSONObject json = JSON.parseObject((String) FlutterBridge.parseQueryParams(route.substring(0, route.indexOf("&channel="))).get("json"));
        assertEquals("T-1", json.getString("orderId"));

        // A native event for the Flutter screens reaches the open screen as weexCallback.
        Map<String, Object> event = new HashMap<>();
        event.put("type", "backgroudEvent");
        // The event goes to every listener on the bridge, and the open container forwards it over
        // its own channel.
        FlutterBridge.getInstance().notifyDataListeners(event);
        MethodCall callback = channel.getSentCalls().get(channel.getSentCalls().size() - 1);
        assertEquals("weexCallback", callback.method);
        assertEquals("backgroudEvent", ((Map<?, ?>) callback.arguments).get("type"));

        // dismiss from Dart finishes the container.
        channel.callFromDart("dismiss", null, null);
        assertTrue(screen.isFinishing());
    }
}
