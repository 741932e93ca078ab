// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngineCache: engines kept by id.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public synchronized boolean contains(String engineId) {
        return engines.containsKey(engineId);
    }

    public synchronized FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }

    public synchronized void put(String engineId, FlutterEngine engine) {
        if (engine != null) {
            engines.put(engineId, engine);
        } else {
            engines.remove(engineId);
        }
    }

    public synchronized void remove(String engineId) {
        engines.remove(engineId);
    }

    public synchronized void clear() {
        engines.clear();
    }

    synchronized void removeEngine(FlutterEngine engine) {
        for (Iterator<FlutterEngine> it = engines.values().iterator(); it.hasNext(); ) {
            if (it.next() == engine) {
                it.remove();
            }
        }
    }
}
