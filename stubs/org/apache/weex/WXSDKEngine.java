// Stand-in for Apache Weex's org.apache.weex.WXSDKEngine: keeps the application, the
// modules and components the app registers (by name) and the navigation bar setter.
package org.apache.weex;

import android.app.Application;

import org.apache.weex.appfram.navigator.IActivityNavBarSetter;
import org.apache.weex.common.WXException;
import org.apache.weex.common.WXModule;
import org.apache.weex.ui.component.WXComponent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> sModules = new LinkedHashMap<>();
    private static final Map<String, Class<? extends WXComponent>> sComponents = new LinkedHashMap<>();
    private static IActivityNavBarSetter sNavBarSetter;

    public static void initialize(Application application, InitConfig config) {
        // Only the application is kept here and the config is ignored; unlike Weex, no script
        // framework starts and no built-in modules or components are registered.
        WXEnvironment.sApplication = application;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleClass == null) {
            return false;
        }
        synchronized (sModules) {
            // A later registration under the same name replaces the earlier class; nothing is
            // passed on to a page engine as in Weex.
            sModules.put(moduleName, moduleClass);
        }
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> clazz) throws WXException {
        if (type == null || clazz == null) {
            return false;
        }
        synchronized (sComponents) {
            sComponents.put(type, clazz);
        }
        return true;
    }

    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        synchronized (sModules) {
            return sModules.get(moduleName);
        }
    }

    public static Map<String, Class<? extends WXModule>> getRegisteredModules() {
        synchronized (sModules) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(sModules));
        }
    }

    public static Map<String, Class<? extends WXComponent>> getRegisteredComponents() {
        synchronized (sComponents) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(sComponents));
        }
    }

    public static void setActivityNavBarSetter(IActivityNavBarSetter setter) {
        sNavBarSetter = setter;
    }

    public static IActivityNavBarSetter getActivityNavBarSetter() {
        return sNavBarSetter;
    }
}
