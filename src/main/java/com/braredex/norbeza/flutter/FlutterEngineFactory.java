/*
 * Keeps one lazily created FlutterEngineGroup in a singleton, and each createEngine call spawns a
 * running engine from it for the app bundle's given Dart entrypoint and initial route. The method
 * is synchronized, so the group is created only once even with concurrent callers. The caller gets
 * back both the engine and its random id and owns the engine's lifetime from then on.
 */
package com.braredex.norbeza.flutter;

import android.content.Context;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.UUID;

import kotlin.Pair;

/**
 * Creates Flutter engines for embedded Flutter views. All engines come from one engine group, so
 * they share the loaded Dart code. Each engine gets a new id; with cache set it is stored in
 * FlutterEngineCache under that id (so FlutterFragment.withCachedEngine(id) finds it), and the
 * owner removes it from the cache when it destroys the engine.
 */
public final class FlutterEngineFactory {

    public static final FlutterEngineFactory INSTANCE = new FlutterEngineFactory();

    private FlutterEngineGroup group;

    private FlutterEngineFactory() {
    }

    /**
     * Starts the Dart entrypoint of the app bundle with initialUrl as its initial route.
     *
     * @return the engine and the id it is cached under
     */
    public synchronized Pair<FlutterEngine, String> createEngine(Context context, String initialUrl,
                                                                 String entrypoint, boolean cache) {
        // The application context is used so the long-lived group never holds on to an activity.
        Context app = context.getApplicationContext();
        if (group == null) {
            group = new FlutterEngineGroup(app);
        }
        String bundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath();
        DartExecutor.DartEntrypoint dartEntrypoint = new DartExecutor.DartEntrypoint(bundlePath, entrypoint);
        FlutterEngine engine = group.createAndRunEngine(app, dartEntrypoint, initialUrl);
        // A random UUID gives each engine its own cache key, so two engines do not overwrite each
        // other in the cache.
        String id = UUID.randomUUID().toString();
        // With cache false the id is still returned, but nothing is stored under it, so
        // withCachedEngine(id) would not find this engine.
        if (cache) {
            FlutterEngineCache.getInstance().put(id, engine);
        }
        return new Pair<>(engine, id);
    }
}
