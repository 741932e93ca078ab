/*
 * Holds process-wide app configuration as static fields: integer and string type codes, key names
 * for stored or passed values, HTTP header names, script paths, page URLs and service base URLs.
 * Many fields are final constants, but the base URLs, flags, language, location and identity
 * fields are mutable and shared by every caller in the process. saveNetConfig, setEnvironment and
 * setEnvironmentWithDomain form one chain that rewrites the base URLs for a dev, pre or release
 * environment and then calls syncServiceUrls so the per-service aliases match. Static initializers
 * run in source order, so a field built from another field must stay below it.
 */
package com.braredex.norbeza;

import com.braredex.norbeza.model.bean.MyAddress;

import config.EnvironmentConfig;

public class AppConfig2 {
    /**
     * Integer codes; the plain, A, B and C series reuse the same numbers (typeOne, typeOneA,
     * typeOneB and typeOneC are all 1), so a value alone does not tell which series it came from.
     */
    public static final int typeZero = 0;
    /**
     * Not final, unlike typeOne, so this is a shared value that any code can reassign;
     * defaultNine, defaultOneB and defaultThree follow the same pattern.
     */
    public static int defaultOne = 1;
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    public static final int typeFour = 4;
    public static final int typeFive = 5;
    public static final int typeSix = 6;
    public static final int typeSeven = 7;
    public static final int typeEight = 8;
    public static int defaultNine = 9;
    public static final int typeNine = 9;
    public static final int typeTen = 10;
    public static final int typeEleven = 11;
    public static final int typeOneB = 1;
    public static final int typeTwoB = 2;
    public static final int typeThreeB = 3;
    public static final int typeFourB = 4;
    public static final int typeOneC = 1;
    public static final int typeTwoC = 2;
    public static final int typeThreeC = 3;

    /**
     * String forms of the codes 0 to 3; appTypeOneB, appTypeOneC, appTypeTwoB, appTypeTwoC and
     * appTypeThreeB repeat these same strings.
     */
    public static final String appTypeZero = "0";
    public static final String appTypeOne = "1";
    public static final String appTypeTwo = "2";
    public static final String appTypeThree = "3";

    public static final String appIdNumeric = "YOUR_WECOM_AGENT_ID_2";
    public static final String appIdAlpha = "YOUR_WECOM_AGENT_ID_1";

    //常量
    public static final int defaultBackgroundColor = 0x25010500;
    /**
     * The same version text appears as a separate literal inside appApiBaseUrl, apiVersionPathA
     * and the URLs built in setEnvironmentWithDomain, so changing it here does not change those
     * values.
     */
    public static final String apiVersionNumber = "7.95";
    public static final String houseDataKey = "houseData";
    public static final String isHouseDataKey = "ishouseData";
    /**
     * Separate from isDistApp further down; setting one does not change the other.
     */
    public static boolean isDistAppFlag = false;
    public static final String topicIdKey = "topic_id";
    public static final String topicTitleKey = "topic_title";
    public static final String appIdKey = "appid";
    public static final String countriesJsonKey = "COUNTRYS_JSON";
    public static final String guangGaoKey = "GUANG_GAO";
    public static final String statisticsListKey = "STATISTICS_LIST";
    public static final String statisticsNumKey = "STATISTICS_NUM";
    public static final String versionNumKey = "VERSION_NUM";
    public static final String groupsKey = "GROUPS";
    public static final String convIdKey = "conv_id";
    public static final String pageNameKey = "page_name";
    public static final String unReadMomentMessageNumKey = "unReadMomentMessageNum";
    public static final String indexAdJsonKey = "indexAdJson";
    public static final String indexAdJsonTimeKey = "indexAdJsonTime";
    public static final String isHaveIndexAdKey = "isHaveIndexAd";
    public static final String weexInstanceIdKey = "weex_instanceId";
    public static final String weexCallbackIdKey = "weex_callbackId";
    public static final String refuceLiveKey = "refuceLive";
    public static final String refuceLiveCalendarKey = "refuceLiveCalendar";
    public static final String refuceCameraKey = "refuceCamera";
    public static final String refuceSVCameraKey = "refuceSVCamera";
    public static final String refuceSVCameraAudioKey = "refuceSVCameraAudio";
    public static final String refucePhoneKey = "refucePhone";
    public static final String refuceExternalKey = "refuceExternal";
    public static final String refuceLocationKey = "refuceLocation";
    public static final String refucePostExternalKey = "refucePostExternal";
    public static final String maxDurationKey = "max_duration";
    public static final String minDurationKey = "min_duration";
    public static final String shareTitleKey = "share_title";
    public static final String shareContentKey = "share_content";
    public static final String updateApkPathKey = "update_apk_path";
    /**
     * Absolute path on shared storage that ends in a slash, so a file name can be appended
     * directly.
     */
    public static final String downloadDirPath = "/storage/emulated/0/com.braredex.norbeza/file/download/";
    public static final String mainCacheKey = "main_cache_key";
    /**
     * Header names and values for HTTP requests; contentTypeHeader paired with formUrlEncodedType
     * marks a form-encoded body.
     */
    public static final String authorizationHeader = "Authorization";
    public static final String deviceIdHeader = "X-Norbeza-Device-ID";
    public static final String signHeader = "X-SIGN";
    public static final String custIdHeader = "X-Norbeza-Cust-ID";
    public static final String requestTimeHeader = "X-REQUEST-TIME";
    public static final String actionNameHeader = "X-ACTION-NAME";
    public static String defaultLanguageZh = "zh";
    public static final String contentTypeHeader = "Content-Type";
    public static final String formUrlEncodedType = "application/x-www-form-urlencoded";
    /**
     * Starting coordinates of 0.0; latitude and longitude copy them at class load, and
     * defaultLocationString holds the same pair as the text 0,0.
     */
    public static double defaultLatitude = 0.0;
    public static double defaultLongitude = 0.0;
    public static final String altApkDownloadUrl = "https://app-download.rental.example/static/app/apk/alt-release.apk";
    public static final String mainApkDownloadUrl = "https://app-download.rental.example/static/app/apk/app-release.apk";

