/*
 * Parses app-scheme and web links and opens the matching screen: a web view, a Weex or Flutter
 * page, a MainActivity tab, a live room or a chat. Most public entry points funnel into
 * routeWithLoginCheck, which may stop for login, and then into routeUri. routeUri URL-decodes the
 * link, stores any xcode parameter, and tries a fixed sequence of substring and host checks in
 * which the first match wins. Small helpers pull single query values out by regex or through
 * android.net.Uri. House links fetch data from the server before their Weex page opens.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.BottomSheetWeexActivity;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.activitys.TransparentActivity;
import com.braredex.norbeza.activitys.VRWebviewActivity;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.model.HouseTypeResult;
import com.braredex.norbeza.retrofit.ResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.weexbase.WXPageActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;
import app.event.MapEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.apache.weex.utils.WXFileUtils;

/**
 * DeepLink Router
 * 
 * 负责 URL/URI 的解析与跳转
 */
public class DeepLinkRouter {

    /**
     * 获取 host
     */
    public static String getHost(String url) {
        // Returns "" for null or empty input and when parsing throws. Uri.getHost can itself
        // return null, for a link with no authority part, and that null is returned as is.
        String host = "";
        try {
            if (!CommonUtils.isNullOrEmpty(url)) {
                host = Uri.parse(url).getHost();
            }
        } catch (Exception e) {
        }
        return host;
    }

    /**
     * 获取 query 参数
     */
    public static Map<String, Object> getQueryParams(String url) {
        Map<String, Object> params = new HashMap<>();
        if (CommonUtils.isNullOrEmpty(url)) {
            return params;
        }
        try {
            Uri uri = Uri.parse(url);
            Set<String> names = uri.getQueryParameterNames();
            if (names != null && names.size() > 0) {
                Object[] copy = names.toArray();
                for (int i = 0; i < copy.length; i++) {
                    String key = "" + copy[i];
                    String val = uri.getQueryParameter(key);
                    params.put(key, val);
                }
            }
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * 获取已保存的用户信息
     */
    public static String getSavedUserInfo() {
        // Reads "saveUserinfo" from the application's private "TXGetMsgUtils" preferences and
        // returns "" when nothing has been stored.
        SharedPreferences sp = ZZApplication.getInstance()
                .getSharedPreferences("TXGetMsgUtils", Context.MODE_PRIVATE);
        return sp.getString("saveUserinfo", "");
    }

    /**
     * 提取 flutterLiveParam 参数值
     */
	public static String extractFlutterParam(String url, String paramName) {
		try {
			String paramKey = "flutterLiveParam=";
			int valueStartIndex = url.indexOf(paramKey);
			if (valueStartIndex == -1) {
				return ""; // 参数未找到
			}
			valueStartIndex += paramKey.length(); // 跳过参数名和等号
			return url.substring(valueStartIndex);
		} catch (Exception e) {
			e.printStackTrace();
			return ""; // 发生异常返回空字符串
		}

	}

    /**
     * 从URL中提取conv_id参数
     * @param url 输入的URL字符串
     * @return conv_id参数值，如果未找到则返回null
     */
    public static String extractConvId(String url) {
        Pattern pattern = Pattern.compile("conv_id=([^&\\s]+)");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);  // 返回捕获组中的内容
        }
        return null;
    }

