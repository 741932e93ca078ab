package com.braredex.norbeza.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.BottomSheetWeexActivity;
import com.braredex.norbeza.activitys.FlutterContainer;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.chatmsgv2.activity.UhomeTransparentActivity;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.utils.ActivityStack;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The main Flutter channel as Dart uses it, and the routes it opens. */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {
    /**
     * Activity bound to the bridge; routes open their screens from it.
     */
    private Activity host;
    private FlutterEngine engine;
    /**
     * Channel named CHANNEL_NAME on the cached engine's executor; callFromDart plays Dart's side
     * and getSentCalls lists what the app sent.
     */
    private MethodChannel main;

    /** What the app answers to a Dart call. */
    static class Answer implements MethodChannel.Result {
        /**
         * Set only by success.
         */
        Object value;
        /**
         * Holds the error code, or "notImplemented"; message and details are dropped.
         */
        String error;
        /**
         * True once any callback runs, so a call answered with null is still told apart from one
         * never answered.
         */
        boolean answered;
        public void success(Object r) { answered = true; value = r; }
        public void error(String code, String msg, Object d) { answered = true; error = code; }
        public void notImplemented() { answered = true; error = "notImplemented"; }
    }

    @Before
    public void startEngine() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        // initApp must run first, since the engine is read from the cache right after it.
        engine = FlutterEngineCache.getInstance().get(FlutterBridge.ENGINE_ID);
        main = (MethodChannel) engine.getDartExecutor().getChannel(FlutterBridge.CHANNEL_NAME);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Binds the host after it exists, so routes start their activities from it.
        FlutterBridge.getInstance().bindActivity(host);
    }

    /**
     * Sends emit with the type and route keys, and returns the recorder for the answer.
     */
    private Answer emit(String type, String route) {
        Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        args.put("route", route);
        Answer a = new Answer();
        main.callFromDart("emit", args, a);
        return a;
    }

    private Intent started() {
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    /**
     * Splits the route extra of a Flutter container intent into its query parameters; json then
     * holds the decoded JSON text.
     */
    private static Map<String, Object> routeJson(Intent flutter) throws Exception {
        return FlutterBridge.parseQueryParams(flutter.getStringExtra("route"));
    }

    /** Dart's onStart is answered with initApp carrying the signed-in session. */
    @Test
    public void onStartSendsAuthData() {
        LoginData login = new LoginData();
        login.access_token = "tok-35";
        login.norbeza_token = "nb";
        ZZApplication.getInstance().setLoginData(login);
        // onStart carries no arguments; the reply checked is the initApp call sent afterwards, the
        // last one in the list.
        main.callFromDart("onStart", null, new Answer());
        List<MethodCall> sent = main.getSentCalls();
        MethodCall init = sent.get(sent.size() - 1);
        assertEquals("initApp", init.method);
        // arguments is a JSON string whose authData is itself a JSON string, so it is parsed twice
        // to reach token.
        JSONObject params = JSON.parseObject((String) init.arguments);
        assertEquals("/", params.getString("route"));
        assertEquals("tok-35", JSON.parseObject(params.getString("authData")).getString("token"));
    }

    /** FlutterEvent /toMainActivity opens the main shell on the tab, capped at 3. */
    @Test
    public void toMainActivityEventOpensTab() throws Exception {
        // The JSON is URL-encoded so its braces and quotes survive as a query value; index 5
        // arrives as postion 3.
        Answer a = emit("FlutterEvent", "flutter://velnenia.event/toMainActivity?json=" + URLEncoder.encode("{\"index\":5}", "UTF-8"));
        assertTrue(a.answered);
        Intent i = started();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("postion", -1));
    }

    /** OpenNative velnenia://openMask opens the weex page in a bottom sheet. */
    @Test
    public void openMaskOpensBottomSheet() {
        // jsname names the bundle, dist/js/couponSheet.js; heightPercent becomes an int extra, and
        // orderId goes into the message map.
        Answer a = emit("OpenNative", "velnenia://openMask?jsname=couponSheet&heightPercent=50&orderId=o9");
        assertTrue(a.answered);
        assertNull(a.error);
        Intent i = started();
        assertEquals(BottomSheetWeexActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http:/dist/js/couponSheet.js", i.getDataString());
        assertEquals(50, i.getIntExtra("heightPercent", 0));
        assertEquals("o9", ((Map<?, ?>) i.getSerializableExtra("message")).get("orderId"));
    }

    /** A vendor push tap while the app is closed caches the conversation; Flutter's start opens it. */
    @Test
    public void pushTapOpensCachedChatOnStart() throws Exception {
        // Removes any MainActivity from ActivityStack so the push tap sees the app as closed.
        ActivityStack.getInstance().finishActivitiesByClass(MainActivity.class);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), UhomeTransparentActivity.class)
                .putExtra("ext", "{\"conversationId\":\"conv-7\"}");
        // The tap starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, and the conversation waits in
        // the cache.
        UhomeTransparentActivity tap = Robolectric.buildActivity(UhomeTransparentActivity.class, push).setup().get();
        Intent home = Shadows.shadowOf(tap).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // onStart opens the cached conversation with source "push", and the cache is empty
        // afterwards.
        main.callFromDart("onStart", null, new Answer());
        Intent chat = started();
        assertEquals(FlutterContainer.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("route").startsWith("flutter://velnenia.app/chat?json="));
        JSONObject json = JSON.parseObject((String) routeJson(chat).get("json"));
        assertEquals("conv-7", json.getString("convId"));
        assertEquals("push", chat.getStringExtra("source"));
        assertNull(UhomeTransparentActivity.getCachedConversationId(host));
    }

    /** openLiveRoom opens the live route with the room and resume position. */
    @Test
    public void liveRoomOpensLiveRoute() throws Exception {
        // Arguments in order: room "L1", 0, "video" and resume time 30; the room and time reach
        // the live route's json as liveId and currentTime.
        FlutterBridge.getInstance().openLiveRoom("L1", 0, "video", 30);
        Intent i = started();
        assertEquals(FlutterContainer.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("route").startsWith("flutter://velnenia.app/live?json="));
        JSONObject json = JSON.parseObject((String) routeJson(i).get("json"));
        assertEquals("L1", json.getString("liveId"));
        assertEquals(30, json.getIntValue("currentTime"));
        assertEquals("velnenia_live", json.getString("path"));
    }

    /** The face plugin on the engine the app builds answers Dart's verify; without a face engine it is a failure. */
    @Test
    public void faceVerifyAnswersFailure() {
        // A separate channel on the same engine, registered by the face plugin.
        MethodChannel face = (MethodChannel) engine.getDartExecutor().getChannel("com.velnenia/aliyun_face_auth");
        Map<String, Object> args = new HashMap<>();
        args.put("token", "face-token");
        Answer a = new Answer();
        face.callFromDart("verify", args, a);
        // The answer is checked only after queued main-looper work has run.
        ShadowLooper.idleMainLooper();
        assertTrue(a.answered);
        // The failure comes through success, as a map whose success key is false, since value is
        // set only by success.
        assertFalse((Boolean) ((Map<?, ?>) a.value).get("success"));
    }
}