    public static final String versionKey="version";//项目版本号
    public static final String versionCodeKey = "version_code";
    public static final String softKey="mAndroidChannel";//安装包渠道
    public static String emptyString = "";
    public static final String appTypeTwoB = "2";
    public static final String appTypeOneB = "1";
    public static final String isFirstKey = "isfirst";
    public static final String srcKey = "src";
    public static final String fromKey = "from";
    public static final String fromTypeKey = "from_type";
    public static final String currentPositionKey = "currentposition";
    public static final String latitudeKey = "LATITUDE";
    public static final String longitudeKey = "LONGITUDE";
    public static final String fromEvaluateMaxNumKey = "from_evaluate_max_num";
    public static final String userInfoKey = "user_info";
    public static final String loginInfoKey = "login_info";
    public static final String cidKey = "cid";
    public static final String identityStrKey = "identityStr";
    public static final String tagIndexKey = "tagIndex";
    public static final String hotUpdateMd5Key = "hot_update_md5";
    /**
     * Relative paths of script bundles; they are not final, and the WEEX constants and
     * mapHouseJsUrl below copy them once at class load, so reassigning a path later leaves those
     * constants unchanged. homeJsPathGeneral and personalCenterJsPathGeneral start with the same
     * values as homeJsPath and personalCenterJsPath.
     */
    public static String wishListJsPath = "dist/js/wishList.js";
    public static String apartmentPersonalCenterJsPath = "dist/js/apartmentPersonalCenter.js";
    public static String tcPersonalCenterJsPath = "dist/js/tcPersonalCenter.js";
    public static String personalCenterJsPath = "dist/js/personalCenter.js";
    public static String personalCenterJsPathGeneral = "dist/js/personalCenter.js";
    public static String tcShopDetailJsPath = "dist/js/tcShopDetail.js";
    public static String tcHomeJsPath = "dist/js/tcHome.js";
    public static String tcMainPageJsPath = "dist/js/tcMainPage.js";
    public static String mapSearchHouseJsPath = "dist/js/mapSearchHouse.js";
    public static String uvHomeJsPath = "dist/js/uvHome.js";
    public static String apLiveHomeJsPath = "dist/js/apLiveHome.js";
    public static String homeJsPath = "dist/js/home.js";
    public static String homeJsPathGeneral = "dist/js/home.js";
    public static String findPersonJsPath = "dist/js/findPerson.js";
    public static String orderJsPath = "dist/js/order.js";
    public static String liveRecommendJsPath = "dist/js/liveRecommend.js";
    public static final int typeOneA = 1;
    public static final int typeTwoA = 2;
    public static final int typeThreeA = 3;
    public static final String fromIndexKey = "from_index";
    public static final int typeFourA = 4;
    public static final int typeFiveA = 5;
    public static final int typeSixA = 6;
    public static final int typeSevenA = 7;
    public static final int typeEightA = 8;
    public static final String topicUploadKey = "topic_upload";
    public static final String appTypeOneC = "1";
    public static final String objectKey = "object";
    public static final String dynamicKey = "DYNAMIC";
    public static final String toLoginTypeKey = "toLoginType";
    /**
     * The key string is spelled postion, so code that reads or writes this value must use this
     * constant rather than retyping the word.
     */
    public static final String positionKey = "postion";
    public static final String wxEntryInstanceIdKey = "WXEntryActivityInstanceId";
    public static final String wxEntryCallbackIdKey = "WXEntryActivityCallbackId";
    public static final String wakeupAppLoginKey = "wakeup_app_login";
    public static final String isShareHouseKey = "isShareHouse";
    public static final String originalIdentityStrKey = "original_identityStr";
    public static String identityLanguageKey = "identityLanguage";
    public static boolean isLanguageSwitched = false;
    public static boolean isIdentitySwitched = false;
    /**
     * Each URL gets a t query parameter from System.currentTimeMillis() evaluated once when the
     * class initializes, so every read in one process sees the same value, and the aliases copied
     * from these constants further down share that timestamp.
     */
    public static final String userAgreementUrlA = "https://static.rentalcdn.example/static/webapp/09/html/app/user_agreement.html?t="+System.currentTimeMillis();
    public static final String userAgreementUrlB = "https://static.rentalcdn.example/static/webapp/09/html/app/user_agreement.html?t="+System.currentTimeMillis();
    public static final String privacyPolicyUrlA = "https://static.rentalcdn.example/static/webapp/09/html/app/privacy.html?t="+System.currentTimeMillis();
    public static final String privacyPolicyUrlB = "https://static.rentalcdn.example/static/webapp/09/html/app/privacy.html?t="+System.currentTimeMillis();
    public static final String privacyCenterUrl = "https://privacy-center.rental.example/privacy-center.html?t="+System.currentTimeMillis();
    public static final String tableUrl = "https://static.rentalcdn.example/static/webapp/09/html/app/table_v3.html?t="+System.currentTimeMillis();
    public static final String housePathVersion = "4.2/";
    /**
     * Release-environment defaults used until setEnvironmentWithDomain runs; that method reassigns
     * these five fields together with ucmsBaseUrl and pickupBaseUrl.
     */
    public static String appApiBaseUrl = "https://api.rental.example/app7.95/";
    public static String house42BaseUrl = "https://api.rental.example/house4.2/";
    public static String apiBaseUrl = "https://api.rental.example/";
    public static String mobileBaseUrl = "https://m.rental.example/";
    public static String cnSiteBaseUrl = "https://housing-cn.example/";
    /**
     * These must be declared above ucmsBaseUrl and pickupBaseUrl: static fields initialize in
     * source order, and these are not final, so moving them below would make the concatenation
     * read null and produce ucmsnull.
     */
    public static String ucmsVersionPath = "1.0/";
    public static String pickupVersionPath = "1.9/";
    /**
     * No slash is placed before the version, so with ucmsVersionPath set to 1.0/ the path ends in
     * ucms1.0/, and pickupBaseUrl likewise ends in pickup1.9/.
     */
    public static String ucmsBaseUrl = "https://api.rental.example/ucms" + ucmsVersionPath;
    public static String pickupBaseUrl = "https://api.rental.example/pickup" + pickupVersionPath;
    /**
     * Starts true to match the release URLs above; setEnvironmentWithDomain sets it to false only
     * for dev and pre.
     */
    public static boolean isReleaseFlag = true;
    public static final String sourceAppKey = "sourceApp";
    public static String apiHostName = "api.housing.example";
    public static final String mobileSiteUrl = "https://m.rental.example/";
    public static final String mobileTestSiteUrl = "https://mt.rental.example/";
    public static final String websiteUrl = "https://www.rental.example";
    public static final String trackLogUrl = "https://track.rental.example/track/log";
    public static final String testTrackLogUrl = "https://testtrack.rental.example/track/log";
    public static String emptyStringA = "";
    public static final String staticObsBaseUrl = "http://static.rentalcdn.example/static/app/h5/obs/";
    public static int defaultOneB = 1;
    public static final String defaultPhotoUrl = "http://pic.rentalcdn.example/geren/default_photo.png";
    public static boolean isSplashFlag = true;
    public static int defaultThree = 3;
    public static final String apiVersionPathA = "7.95/";
    public static String defaultLocationString = "0,0";
    public static boolean isPrivacyFlag = false;
    public static String privacyAgreementKey = "privacy_agreement";
    public static String privacyUpdateV11Key = "privacy_updateV11";
    public static final String currentEnvKey = "current_env";
    public static String httpsScheme = "https://";
    public static final String paypalName = "Paypal";
    public static final String yenSign = "¥";
    public static final String facebookName = "facebook";
    public static final String thirdPartyBindingName = "bangDingSanFang";

