/*
 * Persists two string settings, a domain choice and a network environment, each in its own private
 * SharedPreferences file whose single key has the same name as the file. The getters fall back to
 * base and release when nothing is stored. The setters write with apply, so a read right after a
 * set in the same process already sees the new value even if the disk write lags. Most methods
 * reach preferences through the application singleton.
 */
package config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.braredex.norbeza.ZZApplication;

/** 环境切换工具类 */
public class EnvironmentConfig {
    public static final String ENV_DEV = "dev";
    public static final String ENV_PRE = "pre";
    public static final String ENV_RELEASE = "release";

    //域名
    public static final String ENV_BASE = "base";
    public static final String ENV_CHINA = "china";

    public static String getDomainConfig() {
      SharedPreferences preferences = ZZApplication.getInstance().getSharedPreferences("saveDomainConfig", Context.MODE_PRIVATE);
            return preferences.getString("saveDomainConfig",ENV_BASE);
    }

    /**
     * Reads the same file and key that setNetSwitchConfig writes, but through the given
     * application instead of the singleton; returns release when unset.
     */
    public static String getNetSwitchConfig(Application app){
        SharedPreferences preferences = app.getSharedPreferences("saveNetSwitchConfig", Context.MODE_PRIVATE);
        return preferences.getString("saveNetSwitchConfig",ENV_RELEASE);
    }

    public static void setDomainConfig(String domainConfig){
        SharedPreferences preferences=ZZApplication.getInstance().getSharedPreferences("saveDomainConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("saveDomainConfig",domainConfig);
        editor.apply();
    }



    public static void setNetSwitchConfig(String netSwitchConfig){
        SharedPreferences preferences = ZZApplication.getInstance().getSharedPreferences("saveNetSwitchConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("saveNetSwitchConfig",netSwitchConfig);
        editor.apply();
    }

    /** 显示debug的log */
    public static void logToast(Application app, String config) {
        // Only writes the config to the error log under tag showLogToast; nothing is displayed on
        // screen.
        Log.e("showLogToast","showLogToast "+config);
    }

    public static void logToastDefault(String config) {
        logToast(ZZApplication.getInstance(), config);
    }
}