    /**
     * 从URL中提取isMask参数，为 "1" 时用透明页面打开
     * @param url 输入的URL字符串
     * @return isMask参数值，如果未找到则返回null
     */
    public static String extractIsMask(String url) {
        // Uses the same capture rule as extractConvId. routeUri compares the result with "1" to
        // choose TransparentActivity.
        Pattern pattern = Pattern.compile("isMask=([^&\\s]+)");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);  // 返回捕获组中的内容
        }
        return null;

    }

    /**
     * 从URL中提取web_schema参数
     * @param url 输入的URL字符串
     * @return web_schema参数值，如果未找到则返回null
     */
    public static String extractWebSchema(String url) {
        try {
            Pattern pattern = Pattern.compile("web_schema=([\\S]+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                return matcher.group(1);  // 返回捕获组中的内容
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * 从URL中提取source参数
     * @param url 输入的URL字符串
     * @return source参数值，如果未找到则返回null
     */
    public static String extractSource(String url) {
        // Captures up to "&" or whitespace. routeUri hands the result, which may be null, to
        // openChatWithSource together with the conv_id.
        Pattern pattern = Pattern.compile("source=([^&\\s]+)");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;

    }

    /**
     * 忽略的 URI，不做处理
     */
    public static void ignoreUri(Context context, String url) {
    }

    /**
     * 跳转到 Flutter 页面
     */
    private static void routeFlutterPage(Context context, String url) {
        // Null or empty links are ignored; otherwise the whole link goes to FlutterBridge
        // unchanged.
        if (!TextUtils.isEmpty(url)) {
            FlutterBridge.getInstance().openFlutterPage(context, url);
        }
    }

    /**
     * 打开房源详情
     */
    public static void openHouseDetail(Context c, String host, Map params) {
        // The values come from the caller's params, which routeUri fills with Strings, hence the
        // casts. Only house_id and unit_id are sent to getHouseStatic, each only when non-empty.
        // params itself is later handed to the Weex page, possibly modified.
        String house_id = (String) params.get("house_id");

        Map<String, String> map = new HashMap<>(10);

        if (!TextUtils.isEmpty(house_id)) {
            map.put("house_id", house_id);
        }

        String unitId = (String) params.get("unit_id");
        if (unitId != null && !unitId.isEmpty()) {
            map.put("unit_id", unitId);
        }

        // A new error handler and ServiceRegistry are built on every call. The request runs on the
        // io scheduler and its result arrives on the main thread, where the page is started.
        RxErrorHandler mErrorHandler = RxErrorHandler.builder()
                .with(c)
                .responseErrorListener(new ResponseErrorListener())
                .build();

        ServiceRegistry serviceRegistry = new ServiceRegistry();
        serviceRegistry.houseSearchApi.getHouseStatic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<HouseTypeResult>(mErrorHandler) {
                    @Override
                    public void onNext(HouseTypeResult data) {
                        // Nothing opens unless error_code is 0. The target defaults to
                        // propertyDetail, and the hosts listingHouseDetail and propertyRoomDetail
                        // always use it with the link's own params.
                        if (data.error_code == 0) {
                            String page = "propertyDetail";

                            if (!"listingHouseDetail".equals(host) &&
                                    !"propertyRoomDetail".equals(host)) {
                                // publish_type stays 1 unless the response data is a String that
                                // AesCipher decrypts to JSON carrying publish_type. In that case
                                // the JSON's house_id also replaces the link's house_id in params.
                                // A decrypt or parse failure is only logged, and the defaults are
                                // kept.
                                int publish_type = 1;
                                if (data.data instanceof String) {
                                    try {
                                        String dataStr = (String) data.data;
                                        AesCipher aesCipher = new AesCipher();
                                        String decryptData = aesCipher.decrypt(dataStr);
                                        Gson gson = new Gson();
                                        Type type = new TypeToken<Map<String, Integer>>() {
                                        }.getType();
                                        Map<String, Object> tTempData = gson.fromJson(decryptData, type);
                                        publish_type = (int) tTempData.get("publish_type");
                                        params.put("house_id", tTempData.get("house_id"));
                                    } catch (Exception ex) {
                                        LogUtils.e("handleHouseTemp parse error " + ex);
                                    }
                                }
                                // For example, host apartmentLayoutDetail with a decrypted
                                // publish_type of 2 opens propertyDetail, while with publish_type
                                // 1, or with no String data, it opens the apartmentLayoutDetail
                                // page. yearMustStayList always opens mustStayList with tab set to
                                // "year", and layoutDetail and listingUnitDetail keep
                                // propertyDetail.
                                if ("yearMustStayList".equals(host)) {
                                    page = "mustStayList";
                                    params.put("tab", "year");
                                } else if ("apartmentLayoutDetail".equals(host) && publish_type == 1) {
                                    page = host;
                                }
                            }
                            WXPageActivity.startWeexPage(c, page, params);
                        }
                    }

                    // The body is empty, so a failed request neither opens a page nor shows
                    // anything from here.
                    @Override
                    public void onError(Throwable t) {

                    }
                });

    }

    /**
     * 检查是否是 Flutter URI
     */
    private static boolean isFlutterUri(String url) {
        // Only links starting with exactly this prefix count, and a null link never does.
        return url != null && url.startsWith("velnenia://flutter.app");
    }

    /**
     * 解析 URL 中的 query 参数并解码
     */
    public static Map<String, Object> parseUrlParams(String url) {
        try {
            String[] parts = url.split("\\?")[1].split("&");
            Map<String, Object> params = new HashMap<>();
            for (String param : parts) {
                String[] keyValue = param.split("=", 2);
                if (keyValue.length == 2) {
                    params.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
                }
            }
            return params;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * 路由直播
     */
    public static void routeLive(Context context, String openUrl) {
        Uri uri = Uri.parse(openUrl);
        String host = uri.getHost();
        String path = uri.getPath();
        String liveId = uri.getQueryParameter("live_id");
        String channelId = uri.getQueryParameter("channel_id");

        // A missing or empty channel_id, channel "1", or AppConfig2.useNorbezaScheme being false
        // all end in the Flutter fallback. Only another channel with the flag set leads to the
        // package check below.
        if (CommonUtils.isNullOrEmpty(channelId)) {
            routeLiveFallback(context, openUrl);
            return;
        }

        if ("1".equals(channelId)) {
            routeLiveFallback(context, openUrl);
        } else if (com.braredex.norbeza.AppConfig2.useNorbezaScheme) {
            // 检查 App 是否安装
            boolean isInstalled = AppInstallChecker.isPackageInstalled(context, "com.braredex.norbeza") ||
                    AppInstallChecker.isPackageInstalled(context, "com.privotro.norbeza");

            // When either package is installed, String.replace renames every occurrence of the
            // shown substring in the link, not only the scheme, and the result starts as an
            // implicit intent with no action. Otherwise the Weex routerDefaultPage opens.
            if (isInstalled) {
                String liveUrl = openUrl.replace("norbeza", "norbezaScheme");
                Intent intent = new Intent();
                intent.setData(Uri.parse(liveUrl));
                context.startActivity(intent);
            } else {
                WXPageActivity.startWeexPage(context, "routerDefaultPage", new HashMap<>());
            }
        } else {
            routeLiveFallback(context, openUrl);
        }
    }

    /**
     * 保存 Xcode
     */
    public static void saveXcode(String uri) {
        try {
            // Only a non-empty xcode is written, under AppConfig2.xcodeKey, so a link without one
            // leaves the stored value untouched; parse errors are printed and ignored.
            String xcode = Uri.parse(uri).getQueryParameter("xcode");
            if (!CommonUtils.isNullOrEmpty(xcode)) {
                SPUtils.getInstance().put(com.braredex.norbeza.AppConfig2.xcodeKey, xcode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开底部弹窗 Weex 页面
     */
    public static void openBottomSheet(Context context, String uri) {
        try {
            // 去掉 mode=bottomSheet 参数
            String cleanUrl = uri.replaceAll("[&?]mode=bottomSheet", "");
            Uri parsedUri = Uri.parse(cleanUrl);

            String page = parsedUri.getHost();
            if (CommonUtils.isNullOrEmpty(page)) {
                return;
            }

            // 收集所有参数
            HashMap<String, Object> msgData = new HashMap<>();
            Set<String> paramNames = parsedUri.getQueryParameterNames();
            if (paramNames != null) {
                for (String name : paramNames) {
                    msgData.put(name, parsedUri.getQueryParameter(name));
                }
            }
            // json is added as a Boolean true beside the String query values, and the whole map
            // travels as the "message" extra.
            msgData.put("json", true);

            // 检查 weex 资源是否存在
            String checkPage = "dist/js/" + page + ".js";
            // Only packaged assets are checked here. When the script is absent or empty, the
            // cleaned link goes through routeUri, which checks with loadFileOrAsset instead.
            String data = WXFileUtils.loadAsset(checkPage, context);

            if (CommonUtils.isNullOrEmpty(data)) {
                // Weex 资源不存在，回退到普通方式
                routeWithLoginCheck(context, cleanUrl);
                return;
            }

            // 使用 BottomSheetWeexActivity 打开
            Uri openUri = Uri.parse("http:/" + checkPage);
            // The page is addressed by a URI built from the asset path, the same form routeUri
            // uses for TransparentActivity.
            Intent intent = new Intent(context, BottomSheetWeexActivity.class);
            intent.setData(openUri);
            intent.putExtra("message", msgData);
            // overridePendingTransition has to follow this startActivity on an Activity to
            // suppress its transition; with any other Context the default animation stays.
            context.startActivity(intent);

            // 取消 Activity 切换动画
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            // Any failure routes the original link, mode parameter included, through the normal
            // path.
            LogUtils.e("toBottomSheetActivity error: " + e.getMessage());
            // 出错时回退到普通方式
            routeWithLoginCheck(context, uri);
        }
    }

    /**
     * 路由直播 - 回退方案
     */
    public static void routeLiveFallback(Context context, String openUrl) {
        // live_id may be null when the link lacks it; it is passed to openLive with a fixed 0.
        Uri uri = Uri.parse(openUrl);
        String liveId = uri.getQueryParameter("live_id");
        String channelId = uri.getQueryParameter("channel_id");

        String routePage;
        // The page is chosen by substring in this order, so a link containing both
        // audienceLiveRoom and liveReply opens "play"; with none of the three words the page is
        // "".
        if (openUrl.contains("audienceLiveRoom")) {
            routePage = "play";
        } else if (openUrl.contains("anchorLiveRoom")) {
            routePage = "live";
        } else if (openUrl.contains("liveReply")) {
            routePage = "playback";
        } else {
            routePage = "";
        }

        FlutterBridge.getInstance().openLive(liveId, 0, routePage);
    }

    /** A page about to load a url: keeps its xcode (see saveXcode). */
    public static void handleUrl(String url) {
        saveXcode(url);
    }

    /**
     * Without a Context nothing opens; only the xcode is stored.
     */
    public static void navigate(String url) {
        saveXcode(url);
    }

    /** App-scheme links from web pages, ads and Flutter go through the routing below. */
    public static void navigate(Context context, String url) {
        routeWithLoginCheck(context, url);
    }

    public static void openLink(Context context, String url) {
        routeWithLoginCheck(context, url);
    }

    public static void openUrl(Context context, String url) {
        routeWithLoginCheck(context, url);
    }

    public static void handleSchemeUrl(Context context, String url) {
        routeWithLoginCheck(context, url);
    }

    /** Opens the app schema of an item, or its web schema when it has none. */
    public static void openSchema(Context context, String schema, String webSchema) {
        // The chosen string goes through the same login check and routing, so a web schema
        // starting with "http" ends in VRWebviewActivity.
        routeWithLoginCheck(context, CommonUtils.isNullOrEmpty(schema) ? webSchema : schema);
    }

    /**
     * 带登录检查的路由
     */
    public static void routeWithLoginCheck(Context context, String uri) {
        // "shouldLogin=1" is found by plain substring anywhere in the link. For a logged-out user
        // only requestLogin runs, and nothing in this method resumes the link afterwards. Passing
        // "" as xcodeUrl means routeUri's xcodeUrl fallbacks never fire on this path.
        if (uri.contains("shouldLogin=1") && !ZZApplication.getInstance().isLoggedIn()) {
            ZZApplication.getInstance().requestLogin(context);
            return;
        }
        routeUri(context, uri, "");
    }

    /**
     * 【核心方法】routeUri - 路由 URI 到对应页面
     */
    public static void routeUri(Context context, String open_url, String xcodeUrl) {
        try {
            // paramsMap comes from the raw link before decoding and is used only for the
            // transparent page. Everything below works on weexUri, the whole link decoded once, so
            // encoded query values are already unescaped when Uri reads them again.
            Map<String, Object> paramsMap = parseUrlParams(open_url);
            String weexUri = URLDecoder.decode(open_url, "UTF-8");
            LogUtils.v("weexUri:" + weexUri);
            saveXcode(weexUri);

            // Any decoded link starting with "http", https included, opens in VRWebviewActivity
            // without a title. The checks that follow match substrings of the whole decoded link,
            // so their order decides the target when several keywords appear.
            if (weexUri.startsWith("http")) {
                Intent intent = new Intent(context, VRWebviewActivity.class);
                intent.putExtra("url", weexUri);
                context.startActivity(intent);
                return;
            }

            // 直播路由
            if (weexUri.contains("audienceLiveRoom") || weexUri.contains("anchorLiveRoom") ||
                    weexUri.contains("liveReply")) {
                // These keywords match anywhere in the link, query values included, before any
                // host is examined.
                routeLive(context, weexUri);
                return;
            }

            // home 或 tuitionRoot
            if (getHost(weexUri).equals("home") || getHost(weexUri).equals("tuitionRoot")) {
                // For home and tuitionRoot the query becomes page parameters, and tuitionRoot adds
                // tabType "abroad_pay". With AppConfig2.useNorbezaScheme set, MainActivity opens
                // at position 0, and non-empty params are posted as a sticky MapEvent so that a
                // subscriber registering later still receives them. Otherwise MainActivity opens
                // and the Weex home page starts on top with a copy of the params.
                Map<String, Object> params = getQueryParams(weexUri);
                if (getHost(weexUri).equals("tuitionRoot")) {
                    params.put("tabType", "abroad_pay");
                }
                if (com.braredex.norbeza.AppConfig2.useNorbezaScheme) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("postion", 0);
                    context.startActivity(intent);
                    if (!params.isEmpty()) {
                        MapEvent event = new MapEvent();
                        event.data = params;
                        EventBus.getDefault().postSticky(event);
                    }
                    return;
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("postion", 0);
                    context.startActivity(intent);
                    Map<String, Object> wxParams = new HashMap<>();
                    if (!params.isEmpty()) {
                        wxParams.clear();
                        wxParams.putAll(params);
                    }
                    WXPageActivity.startWeexPage(context, "home", wxParams);
                    return;
                }
            }

            // 这些链接不做处理
            if (weexUri.contains("ecpv4v") || weexUri.contains("q76nvl")) {
                // Links containing either substring are dropped with no navigation.
                return;
            }

            // 个人中心
            if (weexUri.contains("personalCenter")) {
                // personalCenter, apartmentDynamic and conversationList each bring MainActivity
                // forward with a fixed "postion" extra: 4, 3 and 2 respectively, while home uses
                // 0.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("postion", 4);
                context.startActivity(intent);
                return;
            }

            // 聊天
            if (weexUri.contains("gotoChat")) {
                LogUtils.v("原始：" + weexUri);
                // 使用正则表达式提取 conv_id 的值
                String convId = extractConvId(weexUri);
                String source = extractSource(weexUri);
                LogUtils.v("convId：" + convId);
                // A chat opens only when conv_id is present and the user is logged in; a
                // logged-out user goes to login. Either way routing stops here, so a gotoChat link
                // without conv_id does nothing.
                if (!CommonUtils.isNullOrEmpty(convId)) {
                    if (ZZApplication.getInstance().isLoggedIn()) {
                        FlutterBridge.getInstance().openChatWithSource(convId, source);
                    } else {
                        ZZApplication.getInstance().requestLogin(context);
                    }
                }
                return;
            }

            // 公寓动态
            if (weexUri.contains("apartmentDynamic")) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("postion", 3);
                context.startActivity(intent);
                return;
            }

            // 会话列表
            if (weexUri.contains("conversationList")) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("postion", 2);
                context.startActivity(intent);
                return;
            }

            // Meiqia
            if (weexUri.contains("toMeiqia")) {
                // The context is cast to Activity for startConsultation with an empty info map. A
                // non-Activity context throws ClassCastException here, which is printed and
                // ignored.
                try {
                    if (ZZApplication.getInstance().isLoggedIn()) {
                        HashMap<String, String> meiqiaInfo = new HashMap<>(10);
                        ZZApplication.getInstance().startConsultation(meiqiaInfo, (android.app.Activity) context);
                    } else {
                        ZZApplication.getInstance().requestLogin(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // 学费订单详情
            if (getHost(weexUri).equals("tuitionOrderDetail")) {
                // The query params plus page "tuitionOrderDetail" go to a fixed Flutter route
                // instead of a Weex page.
                Map<String, Object> params = getQueryParams(weexUri);
                params.put("page", "tuitionOrderDetail");
                FlutterBridge.getInstance().openFlutterRoute("velneniaFinance", params);
                return;
            }

            // 默认处理
            Map<String, Object> params = new HashMap<>();
            // The generic path rebuilds params from the decoded link the same way getQueryParams
            // does. A link whose host is null or empty then stops with nothing opened.
            Uri u = Uri.parse(weexUri);
            String host = u.getHost();
            Set<String> names = u.getQueryParameterNames();
            if (names != null && names.size() > 0) {
                Object[] copy = names.toArray();
                for (int i = 0; i < copy.length; i++) {
                    String key = "" + copy[i];
                    String val = u.getQueryParameter(key);
                    params.put(key, val);
                }
            }

            if (CommonUtils.isNullOrEmpty(host)) {
                return;
            }

            // Flutter 页面
            if (isFlutterUri(weexUri)) {
                // Flutter links are recognised only at this point, so one whose text contains an
                // earlier keyword is routed by that keyword instead.
                routeFlutterPage(context, weexUri);
                return;
            }

            // nativeWebView
            if ("nativeWebView".equals(host)) {
                try {
                    // The url parameter is joined with "", and an empty value sends the user to
                    // MainActivity position 0. Otherwise it is URL-decoded once more, on top of
                    // the whole-link decode, and opened in VRWebviewActivity. A decoding error
                    // also falls back to MainActivity.
                    String url = params.get("url") + "";
                    if (CommonUtils.isNullOrEmpty(url)) {
                        LogUtils.w("nativeWebView: url parameter is empty");
                        // 跳转到主页
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("postion", 0);
                        context.startActivity(intent);
                        return;
                    }

                    try {
                        String decodedUrl = URLDecoder.decode(url, "UTF-8");
                        Intent intent = new Intent(context, VRWebviewActivity.class);
                        intent.putExtra("url", decodedUrl);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.e("URL decode error: " + e.getMessage());
                        // URL 解码失败，也跳转到主页
                        LogUtils.w("nativeWebView: url parameter is empty");
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("postion", 0);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // uvVideoDetail
            if (com.braredex.norbeza.AppConfig2.useNorbezaScheme && "uvVideoDetail".equals(host)) {
                // 检查 App 是否安装
                boolean isInstalled = AppInstallChecker.isPackageInstalled(context, "com.braredex.norbeza") ||
                        AppInstallChecker.isPackageInstalled(context, "com.privotro.norbeza");

                // For uvVideoDetail with the flag set, the link leaves the app with the same
                // scheme rewrite as routeLive when either package is installed. Otherwise a
                // non-empty xcodeUrl opens in the web view, and failing that routerDefaultPage
                // opens. With the flag unset, this host falls through to the checks below.
                if (isInstalled) {
                    // 已安装，按照传入的scheme跳转
                    String videoUrl = weexUri.replace("norbeza", "norbezaScheme");
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(videoUrl));
                    context.startActivity(intent);
                } else {
                    // xcodeUrl不为空
                    if (!CommonUtils.isNullOrEmpty(xcodeUrl)) {
                        Intent intent = new Intent(context, VRWebviewActivity.class);
                        intent.putExtra("url", xcodeUrl);
                        context.startActivity(intent);
                        return;
                    }
                    WXPageActivity.startWeexPage(context, "routerDefaultPage", new HashMap<>());
                }
                return;
            }

            // 房源详情
            if ("listingHouseDetail".equals(host) || "apartmentLayoutDetail".equals(host) ||
                    "layoutDetail".equals(host) || "listingUnitDetail".equals(host) ||
                    "propertyRoomDetail".equals(host) || "yearMustStayList".equals(host)) {
                // These six hosts need server data first, so the page opens asynchronously once
                // getHouseStatic answers.
                openHouseDetail(context, host, params);
                return;
            }

            // 检查 Weex 资源
            String path = "dist/js/" + host + ".js";
            // A host counts as a Weex page when "dist/js/<host>.js" loads as a non-empty file or
            // asset; for example, host "schoolList" checks "dist/js/schoolList.js".
            String data = WXFileUtils.loadFileOrAsset(path, context);

            if (!CommonUtils.isNullOrEmpty(data)) {
                // 根据url：透明webview
                String isMask = extractIsMask(weexUri);
                // With isMask=1 the page opens full screen in TransparentActivity. Its "message"
                // extra is the raw-link map from parseUrlParams rather than the Uri-parsed params.
                if ("1".equals(isMask)) {
                    String url = "http:/" + "dist/js/" + host + ".js";
                    Intent intent = new Intent(context, TransparentActivity.class);
                    intent.setData(Uri.parse(url));
                    if (paramsMap != null) {
                        intent.putExtra("message", (Serializable) paramsMap);
                    }
                    intent.putExtra("isFullScreen", true);
                    intent.putExtra("isFull", true);
                    context.startActivity(intent);
                    return;
                }
                WXPageActivity.startWeexPage(context, host, params);
                return;
            } else {
                // xcodeUrl不为空
                if (!CommonUtils.isNullOrEmpty(xcodeUrl)) {
                    // With no Weex script the fallbacks run in order: a non-empty xcodeUrl, then a
                    // web_schema value, which runs to the next whitespace, then routerDefaultPage.
                    Intent intent = new Intent(context, VRWebviewActivity.class);
                    intent.putExtra("url", xcodeUrl);
                    context.startActivity(intent);
                    return;
                }
                // 检查 Web Scheme
                String webSchemaUrl = extractWebSchema(weexUri);
                if (webSchemaUrl != null && !TextUtils.isEmpty(webSchemaUrl)) {
                    Intent intent = new Intent(context, VRWebviewActivity.class);
                    intent.putExtra("url", webSchemaUrl);
                    context.startActivity(intent);
                    return;
                }
                WXPageActivity.startWeexPage(context, "routerDefaultPage", new HashMap<>());
                return;
            }
        } catch (Exception e) {
            // Any other exception during routing is printed, and the link is dropped.
            e.printStackTrace();
        }
    }
}
