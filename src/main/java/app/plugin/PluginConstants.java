/*
 * Compile-time constants for the plugin: its identifier, a disabled debug flag and a release build
 * type.
 */
package app.plugin;

/**
 * Build constants of the plugin.
 */
public final class PluginConstants {

  public static final String pluginId = "com.ngovang.flutter_lifecycle_detector";

  public static final boolean debugEnabled = false;
  public static final String buildType = "release";
}
