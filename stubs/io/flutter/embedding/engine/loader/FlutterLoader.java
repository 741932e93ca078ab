// Stand-in for Flutter's io.flutter.embedding.engine.loader.FlutterLoader: where the app's Dart bundle lives.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public static final String DEFAULT_ASSETS_DIR = "flutter_assets";

    public String findAppBundlePath() {
        // This stub always returns this fixed name, while Flutter's loader gives the assets
        // directory it read at initialization.
        return DEFAULT_ASSETS_DIR;
    }
}
