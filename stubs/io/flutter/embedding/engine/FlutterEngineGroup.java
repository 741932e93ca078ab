// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngineGroup: creates engines running a
// given entrypoint (and initial route), and keeps track of the live ones.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngineGroup {
    private final List<FlutterEngine> activeEngines = new ArrayList<>();

    /**
     * The context is ignored in this stub, while Flutter's group uses it to start and complete the
     * Flutter loader's initialization before it makes engines.
     */
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint) {
        return createAndRunEngine(context, dartEntrypoint, null);
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint, String initialRoute) {
        if (dartEntrypoint == null) {
            dartEntrypoint = DartExecutor.DartEntrypoint.createDefault();
        }
        FlutterEngine engine = new FlutterEngine(context);
        engine.getDartExecutor().executeDartEntrypoint(dartEntrypoint, initialRoute);
        synchronized (activeEngines) {
            activeEngines.removeIf(FlutterEngine::isDestroyed);
            activeEngines.add(engine);
        }
        return engine;
    }

    public List<FlutterEngine> getActiveEngines() {
        synchronized (activeEngines) {
            activeEngines.removeIf(FlutterEngine::isDestroyed);
            return new ArrayList<>(activeEngines);
        }
    }
}