    public static final String languageKey = "language";
    public static final String wechatChannelName = "wechat";
    public static final String wechatPackageName = "qckj.wechat";
    public static final String creditCardPackageName = "Pacy.creditcard";
    public static final String typeCodeTen = "10";
    public static final String appTypeTwoC = "2";
    public static final String appTypeThreeB = "3";
    public static final String typeCodeFour = "4";
    public static final String typeCodeFive = "5";
    public static final String typeCodeSix = "6";
    public static final String typeCodeSeven = "7";
    public static final String typeCodeEight = "8";
    public static final String isNeedToGuideKey = "isNeedToGuide";
    public static final String authPickupLoginActivityName = "AuthPickupLoginActivity";
    public static final String zeroZeroCode = "00";
    public static final String helpPhoneKey = "HELP_PHONE";
    public static final String isShowOnlineServiceKey = "is_show_online_service";
    public static final String isShowShareWebviewKey = "is_show_share_webview";
    public static final String onlyPhotoKey = "only_photo";
    public static final String maxNumKey = "max_num";
    public static final String multipleChoiceKey = "multiple_choice";
    public static final String showVideoKey = "show_video";
    public static final String isContainVideoKey = "is_contain_video";
    public static boolean notificationEnabled = true;
    public static String closeNotificationKey = "close_notification";
    public static boolean isCodeSaved = false;
    public static boolean isPushMessagePending = false;
    public static String saveXcodeKey = "save_xcode";
    public static String pushMessageKey = "push_message";

