/*
 * Reaches a device security SDK purely through reflection, so this class has no compile-time
 * dependency on the SDK's own classes and tolerates either of two class sets, or neither, at
 * runtime. initialize runs a one-time lookup that caches the SDK class, listener type, singleton
 * and the lx and lp methods in shared static fields; currentSession, pushParams and releaseDevice
 * read only those fields. Only initialize triggers the lookup, so calling the others first yields
 * an empty token or no action. Every failure is caught and, when a crash reporter is registered,
 * forwarded to it instead of thrown.
 */
package app.security;

import android.content.Context;
import android.util.Log;

import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.SgomInfoManager.IReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Reflective bridge to the device security SDK: initialization, session token and lx/lp calls.
 */
public class DeviceSecurity {
    private static final String TAG = "securityDevcie";
    private static final String SECURITY_SDK_KEY = "YOUR_SECURITY_SDK_KEY";
    private static final String DEVICE_SECURITY_CLASS = "face.security.device.api.FaceSecDevice";
    private static final String INIT_LISTENER_CLASS = "face.security.device.api.FaceSecInitListener";
    private static final String LEGACY_DEVICE_SECURITY_CLASS = "net.security.device.api.SecurityDevice";
    private static final String LEGACY_INIT_LISTENER_CLASS = "net.security.device.api.SecurityInitListener";
    public static int primaryCode = 1981886512;
    public static int secondaryCode = -1773006078;
    /**
     * Set after the first lookup attempt whether it succeeded or not, so a failed lookup is never
     * retried.
     */
    public static boolean isLoadClass = false;
    /**
     * These fields are filled by loadClass; each stays null when its own lookup fails, and once
     * one lookup inside the try fails the ones after it are skipped.
     */
    public static Class<?> securityClass = null;
    public static Class<?> initListenerClass = null;
    public static Object deviceInstance = null;
    public static Method lxMethod = null;
    public static Method lpMethod = null;

    public static String obtainToken(Context context, SecurityListener listener, SgomInfoManager.IReport report) {
        return "";
    }

    /**
     * Initializes the SDK singleton with the key; it needs a non-null context, SDK class, listener
     * type and instance, and returns silently otherwise, while lx and lp are not required here.
     */
    public static void initialize(Context context, boolean useIpv6) {
        IReport report = SgomInfoManager.sReportCrash;
        if (!isLoadClass) {
            loadClass();
            isLoadClass = true;
        }
        if (null != securityClass && null != initListenerClass && null != context && null != deviceInstance) {
            try {
                Method method = securityClass.getMethod(
                        "initWithOptions",
                        Context.class,
                        String.class,
                        Map.class,
                        initListenerClass
                );
                // Options stay null unless IPv6 is requested, in which case the map holds the
                // single entry IPv6 -> 1.
                Map<String, String> options = null;
                if (useIpv6) {
                    options = new HashMap<>();
                    options.put("IPv6", "1");
                }
                method.invoke(deviceInstance, context, SECURITY_SDK_KEY, options, (Object) null);
            } catch (Throwable e) {
                // Older SDKs have no initWithOptions; fall back to plain init.
                try {
                    // Any failure of initWithOptions, not only a missing method, leads here, and
                    // this path drops the IPv6 option.
                    securityClass.getMethod(
                                    "init",
                                    Context.class,
                                    String.class,
                                    initListenerClass
                            )
                            .invoke(deviceInstance, context, SECURITY_SDK_KEY, (Object) null);
                } catch (Throwable error) {
                    // Only a failure of both init paths is reported; the first error is discarded.
                    if (report != null) {
                        report.onReport(TAG, "initError", Log.getStackTraceString(error));
                    }
                }
            }
        }
    }


