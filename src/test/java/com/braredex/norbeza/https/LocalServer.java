package com.braredex.norbeza.https;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test support: the app's single Volley queue (VolleyQueue) is replaced by one whose transport sends every
 * request, whatever host the screen names, to a MockWebServer on 127.0.0.1, keeping path and query.
 */
public final class LocalServer {

    public final MockWebServer server = new MockWebServer();
    private RequestQueue queue;

    public LocalServer start(Context context) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().replaceFirst("\\?.*", "");
                for (Map.Entry<String, String> e : byPath.entrySet()) {
                    if (path.endsWith(e.getKey())) return json(e.getValue());
                }
                String next = inTurn.poll();
                return next != null ? json(next) : new MockResponse().setResponseCode(404);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        final String base = server.url("/").toString().replaceAll("/$", "");
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(url -> base + url.replaceFirst("^https?://[^/]+", ""))), 1);
        queue.start();
        // The device is online: its active network offers internet.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Field f = VolleyQueue.class.getDeclaredField("sQueue");
        f.setAccessible(true);
        f.set(null, queue);
        return this;
    }

    public void stop() throws Exception {
        queue.stop();
        Field f = VolleyQueue.class.getDeclaredField("sQueue");
        f.setAccessible(true);
        f.set(null, null);
        server.shutdown();
    }

    private final Map<String, String> byPath = new ConcurrentHashMap<>();
    private final Queue<String> inTurn = new ConcurrentLinkedQueue<>();

    /** The answer to the next request that has no answer of its own. */
    public void reply(String json) {
        inTurn.add(json);
    }

    /** The answer to every request whose path (without query) ends with pathEnd. */
    public void answer(String pathEnd, String json) {
        byPath.put(pathEnd, json);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The next request the app sends (fails the test if none comes within 5 s). */
    public RecordedRequest next() throws InterruptedException {
        // The main looper runs meanwhile: a request may be sent from the answer to an earlier one.
        for (int i = 0; i < 250; i++) {
            RecordedRequest r = server.takeRequest(20, TimeUnit.MILLISECONDS);
            if (r != null) return r;
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("the app sent no request");
    }

    /** Asserts that the app sent nothing (waits briefly). */
    public void none() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        RecordedRequest r = server.takeRequest(300, TimeUnit.MILLISECONDS);
        if (r != null) throw new AssertionError("unexpected request " + r.getPath());
    }

    /** The form fields of a POST the app sent. */
    public static Map<String, String> form(RecordedRequest r) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (String pair : r.getBody().readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    /** Runs the main looper until the condition holds (the answer has been delivered), at most 5 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) throw new AssertionError("the answer did not arrive");
    }
}
