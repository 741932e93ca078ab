/*
 * Starts a MockWebServer and points all six AppConfig2 base URLs at it, saving the old values. The
 * dispatcher matches each request path, with the query removed, against the endings given and
 * answers with that JSON, or with 404. Every request is recorded for later lookup. Creating an
 * instance also sends the app's Rx io work to a private thread pool. shutdown undoes all of this
 * and must be called after each test.
 */
package com.braredex.norbeza;

import com.braredex.norbeza.retrofit.ServiceRegistry;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's own base-URL settings pointed at a local MockWebServer that answers each path
 * (matched by its ending) with the JSON given, and records the requests it got.
 */
public class MockApi {

    public final MockWebServer server = new MockWebServer();
    /**
     * The server adds to this list from its own threads while the test thread reads it. A
     * copy-on-write list lets the two happen at the same time.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final String[] saved;
    /**
     * Set up as a field, so Schedulers.io() is replaced before the constructor body runs and
     * before any request the test triggers.
     */
    private final ExecutorService io = ownRequests();

    public MockApi(final Map<String, String> answers) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    // The query is dropped before matching, so "/api/info?id=1" matches the ending
                    // "info". If several endings match, the answers map's iteration order decides
                    // which one wins.
                    if (request.getPath().split("\\?")[0].endsWith(answer.getKey())) {
                        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.getValue());
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The order of this array must match the indexes that shutdown restores from.
        saved = new String[]{AppConfig2.buserBaseUrl, AppConfig2.urlNameBaseUrl, AppConfig2.appKeyBaseUrl,
                AppConfig2.appBaseUrl, AppConfig2.redBaseUrl, AppConfig2.shortLinkBaseUrl};
        String base = server.url("/").toString();
        AppConfig2.buserBaseUrl = base;
        AppConfig2.urlNameBaseUrl = base;
        AppConfig2.appKeyBaseUrl = base;
        AppConfig2.appBaseUrl = base;
        AppConfig2.redBaseUrl = base;
        AppConfig2.shortLinkBaseUrl = base;
        // A ServiceRegistry is built again once the base URLs point at the server. shutdown does
        // the same after restoring them.
        new ServiceRegistry();
    }

    /** The request whose path ends so, or null. */
    public RecordedRequest request(String pathEnd) {
        for (RecordedRequest r : requests) {
            // Returns the earliest recorded request that matches, using the same query-stripped
            // suffix rule as the dispatcher.
            if (r.getPath().split("\\?")[0].endsWith(pathEnd)) return r;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (answers arrive on a background thread). */
    public static void await(BooleanSupplier done) {
        // The wait gives up after 10 seconds and fails with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Answers are delivered with observeOn(main thread), so the main looper has to be run
            // here or the condition could never become true.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs any main-thread work the last answer queued after the condition
        // became true.
        ShadowLooper.idleMainLooper();
    }

    /** The app's Rx work (Schedulers.io()) runs on the pool returned until endRequests(pool): a test's requests stay its own. */
    public static ExecutorService ownRequests() {
        ExecutorService io = Executors.newCachedThreadPool();
        Scheduler scheduler = Schedulers.from(io);
        // The handler makes Schedulers.io() return this pool's scheduler until the handler is
        // cleared.
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
        return io;
    }

    /** Ends the requests still running on the pool (their threads are interrupted) and waits for them, at most 5 s. */
    public static void endRequests(ExecutorService io) throws IOException {
        // Clearing the handler first means Schedulers.io() goes back to the default before the
        // pool is shut down.
        RxJavaPlugins.setIoSchedulerHandler(null);
        io.shutdownNow();
        try {
            // The result of awaitTermination is not checked, so requests still running after 5
            // seconds are left to finish on their own.
            io.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // The interruption is turned into an IOException subclass, so callers only need to
            // declare IOException.
            throw new java.io.InterruptedIOException();
        }
    }

    /** Stops the server, ends the requests the test started and gives the app back its own base URLs. */
    public void shutdown() throws IOException {
        // The server stops before the pool ends, so a request still running fails instead of
        // getting a late answer.
        server.shutdown();
        endRequests(io);
        AppConfig2.buserBaseUrl = saved[0];
        AppConfig2.urlNameBaseUrl = saved[1];
        AppConfig2.appKeyBaseUrl = saved[2];
        AppConfig2.appBaseUrl = saved[3];
        AppConfig2.redBaseUrl = saved[4];
        AppConfig2.shortLinkBaseUrl = saved[5];
        new ServiceRegistry();
    }
}