    /**
     * Reads the public code and session fields of the object getSession returns; the result is the
     * session text, "" when that field is null, and also "" when no SDK is loaded or any step
     * throws.
     */
    public static String currentSession() {
        final IReport report = SgomInfoManager.sReportCrash;
        String token = "";
        if (null != securityClass && deviceInstance != null) {
            Object sessionObject = null;
            try {
                Method sessionMethod = securityClass.getMethod("getSession");
                sessionObject = sessionMethod.invoke(deviceInstance);
                if (sessionObject != null) {
                    Class<?> sessionClass = sessionObject.getClass();
                    Field field = sessionClass.getField("code");
                    // The cast unboxes the field value, so a null or non-Integer code throws, is
                    // reported as getSessionError and leaves the token empty.
                    int codeId = (int) field.get(sessionObject);

                    field = sessionClass.getField("session");
                    Object sessionValue = field.get(sessionObject);
                    // A null session field becomes the empty string rather than the text null.
                    String session = sessionValue == null ? "" : String.valueOf(sessionValue);
                    if (10000 == codeId || !session.isEmpty()) {
                        token = session;
                    }
                    if (report != null) {
                        // Both code and session text are reported on every successful read, even
                        // when the session is empty.
                        report.onReport(TAG, "code", String.valueOf(codeId), "deviceToken", session);
                    }
                } else {
                    if (report != null) {
                        report.onReport(TAG, "getSessionError", "Security session is null.");
                    }
                }
            } catch (Throwable e) {
                if (report != null) {
                    report.onReport(TAG, "getSessionError", Log.getStackTraceString(e));
                }
            }
        }
        return token;
    }

    /**
     * Alias of currentSession with identical behaviour.
     */
    static public String sessionToken() {
        return currentSession();
    }

    /**
     * Passes a key and value to the SDK's lp method on the cached instance; does nothing until the
     * lookup has found both the instance and lp.
     */
    public static void pushParams(int key, String value) {
        IReport report = SgomInfoManager.sReportCrash;
        if (null != deviceInstance) {
            if (null != lpMethod) {
                try {
                    // The int key is boxed to Integer here and unboxed by invoke to match the int
                    // parameter.
                    lpMethod.invoke(deviceInstance, key, value);
                } catch (Throwable e) {
                    if (report != null) {
                        report.onReport(TAG, "lpError", Log.getStackTraceString(e));
                    }
                }
            }
        }
    }

    /**
     * Invokes the SDK's no-argument lx method on the cached instance; the cached fields are not
     * cleared, so a later call invokes lx again.
     */
    public static void releaseDevice() {
        IReport report = SgomInfoManager.sReportCrash;
        if (null != deviceInstance) {
            if (null != lxMethod) {
                try {
                    lxMethod.invoke(deviceInstance);
                } catch (Throwable e) {
                    if (report != null) {
                        report.onReport(TAG, "lxError", Log.getStackTraceString(e));
                    }
                }
            }
        }
    }

    /**
     * Resolves one SDK class pair, trying the face pair first and the net pair only when either
     * face class is missing, then caches the singleton and the lx and lp methods.
     */
    private static void loadClass() {
        IReport report = SgomInfoManager.sReportCrash;
        Class<?> securityDeviceClass = null;
        Class<?> listenerType;
        // Prefer the face SDK classes, fall back to the net SDK classes.
        try {
            securityDeviceClass = Class.forName(DEVICE_SECURITY_CLASS);
            listenerType = Class.forName(INIT_LISTENER_CLASS);
        } catch (ClassNotFoundException ignored) {
            try {
                securityDeviceClass = Class.forName(LEGACY_DEVICE_SECURITY_CLASS);
                listenerType = Class.forName(LEGACY_INIT_LISTENER_CLASS);
            } catch (ClassNotFoundException error) {
                if (report != null) {
                    report.onReport(TAG, "initError", Log.getStackTraceString(error));
                }
                // A null listener type makes initialize skip the SDK call entirely.
                listenerType = null;
            }
        }
        // securityClass can be set while initListenerClass is null, for example when the face
        // device class loads but both listener lookups fail; initialize then skips, yet pushParams
        // and releaseDevice may still run.
        securityClass = securityDeviceClass;
        initListenerClass = listenerType;
        if (null != securityClass) {
            try {
                Method getMethod = securityClass.getMethod("getInstance");
                // getInstance is invoked as a static method, hence the null receiver.
                deviceInstance = getMethod.invoke(null);
                // If lx is not found, deviceInstance stays set while lx and lp remain null; if
                // only lp is missing, lx is kept.
                lxMethod = securityClass.getMethod("lx");
                lpMethod = securityClass.getMethod("lp", int.class, String.class);
            } catch (Throwable e) {
                if (report != null) {
                    report.onReport(TAG, "initError", Log.getStackTraceString(e));
                }
            }
        }
    }
}
