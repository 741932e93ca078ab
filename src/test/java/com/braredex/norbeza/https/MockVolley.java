package com.braredex.norbeza.https;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test rig: the app's single Volley queue (VolleyQueue) is replaced by one whose HTTP stack sends
 * every request, whatever host the screen names, to a MockWebServer on 127.0.0.1 with the same
 * path and query. answer(pathEnd, json) says what the server answers; reply(json) answers the next
 * other request; the rest get 404.
 */
public final class MockVolley {
    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new LinkedHashMap<>();
    private final List<RecordedRequest> seen = new ArrayList<>();
    private final java.util.Queue<String> inTurn = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /** Each URL as the app gave it (scheme and host included), in the order the requests went out. */
    public final List<String> urls = new java.util.concurrent.CopyOnWriteArrayList<>();
    private RequestQueue queue;
    private java.util.concurrent.ExecutorService io;

    public MockVolley start(Context context) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (seen) {
                    seen.add(request);
                }
                String path = request.getPath().split("\\?")[0];
                synchronized (answers) {
                    for (Map.Entry<String, String> e : answers.entrySet()) {
                        if (path.endsWith(e.getKey())) {
                            return new MockResponse().setHeader("Content-Type", "application/json").setBody(e.getValue());
                        }
                    }
                }
                String next = inTurn.poll();
                return next != null ? new MockResponse().setHeader("Content-Type", "application/json").setBody(next) : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        final String base = "http://127.0.0.1:" + server.getPort();
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(url -> {
            urls.add(url);
            URI u = URI.create(url);
            return base + u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
        })), 1); // one network thread: requests reach the server in the order the app sends them
        queue.start();
        field().set(null, queue);
        io = com.braredex.norbeza.MockApi.ownRequests();
        online(context);
        return this;
    }

    /** The device is online: the active network, as the given context sees it, offers the internet. */
    public static void online(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities nc = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(nc).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    }

    /**
     * The view with this id among the screen layout's own views (rows added to lists may repeat ids): the root's
     * children and those of the id-less scroll boxes and rows the layout sets them in.
     */
    @SuppressWarnings("unchecked")
    public static <V extends android.view.View> V top(android.app.Activity a, int id) {
        return (V) own((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0), id);
    }

    private static android.view.View own(android.view.ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child.getId() == id) return child;
            if (child.getId() == android.view.View.NO_ID && child instanceof android.view.ViewGroup) {
                android.view.View found = own((android.view.ViewGroup) child, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts a screen on an online device (each Activity has its own ConnectivityManager). */
    public static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(type, intent);
        online(c.get());
        return c.setup().get();
    }

    /** Also serves the app's Retrofit ApiService (RetrofitApi.getInstance()) from the same server, same path and query. */
    public MockVolley retrofit() throws Exception {
        final okhttp3.HttpUrl local = server.url("/");
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            okhttp3.Request r = chain.request();
            return chain.proceed(r.newBuilder().url(r.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build()).build());
        }).build();
        Object service = new retrofit2.Retrofit.Builder().baseUrl(local).client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build().create(com.braredex.norbeza.retrofit.ApiService.class);
        Field f = com.braredex.norbeza.retrofit.RetrofitApi.class.getDeclaredField("apiService");
        f.setAccessible(true);
        apiService = f.get(null);
        f.set(null, service);
        // The builder `new RetrofitApi()` makes its per-site services (velnenia, dis-rent) from.
        Field b = com.braredex.norbeza.retrofit.RetrofitApi.class.getDeclaredField("builder");
        b.setAccessible(true);
        builder = b.get(null);
        b.set(null, ((retrofit2.Retrofit) builder).newBuilder().client(client).build());
        return this;
    }

    private Object apiService, builder;

    /** Runs the main looper until the condition holds (an answer delivered), at most 5 s. */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) throw new AssertionError("the answer did not arrive");
    }

    /** A finger put down at (x, y) in the window, moved up step px at a time for the given number of moves, then lifted. */
    public static void dragUp(android.view.View window, float x, float y, int moves, int step) {
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= moves + 1; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i > moves ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down + 16 * i, action, x, y - step * Math.min(i, moves), 0);
            window.dispatchTouchEvent(e);
            e.recycle();
            ShadowLooper.idleMainLooper();
        }
    }

    public MockVolley answer(String pathEnd, String json) {
        synchronized (answers) {
            answers.put(pathEnd, json);
        }
        return this;
    }

    /** The answer to the next request that has no answer of its own. */
    public void reply(String json) {
        inTurn.add(json);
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

    /** Runs the main looper until no Volley request is pending (answers delivered), at most 5 s. */
    public void settle() {
        long end = System.currentTimeMillis() + 5000;
        int stable = 0;
        while (System.currentTimeMillis() < end && stable < 3) {
            ShadowLooper.idleMainLooper();
            final int[] n = {0};
            queue.cancelAll(r -> {
                n[0]++;
                return false;
            });
            stable = n[0] == 0 ? stable + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The first request received whose path (without query) ends with pathEnd, or null. */
    public RecordedRequest request(String pathEnd) {
        settle();
        synchronized (seen) {
            for (RecordedRequest r : seen) {
                if (r.getPath().split("\\?")[0].endsWith(pathEnd)) return r;
            }
        }
        return null;
    }

    /** The form parameters of a POST the app sent. */
    public static Map<String, String> form(RecordedRequest r) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : r.getBody().clone().readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    public void stop() throws IOException, ReflectiveOperationException {
        if (queue != null) queue.stop();
        field().set(null, null);
        if (apiService != null) {
            Field f = com.braredex.norbeza.retrofit.RetrofitApi.class.getDeclaredField("apiService");
            f.setAccessible(true);
            f.set(null, apiService);
            Field b = com.braredex.norbeza.retrofit.RetrofitApi.class.getDeclaredField("builder");
            b.setAccessible(true);
            b.set(null, builder);
        }
        server.shutdown();
        if (io != null) com.braredex.norbeza.MockApi.endRequests(io);
    }

    private static Field field() throws NoSuchFieldException {
        Field f = VolleyQueue.class.getDeclaredField("sQueue");
        f.setAccessible(true);
        return f;
    }
}
