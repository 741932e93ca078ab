/*
 * Holds build flavour switches, legal-page addresses and limits as static fields that other code
 * reads and, for the non-final ones, may change at runtime. Nothing here has behaviour of its own.
 */
package com.braredex.norbeza;

import java.util.HashMap;
import java.util.Map;

/**
 * 构建风味和运行时开关：包的种类、协议地址、语言、上传上限、推送配置。
 */
public class AppConfig {

    /** 保存 xcode（渠道邀请码）用的键 */
    public static final String V2 = "v2";

    // 构建风味
    public static boolean isMainFlavor = true;
    public static boolean isDis = false;
    public static boolean isVelneniaBuild = false;
    public static boolean useAppIdTwo = false;
    public static boolean isShowTypeFour = false;
    public static boolean isDefaultRegion = true;

    // 隐私政策和用户协议
    public static boolean useFlavorPrivacy = true;
    /**
     * These five are final values copied from AppConfig2 and fixed once this class loads.
     */
    public static final String mainPrivacyUrl = AppConfig2.privacyPolicyUrlA;
    public static final String altPrivacyUrl = AppConfig2.privacyPolicyUrlB;
    public static final String defaultPrivacyUrl = AppConfig2.privacyCenterUrl;
    public static final String mainAgreementUrl = AppConfig2.userAgreementUrlA;
    public static final String altAgreementUrl = AppConfig2.userAgreementUrlB;
    /** 隐私政策有更新、需要重新同意 */
    public static boolean privacyUpdatePending = false;

    /** 一键登录 SDK 的密钥，由构建配置填入；为空时一键登录不可用 */
    public static String authSdkSecret = "";

    // 分享邀请模式
    public static final int modeWithInvite = 0;
    public static final int modeWithoutInvite = 1;
    /**
     * currentMode holds one of the two mode constants above and starts in invite mode.
     */
    public static int currentMode = modeWithInvite;

    // 发布内容的上限
    public static int maxMediaCount = 9;
    /**
     * Both limits are mutable statics, so a change made at runtime applies to every later reader.
     */
    public static int maxVideoUploadCount = 1;

    /** 埋点统计开关 */
    public static boolean statsEnabled = true;

    /**
     * 厂商推送的 app id / key，由构建配置填入（键见 app.config.EnvConfig），代码里不保存。
     */
    public static final Map<String, String> pushConfig = new HashMap<>();
}