    /*微信小程序渠道*/
    public static final String landingPagePathWechatC = "pages/landingPage/landingPage?jumpTo=YOUR_WECHAT_APP_ID_3&path=";

    public static final String landingPageHtmlPathWechatA = "pages/landingPage/landingPage.html?jumpTo=YOUR_WECHAT_APP_ID_1&path=";
    public static final String wechatAppIdA = "YOUR_WECOM_CORP_ID";
    public static final String wwAuthAppIdA = "YOUR_WECOM_AUTH_SCHEME_1";
    public static final String landingPageHtmlPathWechatB = "pages/landingPage/landingPage.html?jumpTo=YOUR_WECHAT_APP_ID_2&path=";
    public static final String wechatAppIdB = "YOUR_WECOM_CORP_ID";
    public static final String wwAuthAppIdB = "YOUR_WECOM_AUTH_SCHEME_2";

    public static boolean isDebugMode = false;

    /**
     * Takes the domain from EnvironmentConfig.getDomainConfig() and delegates, so the result is
     * the same as calling setEnvironmentWithDomain with that domain.
     */
    public static void  setEnvironment(String environment){
        setEnvironmentWithDomain(environment,EnvironmentConfig.getDomainConfig());
    }

    // Rebuilds the base URLs for the given environment; domain "china" selects the .cn hosts
    public static void setEnvironmentWithDomain(String environment,String domain){
        // Any domain other than china, including null, keeps the default base domain; equals is
        // called on the literal, so a null argument cannot throw.
        String baseDomain = "rental.example";
        if ("china".equals(domain)){
            baseDomain = "rental-cn.example";
        }
        // Only the exact strings dev and pre select test hosts; anything else, including null, an
        // empty string or a different case such as Dev, falls through to the release branch. For
        // example, dev with domain china puts appApiBaseUrl on host testapi.rental-cn.example with
        // path app7.95/.
        if ("dev".equals(environment)){
            isReleaseFlag = false;
            httpsScheme = "https://";
            appApiBaseUrl = "https://testapi."+baseDomain+"/app7.95/";
            house42BaseUrl = "https://testapi."+baseDomain+"/house4.2/";
            apiBaseUrl = "https://testapi."+baseDomain+"/";
            mobileBaseUrl = "https://mt."+baseDomain+"/";
            ucmsBaseUrl = "https://testapi."+baseDomain+"/ucms"+ucmsVersionPath;
            cnSiteBaseUrl = "https://housing-cn.example/";
            pickupBaseUrl = "https://testapi."+baseDomain+"/pickup" + pickupVersionPath;
        } else if ("pre".equals(environment)) {
            isReleaseFlag = false;
            httpsScheme = "https://";
            appApiBaseUrl = "https://apiuat."+baseDomain+"/app7.95/";
            house42BaseUrl = "https://apiuat."+baseDomain+"/house4.2/";
            apiBaseUrl = "https://apiuat."+baseDomain+"/";
            mobileBaseUrl = "https://m."+baseDomain+"/";
            ucmsBaseUrl = "https://uat-api."+baseDomain+"/ucms"+ucmsVersionPath;
            // cnSiteBaseUrl is the same in all three branches and does not depend on domain.
            cnSiteBaseUrl = "https://housing-cn.example/";
            pickupBaseUrl = "https://apiuat."+baseDomain+"/pickup" + pickupVersionPath;
        } else {
            // When domain is not china, this branch assigns the same values as the field
            // initializers, so switching back from dev or pre restores the startup URLs.
            isReleaseFlag = true;
            httpsScheme = "https://";
            appApiBaseUrl = "https://api."+baseDomain+"/app7.95/";
            house42BaseUrl = "https://api."+baseDomain+"/house4.2/";
            apiBaseUrl = "https://api."+baseDomain+"/";
            mobileBaseUrl = "https://m."+baseDomain+"/";
            ucmsBaseUrl = "https://api."+baseDomain+"/ucms"+ucmsVersionPath;
            cnSiteBaseUrl = "https://housing-cn.example/";
            pickupBaseUrl = "https://api."+baseDomain+"/pickup" + pickupVersionPath;
        }
        // Runs last so the alias fields copy the values just assigned; without it, baseUrl,
        // appBaseUrl and the other aliases would keep pointing at the previous environment.
        syncServiceUrls();
    }

