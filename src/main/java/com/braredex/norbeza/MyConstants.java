/*
 * Mixes fixed endpoints and bundle paths with mutable static state (language, identity, location)
 * that any code can overwrite. Readers see whatever was assigned last; there is no synchronisation
 * or persistence here.
 */
package com.braredex.norbeza;

import com.braredex.norbeza.model.bean.MyAddress;
import com.braredex.norbeza.utils.OssImageHelper;

/**
 * 全局常量和运行时状态：接口地址、weex 页面路径、当前语言和身份。
 */
public class MyConstants {

    /** 旧版 PHP 接口的根地址，后面接 "/wechatapp/..." */
    public static final String BASE_URL = "https://api.rental-app.example/v6.5/index.php";

    /** 机票航空公司列表 */
    public static final String kAirTicketAirCompanyListUrl = "http://api.app.example/airticket3.4/AirTicket/airCompanyList";

    // weex 页面（assets 里的 bundle）
    public static final String homeJsUrl = AppConfig2.homeJsPath;
    /**
     * Several of these names share one bundle path, so the home, generic and refresh pages load
     * the same script, and the three live names share another; changing AppConfig2 moves each
     * group together.
     */
    public static final String weexPageJsUrl = AppConfig2.homeJsPath;
    public static final String refreshWeexJsUrl = AppConfig2.homeJsPath;
    public static final String mainPageLiveJsUrl = AppConfig2.apLiveHomeJsPath;
    public static final String weexLiveJsUrl = AppConfig2.liveRecommendJsPath;
    public static final String refreshLiveJsUrl = AppConfig2.liveRecommendJsPath;
    public static final String refreshLiveListJsUrl = AppConfig2.liveRecommendJsPath;
    public static final String ME_ORDER_JS_URL = AppConfig2.orderJsPath;
    /**
     * The login bundle path is the only one written out here instead of taken from AppConfig2.
     */
    public static final String REGISTEORLOGIN_JS_URL = "dist/js/oauthLogin.js";

    // OSS 上传（UpImageBaseActivity）：endpoint、bucket 和图片 CDN 域名
    public static String defaultHostId = "YOUR_OSS_ENDPOINT";
    public static String bucketName = "YOUR_OSS_BUCKET_NAME";
    /**
     * CDNHostId takes OssImageHelper.HOST when this class loads but stays assignable, like the two
     * fields above.
     */
    public static String CDNHostId = OssImageHelper.HOST;

    /** 界面是否中文 */
    public static boolean isZh = true;
    /** 是否跟随系统语言 */
    public static boolean isSystem = true;
    public static String currentLanguage = "zh";
    public static String mLanguage = "zh";

    /** 当前身份 */
    public static int IDENTITY_FLAG = 1;

    /** 当前定位地址 */
    public static MyAddress myAddress = new MyAddress();
}
