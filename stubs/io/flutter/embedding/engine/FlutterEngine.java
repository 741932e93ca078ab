// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine. No Dart VM runs: the engine has
// a DartExecutor (its messenger and the channels set up on it), the plugins added to it (attached
// with the engine's binding, and to the host activity while one is attached; after a configuration
// change the next activity comes to them as a reattach), and a destroyed state.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins = new Plugins();
    private boolean destroyed;

    public FlutterEngine(Context context) {
        // Only the context is kept. Flutter's engine sets up its native engine and by default
        // registers the app's generated plugins, while this constructor starts nothing and adds no
        // plugin.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        plugins.detachFromActivity();
        plugins.removeAll();
        destroyed = true;
        // Flutter's destroy leaves FlutterEngineCache alone, so there a cached engine must be
        // removed by hand; this stub also drops itself from the cache.
        FlutterEngineCache.getInstance().removeEngine(this);
    }

    /** The host activity attaches the engine: ActivityAware plugins are told. */
    public void attachToActivity(Activity activity) {
        // Flutter's engine has no such method: an activity is attached through
        // getActivityControlSurface(), which also takes the activity's Lifecycle, and the same
        // holds for the detach and result methods below.
        plugins.attachToActivity(activity);
    }

    public void detachFromActivity() {
        plugins.detachFromActivity();
    }

    /** The host activity goes for a configuration change: the next one attached is a reattach. */
    public void detachFromActivityForConfigChanges() {
        plugins.detachFromActivityForConfigChanges();
    }

    /** The host activity's result, handed to the plugins' listeners; true when one handled it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return plugins.onActivityResult(requestCode, resultCode, data);
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return plugins.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private final class Plugins implements PluginRegistry {
        private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> added = new LinkedHashMap<>();
        private Binding activityBinding;
        private boolean waitingForReattach;

        @Override
        public void add(FlutterPlugin plugin) {
            if (plugin == null || added.containsKey(plugin.getClass())) {
                return;
            }
            added.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, FlutterEngine.this, dartExecutor));
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        @Override
        public void add(Set<FlutterPlugin> set) {
            for (FlutterPlugin p : set) {
                add(p);
            }
        }

        @Override
        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return added.containsKey(pluginClass);
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return added.get(pluginClass);
        }

        @Override
        public void remove(Class<? extends FlutterPlugin> pluginClass) {
            FlutterPlugin plugin = added.remove(pluginClass);
            if (plugin == null) {
                return;
            }
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
            plugin.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(context, FlutterEngine.this, dartExecutor));
        }

        @Override
        public void remove(Set<Class<? extends FlutterPlugin>> classes) {
            for (Class<? extends FlutterPlugin> c : classes) {
                remove(c);
            }
        }

        @Override
        public void removeAll() {
            for (Class<? extends FlutterPlugin> c : new HashSet<>(added.keySet())) {
                remove(c);
            }
        }

        void attachToActivity(Activity activity) {
            if (activityBinding != null) {
                detachFromActivity();
            }
            activityBinding = new Binding(activity);
            boolean reattach = waitingForReattach;
            waitingForReattach = false;
            for (FlutterPlugin p : new ArrayList<>(added.values())) {
                if (p instanceof ActivityAware && reattach) {
                    ((ActivityAware) p).onReattachedToActivityForConfigChanges(activityBinding);
                } else if (p instanceof ActivityAware) {
                    ((ActivityAware) p).onAttachedToActivity(activityBinding);
                }
            }
        }

        void detachFromActivityForConfigChanges() {
            if (activityBinding == null) {
                return;
            }
            for (FlutterPlugin p : new ArrayList<>(added.values())) {
                if (p instanceof ActivityAware) {
                    ((ActivityAware) p).onDetachedFromActivityForConfigChanges();
                }
            }
            activityBinding = null;
            waitingForReattach = true;
        }

        void detachFromActivity() {
            if (activityBinding == null) {
                return;
            }
            for (FlutterPlugin p : new ArrayList<>(added.values())) {
                if (p instanceof ActivityAware) {
                    ((ActivityAware) p).onDetachedFromActivity();
                }
            }
            activityBinding = null;
        }

        boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (activityBinding == null) {
                return false;
            }
            boolean handled = false;
            for (io.flutter.plugin.common.PluginRegistry.ActivityResultListener l : new ArrayList<>(activityBinding.resultListeners)) {
                handled = l.onActivityResult(requestCode, resultCode, data) || handled;
            }
            return handled;
        }

        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (activityBinding == null) {
                return false;
            }
            boolean handled = false;
            for (io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener l : new ArrayList<>(activityBinding.permissionListeners)) {
                handled = l.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
            }
            return handled;
        }
    }

    private static final class Binding implements ActivityPluginBinding {
        private final Activity activity;
        final List<io.flutter.plugin.common.PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();
        final List<io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener> permissionListeners = new ArrayList<>();

        Binding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.remove(listener);
        }

        @Override
        public void addRequestPermissionsResultListener(io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener) {
            permissionListeners.add(listener);
        }

        @Override
        public void removeRequestPermissionsResultListener(io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener) {
            permissionListeners.remove(listener);
        }
    }
}
