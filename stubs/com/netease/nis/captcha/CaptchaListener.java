// Stand-in for NetEase Yidun's com.netease.nis.captcha.CaptchaListener: what a captcha run reports.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);

    void onCaptchaShow();
}
