// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor: runs a Dart entrypoint
// (here it only records which one) and is the engine's messenger, keeping its channels by name.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.LinkedHashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, Object> channels = new LinkedHashMap<>();
    private DartEntrypoint entrypoint;
    private String initialRoute;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /**
     * This stub only records the entrypoint and route, and a second call is ignored as in Flutter;
     * Flutter's executor also starts the Dart code running.
     */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, String route) {
        if (entrypoint != null) {
            return;
        }
        this.entrypoint = dartEntrypoint;
        this.initialRoute = route;
    }

    public DartEntrypoint getEntrypoint() {
        return entrypoint;
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    @Override
    public synchronized void attachChannel(String name, Object channel) {
        channels.put(name, channel);
    }

    @Override
    public synchronized Object getChannel(String name) {
        return channels.get(name);
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint(io.flutter.FlutterInjector.instance().flutterLoader().findAppBundlePath(), "main");
        }

        @Override
        public String toString() {
            return "DartEntrypoint( bundle path: " + pathToBundle + ", function: " + dartEntrypointFunctionName + " )";
        }
    }
}
