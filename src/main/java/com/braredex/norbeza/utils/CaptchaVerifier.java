/*
 * Runs a behavioural captcha and reports each outcome to a Weex JavaScript callback. startCaptcha
 * maps the app-wide language tag to an SDK language. It then builds a configuration whose listener
 * turns the SDK's validate, error and close events into maps with a "success" flag. Finally it
 * destroys any earlier captcha singleton before initialising and showing a new one. Because
 * results go out through invokeAndKeepAlive, one callback can receive several maps during a single
 * run, for example one from onValidate and later one from onClose.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaConfiguration.LangType;
import com.netease.nis.captcha.CaptchaListener;
import com.braredex.norbeza.AppConfig2;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.bridge.JSCallback;

public class CaptchaVerifier {

    /**
     * callback may be null; every listener branch checks it, so in that case outcomes are only
     * logged.
     */
    public static void startCaptcha(Context context, JSCallback callback){

        LogUtils.v("开始行为验证");
        // 初始化验证码插件
        CaptchaConfiguration.LangType langType = LangType.LANG_ZH_CN;
        // Simplified Chinese is the default, so "zh-cn", a null tag and any tag not listed here
        // all keep LANG_ZH_CN, and the empty zh-cn branch leaves it unchanged. Both "zh-hk" and
        // "zh-tw" map to LANG_ZH_TW.
        if("zh-cn".equals(AppConfig2.languageTag)){
        }else if("en-us".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_EN;
        }else if("zh-hk".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_ZH_TW;
        }else if("zh-tw".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_ZH_TW;
        }else if("ja-jp".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_JA;
        }else if("ko-kr".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_KO;
        }else if("vi-vn".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_VI;
        }else if("es-es".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_ES;
        }else if("fr-fr".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_FR;
        }else if("de-de".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_DE;
        }else if("th-th".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_TH;
        }else if("it-it".equals(AppConfig2.languageTag)){
            langType = LangType.LANG_IT;
        }

        CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                // 语言，值为枚举类型
                .languageType(langType)
                // 验证码ID
                .captchaId("CAPTCHA_ID_PLACEHOLDER")
                // 验证码回调接口
                .listener(new CaptchaListener() {
                    @Override
                    public void onValidate(String result, String validate, String msg) {
                        //用户验证结束后回调接口
                        LogUtils.v("check verify code onValidate 验证结果"
                                + " result:" + result
                                + ",validate:"+validate
                                + ",msg:" + msg);

                        // success is true only when validate is neither null nor empty, so a
                        // finished but failed attempt sends false together with the SDK's msg.
                        // captcha_code carries the validate string, and captcha_id carries the
                        // same id passed to the builder, so the receiver gets both values in one
                        // map.
                        Map<String, Object> map = new HashMap<>();
                        map.put("success", !CommonUtils.isNullOrEmpty(validate));
                        map.put("captcha_code", validate);
                        map.put("message", msg);
                        map.put("captcha_id", "CAPTCHA_ID_PLACEHOLDER");
                        if(callback != null){
                            callback.invokeAndKeepAlive(map);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // 验证码配置信息，错误码，错误信息
                        LogUtils.v("check verify code onError 验证错误"
                                + " code:" + code
                                + ",msg:"+msg);

                        // Here captcha_code holds the integer error code rather than a validate
                        // string, so the receiver has to read success before treating that key as
                        // a token.
                        Map<String, Object> map = new HashMap<>();
                        map.put("success", false);
                        map.put("captcha_code", code);
                        map.put("message", msg);
                        map.put("captcha_id", "CAPTCHA_ID_PLACEHOLDER");
                        if(callback != null){
                            callback.invokeAndKeepAlive(map);
                        }
                    }

                    @Override
                    public void onClose(Captcha.CloseType type) {
                        // 验证码关闭回调，关闭类型：用户主动关闭、验证成功自动关闭、其他
                        LogUtils.v("check verify code onClose closeType "
                                + type);

                        // A user close, a second validate within one second, and any close type
                        // not listed here each send a map holding only success false.
                        // VERIFY_SUCCESS_CLOSE and TIP_CLOSE only log and send nothing.
                        if(type == Captcha.CloseType.USER_CLOSE){

                            LogUtils.v("用户主动关闭USER_CLOSE");
                            // 用户操作中断了验证，如点击了关闭按钮、点击了蒙层或点击了返回键等
                            Map<String, Object> map = new HashMap<>();
                            map.put("success", false);
                            if(callback != null){
                                callback.invokeAndKeepAlive(map);
                            }

                        }else if(type == Captcha.CloseType.VERIFY_SUCCESS_CLOSE){

                            // 验证成功自动关闭验证码
                            LogUtils.v("验证码验证成功，流程自动关闭");

                        }else if(type == Captcha.CloseType.TIP_CLOSE){

                            // 当验证码loading或者错误弹窗关闭时触发
                            LogUtils.v("loading或者错误弹窗关闭");

                        }else if(type == Captcha.CloseType.VALIDATE_QUICK_CLOSE){

                            // 两次validate间隔少于一秒
                            LogUtils.v("两次validate间隔少于一秒");
                            Map<String, Object> map = new HashMap<>();
                            map.put("success", false);
                            if(callback != null){
                                callback.invokeAndKeepAlive(map);
                            }

                        }else{

                            Map<String, Object> map = new HashMap<>();
                            map.put("success", false);
                            if(callback != null){
                                callback.invokeAndKeepAlive(map);
                            }

                        }
                    }

                    @Override
                    public void onCaptchaShow() {
                        //验证码显示
                    }
                })
                .build(context);
        //准备验证前先destroy之前的实例
        try{
            // Destroying first stops a previous configuration, with its older callback, from
            // staying attached to the singleton. Any exception here is logged and swallowed, so
            // the new run still starts.
            Captcha.getInstance().destroy();
        }catch (Exception e){
            LogUtils.v(" destroy captcha error " + e);
        }
        // init must come before validate; validate then starts verification with the configuration
        // built in this call.
        Captcha.getInstance().init(config).validate();
    }
}
