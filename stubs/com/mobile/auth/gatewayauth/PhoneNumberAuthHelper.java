// Stand-in for Aliyun one-key phone login's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper. The
// carrier's number-authentication gateway can't be reached from here, so nobody is ever signed in:
// the environment check answers false, and token requests fail through the token listener with the
// JSON of a TokenRet whose code is CODE_ENV_UNAVAILABLE. The page settings the app makes are kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    /** The failure code of every token request here: no carrier network to authenticate over. */
    public static final String CODE_ENV_UNAVAILABLE = "600008";

    private static PhoneNumberAuthHelper instance;

    private final Context context;
    private TokenResultListener authListener;
    private AuthUIConfig authUIConfig;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private AuthUIControlClickListener uiClickListener;
    private String authSDKInfo;
    private boolean expandCheckedScope;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context,
            TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(context);
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void setAuthSDKInfo(String secret) {
        this.authSDKInfo = secret;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        this.expandCheckedScope = expand;
    }

    /** One-key login needs the carrier's gateway, which is not reachable here. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /** The SIM's carrier as CMCC, CUCC or CTCC, another carrier's name, or null without a SIM. */
    public String getCurrentCarrierName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null || operator.isEmpty()) {
            return null;
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                String name = tm.getSimOperatorName();
                return name == null || name.isEmpty() ? operator : name;
        }
    }

    /**
     * Ignores context and timeout and answers at once, on the caller's thread, with onTokenFailed;
     * the SDK's helper opens the login page and reports it and the token later through the
     * listener, onTokenSuccess included.
     */
    public void getLoginToken(Context context, int timeout) {
        if (authListener != null) {
            authListener.onTokenFailed(failure("one-key login is not available: no carrier gateway"));
        }
    }

    /**
     * The timeout is ignored and the failure comes back at once, on the caller's thread.
     */
    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (listener != null) {
            listener.onTokenFailed(getCurrentCarrierName(), failure("the login page can't be prepared"));
        }
    }

    /** Closes the login page; getLoginToken never opens one here, so there is none to close. */
    public void quitLoginPage() {
    }

    private static String failure(String msg) {
        try {
            return new JSONObject().put("code", CODE_ENV_UNAVAILABLE).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
