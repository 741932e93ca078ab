// Stand-in for NetEase Yidun's com.netease.nis.captcha.Captcha. The captcha service can't be reached
// from here, so nobody is ever verified: validate() reports onError (and then the error tip's
// close) to the configured listener, never onValidate.
package com.netease.nis.captcha;

public class Captcha {
    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE, VALIDATE_QUICK_CLOSE
    }

    static final int ERROR_SERVICE_UNREACHABLE = -1;

    private static Captcha instance;

    private CaptchaConfiguration config;

    private Captcha() {
    }

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    public Captcha init(CaptchaConfiguration config) {
        this.config = config;
        return this;
    }

    public void validate() {
        CaptchaListener listener = config == null ? null : config.listener;
        if (listener == null) {
            return;
        }
        // Both calls run inside validate, on the caller's thread, before it returns; the SDK
        // reports from its captcha dialog after validate returns.
        listener.onError(ERROR_SERVICE_UNREACHABLE, "the captcha service is not reachable");
        listener.onClose(CloseType.TIP_CLOSE);
    }

    /** Drops the configuration (and so the listener) of the last run. */
    public void destroy() {
        config = null;
    }
}