    public static int environmentCodeFlag = 0;
    /**
     * One shared instance created at class load; every caller reads and modifies the same object.
     */
    public static MyAddress myAddress = new MyAddress();

    // ---- settings read by the app under these names ----
    /** Language and place of the session; LocaleUtils and the location code set them. */
    public static boolean isChinese = true;
    public static String languageTag = "zh-cn";
    public static boolean followSystem = true;
    public static String savedLanguageKey = "saved_language_tag";
    public static String locale = "zh_CN";
    public static String appLocale = "";
    public static boolean showAllLanguages = false;
    /**
     * Copies taken when the class initializes; later changes to defaultLatitude, defaultLongitude
     * or defaultLocationString do not reach these fields.
     */
    public static double latitude = defaultLatitude;
    public static double longitude = defaultLongitude;
    public static String latLng = defaultLocationString;
    /** Mirrors ZZApplication.isOverseas, which the config request sets. */
    public static boolean isOverseas = false;
    /** Which package runs; ZZApplication.onCreate sets isDistApp and isPickupApp from the package name. */
    public static boolean isMainApp = true;
    public static boolean isDistApp = false;
    public static boolean isPickupApp = false;
    public static boolean isChannelTwo = false;
    public static boolean isChannelFortyTwo = false;
    public static int identityType = 1;
    public static int identity = 1;
    public static boolean isDebug = false;
    public static boolean debugMode = false;
    public static boolean umengEnabled = true;
    public static boolean serviceMode = false;
    public static int messageEntryType = 0;
    /** Shares carry the invite code while the current mode is not the no-invite mode. */
    public static int modeWithoutInvite = AppConfig.modeWithoutInvite;
    public static int currentMode = AppConfig.currentMode;
    public static boolean useNorbezaScheme = true;
    public static boolean useFixedAppId = false;
    public static boolean useLongAppName = false;
    public static boolean largeFont = false;
    public static boolean hideOptionalPermissions = false;
    public static boolean pickupSingleEnabled = false;
    public static boolean watermarkEnabled = true;
    public static boolean privacyDialogShown = false;
    /**
     * Stays 0 until assigned, because Java gives an int field with no initializer the default
     * value 0.
     */
    public static int appVersionCode;
    public static String appVersionName = "";
    /** Set from the decoded server config; no key is built in. */
    public static String aliyunQuickLoginKey = "";
    public static final String KEY_FROM_PUSH = "from_push";
    /**
     * Final copy of saveXcodeKey taken at class load; reassigning saveXcodeKey later does not
     * change this value.
     */
    public static final String xcodeKey = saveXcodeKey;
    public static String cookieDomain = "rental.example";
    /**
     * apiUrlPrefix and apiHost copy httpsScheme and apiHostName once at class load;
     * syncServiceUrls does not reassign them.
     */
    public static String apiUrlPrefix = httpsScheme;
    public static String apiHost = apiHostName;
    /** Service base URLs; setEnvironmentWithDomain keeps them in step with the environment. */
    public static String baseUrl = mobileBaseUrl;
    /**
     * appBaseUrl and appKeyBaseUrl both follow appApiBaseUrl, while buserBaseUrl, redBaseUrl,
     * shortLinkBaseUrl and urlNameBaseUrl all follow apiBaseUrl.
     */
    public static String appBaseUrl = appApiBaseUrl;
    public static String appKeyBaseUrl = appApiBaseUrl;
    public static String buserBaseUrl = apiBaseUrl;
    public static String redBaseUrl = apiBaseUrl;
    public static String shortLinkBaseUrl = apiBaseUrl;
    public static String urlNameBaseUrl = apiBaseUrl;
    public static String houseSearchBaseUrl = house42BaseUrl;
    /**
     * Final aliases of the policy and agreement URLs; releasePrivacyUrl and debugPrivacyUrl both
     * resolve to privacyPolicyUrlA and carry the same timestamp.
     */
    public static final String mainPrivacyUrl = privacyPolicyUrlA;
    public static final String altPrivacyUrl = privacyPolicyUrlB;
    public static final String mainUserProtocolUrl = userAgreementUrlA;
    public static final String altUserProtocolUrl = userAgreementUrlB;
    public static final String overseasAgreementUrl = privacyCenterUrl;
    public static final String releasePrivacyUrl = privacyPolicyUrlA;
    public static final String debugPrivacyUrl = privacyPolicyUrlA;
    /**
     * Reads the clock separately from the URLs above, so its timestamp can differ from theirs by a
     * few milliseconds.
     */
    public static final String thirdPartySdkUrl = "https://static.rentalcdn.example/static/webapp/09/html/app/third_party_sdk.html?t="+System.currentTimeMillis();
    public static final String WEEX_HOME_URL = homeJsPath;
    public static final String WEEX_LIVE_URL = liveRecommendJsPath;
    public static final String WEEX_MAP_URL = mapSearchHouseJsPath;
    public static final String mapHouseJsUrl = mapSearchHouseJsPath;
    public static final String WEEX_SHOP_DETAIL_URL = tcShopDetailJsPath;
    /**
     * Literal paths with no mutable counterpart, unlike the WEEX constants above, which copy path
     * fields.
     */
    public static final String WEEX_VIDEO_URL = "dist/js/uvVideoDetail.js";
    public static final String LIVE_APPLY_PASS_JS_URL = "dist/js/liveApplyPass.js";

    /** Stores the chosen environment and points the base URLs at it. */
    public static void saveNetConfig(String netConfig) {
        // The value is stored first and then applied; setEnvironment then reads the domain from
        // EnvironmentConfig on its own.
        EnvironmentConfig.setNetSwitchConfig(netConfig);
        setEnvironment(netConfig);
    }

    /**
     * Copies the environment-specific base URLs into the alias fields. Because each alias holds
     * its own reference, it changes only when this runs, and its only caller is
     * setEnvironmentWithDomain.
     */
    private static void syncServiceUrls() {
        baseUrl = mobileBaseUrl;
        appBaseUrl = appApiBaseUrl;
        appKeyBaseUrl = appApiBaseUrl;
        buserBaseUrl = apiBaseUrl;
        redBaseUrl = apiBaseUrl;
        shortLinkBaseUrl = apiBaseUrl;
        urlNameBaseUrl = apiBaseUrl;
        houseSearchBaseUrl = house42BaseUrl;
    }
}
