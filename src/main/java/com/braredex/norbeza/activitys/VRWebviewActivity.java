/*
 * Hosts a web page in a BridgeWebView and links it to the native app. parseIntent reads the launch
 * extras, and initView then configures the WebView, registers the JavaScript bridge handlers and
 * loads either an inline HTML string or a URL. Before a URL loads, user and language query
 * parameters are appended to it and login cookies are written for it. Bridge handlers let the page
 * ask for location, status bar height, sharing, chat, payment and signing results, launches of
 * other apps and navigation to Weex pages, and many of them finish this activity afterwards. A
 * file chooser request from the page is parked in uploadCallback through a permission request, a
 * camera or album dialog and onActivityResult, and those steps answer it with files or null.
 * VRWebViewClient intercepts navigations, and the share button merges launch extras with data the
 * page later sends through getShareInfo.
 */
package com.braredex.norbeza.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.Crobd;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.DepositResultBean;
import com.braredex.norbeza.model.bean.EasyPayCallbackBean;
import com.braredex.norbeza.model.bean.GotoChatBean;
import com.braredex.norbeza.model.bean.GroupActivityBean;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.OpenWebBean;
import com.braredex.norbeza.model.bean.SendEmailBean;
import com.braredex.norbeza.model.bean.ShareToPlatformBean;
import com.braredex.norbeza.model.bean.StoregoodesThemeBean;
import com.braredex.norbeza.model.bean.UiucOpenShareBean;
import com.braredex.norbeza.model.bean.WebJumpWxProgramBean;
import com.braredex.norbeza.umshare.BaseShareBean;
import com.braredex.norbeza.umshare.ShareConfigBean;
import com.braredex.norbeza.umshare.ShareUrlUrils;
import com.braredex.norbeza.umshare.WeexShareItem;
import com.braredex.norbeza.umshare.WeexShareManager;
import com.braredex.norbeza.utils.AppInstallChecker;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.ClientSigner;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DeepLinkRouter;
import com.braredex.norbeza.utils.GpsUtils;
import com.braredex.norbeza.utils.LocationUtils;
import com.braredex.norbeza.utils.PermissionDialogs;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.views.FileChooserChromeClient;
import com.braredex.norbeza.weexbase.WXPageActivity;
import com.braredex.norbeza.weexbase.WeexEventModule;

import app.event.BaseEvent;
import app.event.DefaultFlagsEvent;
import event.PageCloseEvent;
import events.WebReloadEvent;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.weex.bridge.JSCallback;
import org.apache.weex.bridge.SimpleJSCallback;
import org.apache.weex.utils.WXViewUtils;
import org.json.JSONObject;

public class VRWebviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that let onActivityResult tell a camera capture apart from an album pick; both
     * results go back to the pending uploadCallback.
     */
    public static final int CAMERA_REQUEST_CODE = 5000;
    public static final int PICK_FILE_REQUEST_CODE = 5001;

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.closeBtn)
    ImageButton closeBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.previewBtn)
    TextView previewBtn;

    /**
     * Pending file chooser callback from the page. A newer chooser request, a cancelled dialog, a
     * cancelled activity result or a delivered result each answer it and then clear it, so it is
     * never answered twice.
     */
    private ValueCallback<Uri[]> uploadCallback;
    /**
     * File the camera writes into; showUploadImageDialog creates it and onActivityResult reads it
     * back to build the Uri handed to the page.
     */
    private File cameraFile;
    private Uri cameraUri = null;
    /**
     * Decides which dialog permissionSuccess shows after the camera permission. It starts as
     * "image", and the uploadType handler only ever changes it to "video", so once a page asks for
     * video it stays video for the life of this activity.
     */
    private String uploadType = "image";
    /**
     * Page address, or the HTML markup itself when isHtml is true. appendUrlParams rewrites it,
     * and syncCookies and the share button use the rewritten value.
     */
    private String url;
    private String title;
    /**
     * When true, url is loaded with loadDataWithBaseURL as markup, and no parameters or cookies
     * are added.
     */
    private boolean isHtml = false;
    /**
     * Weex callback built in parseIntent only when both instanceId and callBackId arrive;
     * depositCallback and onDestroy report through it.
     */
    private SimpleJSCallback jsCallback;
    /**
     * Share data decoded from the "json" extra; the share button uses it as the base message that
     * shareConfig may override.
     */
    private OpenWebBean openWebBean;
    /**
     * Share data the page sends later through getShareInfo; in onClick its non-empty fields take
     * priority over openWebBean and guangGao.
     */
    private ShareConfigBean shareConfig;
    /**
     * Makes initView show the share button; parseIntent sets it for a share_msg or for any
     * guangGao extra, and getShareInfo sets it later at run time.
     */
    private boolean shareEnabled;
    public GuangGao guangGao;
    private String callBackId;
    private String instanceId;

    // 标记是否为全屏模式
    private boolean fullScreen = false;
    /**
     * Launch URL as received, kept before appendUrlParams adds its query parameters.
     */
    private String originalUrl = "";

    // Weex event module for H5 bridge functionality
    private WeexEventModule eventModule = new WeexEventModule();

    /**
     * 相机目录
     */
    public static String getCameraDir() {
        // Resolves to the image directory plus "/camera/", creating missing folders on each call;
        // the trailing slash lets callers append a file name directly.
        String dir = getImageDir() + "/camera/";
        File file = new File(dir);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        return dir;
    }

    /**
     * Wraps a temp file from createImageFile as a file-scheme Uri.
     */
    private Uri getCameraUri() {
        return Uri.fromFile(createImageFile());
    }

    /**
     * Forwards a chat request to the Weex event module after stamping it with source "H5". If the
     * page's JSON cannot be parsed, the catch leaves data untouched, so the original string is
     * passed on as received.
     */
    private void goToChat(String data, CallBackFunction callback) {
        LogUtils.v("web bridge goToChat " + data);
        try {
            GotoChatBean goToChatData = new Gson().fromJson(data, GotoChatBean.class);
            // The bean is re-serialized so that the source field travels with whatever other
            // fields the page sent.
            goToChatData.source = "H5";
            data = new Gson().toJson(goToChatData);
        } catch (Exception e) {
            LogUtils.e("parse error: " + e.getMessage());
        }
        // Both the one-shot and keep-alive callbacks relay the module's result to the page as a
        // string, so the page gets the same reply either way.
        eventModule.goToChat(data, new JSCallback() {
            @Override
            public void invoke(Object result) {
                callback.onCallBack(result.toString());
            }

            @Override
            public void invokeAndKeepAlive(Object result) {
                callback.onCallBack(result.toString());
            }
        });
    }

    @Override
    public void initData() {
        // parseIntent fills title, url, isHtml and shareEnabled, which initView reads, so this
        // must run before initView.
        parseIntent(getIntent());
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_vr_webview;
    }

    private void appendUrlParams() {
        HashMap params = new HashMap<>();
        params.put("source_path", url);
        if (ThirdPartySdkManager.isAllAgreed())
            AnalyticsUtils.onEventWithData(mApp, "UH_02074", params);
        String cust_id = "";
        // The user parameter is added only for a logged-in session whose customer id is non-empty;
        // otherwise the query starts at language.
        if (ZZApplication.getInstance().isLoggedIn() && !CommonUtils.isNullOrEmpty(ZZApplication.getInstance().userInfo.cust_id)) {
            cust_id = ZZApplication.getInstance().userInfo.cust_id;
        }
        String language = AppConfig2.languageTag;
        String query;
        if (!CommonUtils.isNullOrEmpty(cust_id))
            query = "u_user=" + cust_id + "&language=" + language + "&u_device=andriod&u_from=roomlyapp";
        else
            query = "language=" + language + "&u_device=andriod&u_from=roomlyapp";
        // Picks "&" when the URL already has a query and "?" otherwise, so the existing parameters
        // survive.
        if (this.url.contains("?"))
            this.url = this.url + "&" + query;
        else
            this.url = this.url + "?" + query;
        LogUtils.v("url=" + url);
        // The final URL is also handed to DeepLinkRouter; initView still loads it into this
        // WebView afterwards.
        DeepLinkRouter.navigate(this.url);
    }

    @Override
    public void initView() {
        // 初始化 EventModule context
        eventModule.bindContext(this);

        // Shows the share button when parseIntent found share data; getShareInfo can enable it
        // again later for pages that report share data themselves.
        if (shareEnabled) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
            rightBtn.setOnClickListener(this);
        }
        backBtn.setOnClickListener(this);
        // The close button starts hidden; onPageFinished shows it once the WebView has history to
        // step back through.
        closeBtn.setVisibility(View.GONE);
        closeBtn.setOnClickListener(this);
        if (!CommonUtils.isNullOrEmpty(title)) {
            mtitle.setText(title);
        }
        initWebView();
        // Inline HTML skips parameters and cookies because it has no address to attach them to.
        if (isHtml) {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            // Order matters: the parameters are appended first, cookies are then written against
            // the final url, and loading comes last so the first request already carries the
            // cookies.
            appendUrlParams();
            syncCookies();
            webView.loadUrl(url);
        }
    }

    /**
     * 配置 WebView 并注册所有 JSBridge Handler
     */
    private void initWebView() {
        // 只有同意了隐私协议才允许加载webview
        if (!ThirdPartySdkManager.isAllAgreed()) {
            // Without full consent none of the settings, clients or bridge handlers below are
            // installed; initView still loads the page afterwards.
            return;
        }
        // js操作新开页面方法
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// js操作新开页面
        // 支持Js
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置支持缩放
        webView.getSettings().setSupportZoom(true);
        // A fixed text zoom of 100 keeps the system font size setting from scaling the page's
        // text.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setBuiltInZoomControls(false);
        // 其他设置
        webView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 跟网页提供访问文件的权限
        webView.getSettings().setAllowFileAccess(true);
        // 加载的页面是否缩放显示
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);// 设置支持DomStorage
        webView.setVerticalScrollBarEnabled(false);
        // 设置web优先级高
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 取出原来的UA添加自己的字段
        String ua = webView.getSettings().getUserAgentString();
        // The suffix is joined to the stock user agent with no separator, so pages can detect this
        // app by substring.
        ua = ua + "Roomly-android";
        webView.getSettings().setUserAgentString(ua);
        // 开启混合模式，否则https引入http下的图片不显示
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Window-level hardware acceleration is set together with the WebView's hardware layer
        // below.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // webview加速开启
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // VRWebViewClient handles URL interception and the close button, and re-registers
        // toGroupDetail after each page load.
        webView.setWebViewClient(new VRWebViewClient(webView));

        // 状态栏高度
        webView.registerHandler("getStatusHeight", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("获取状态栏高度：" + data);
                int height = WXViewUtils.getStatusBarHeight(VRWebviewActivity.this);
                // Replies with JSON such as {"height": 24}, built from the pixel height of the
                // status bar.
                function.onCallBack(String.format("{\"height\": %s}", height));
            }
        });

        // 易生支付回调
        webView.registerHandler("easyPayCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("易生支付回调：" + data);
                try {
                    // A parsed result opens the payment detail Weex page with payrent_order_id;
                    // both success and a JSON syntax error end by finishing this activity.
                    EasyPayCallbackBean easyPayData = new Gson().fromJson(data, EasyPayCallbackBean.class);
                    Map<String, Object> payMapData = new HashMap<>(10);
                    payMapData.put("payrent_order_id", easyPayData.payrent_order_id);
                    WXPageActivity.startWeexPage(VRWebviewActivity.this, "payRentDetail", payMapData);
                    finish();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });

        // 微信小程序跳转
        webView.registerHandler("jumpWeChatMiniProgramWithData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("jumpWeChatMiniProgramWithData：" + data);
                // Empty data is ignored. The app must be installed and must report an API level at
                // or above the fixed value below, or a toast is shown and nothing is launched.
                if (!CommonUtils.isNullOrEmpty(data)) {
                    Gson gson = new Gson();
                    WebJumpWxProgramBean wxProgramDto = gson.fromJson(data, WebJumpWxProgramBean.class);
                    IWXAPI api = ZZApplication.getInstance().wxApi;
                    if (!api.isWXAppInstalled()) {
                        Toast.makeText(VRWebviewActivity.this, getString(R.string.install_wechat), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (api.getWXAppSupportAPI() < 620823808) {
                        Toast.makeText(VRWebviewActivity.this, VRWebviewActivity.this.getResources().getString(R.string.update_wechat), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = wxProgramDto.userName; // 填小程序原始id
                    // The page sends the mini program path URL-encoded, so it is decoded before
                    // going into the request.
                    req.path = URLDecoder.decode(wxProgramDto.path);//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // Type 0 is used only when env_version is exactly "trial"; an empty or any
                    // other value gives 2, for example "release" gives 2.
                    req.miniprogramType = CommonUtils.isNullOrEmpty(wxProgramDto.env_version) ? 2 : (
                            !"trial".equals(wxProgramDto.env_version) ? 2 : 0);// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
            }
        });

        // e签宝回调
        webView.registerHandler("depositCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("e签宝回调：" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    // Forwards payment_order_id, tsignCode and tsignDes to the Weex page that
                    // opened this activity. The activity finishes whether or not data or
                    // jsCallback is present.
                    DepositResultBean result = new Gson().fromJson(data, DepositResultBean.class);
                    if (result != null) {
                        if (jsCallback != null) {
                            Map<String, String> param = new HashMap<>();
                            param.put("payment_order_id", result.payment_order_id);
                            param.put("tsignCode", String.valueOf(result.tsignCode));
                            param.put("tsignDes", result.tsignDes);
                            jsCallback.invoke(param);
                        } else {
                            LogUtils.v("e签宝回调：jsCallback为空");
                        }
                    }

                }
                finish();
            }
        });

        // 买菜超市活动
        webView.registerHandler("groupActivityCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                LogUtils.v("Roomly买菜超市广告回调：" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    GroupActivityBean groupActivityBean = new Gson().fromJson(data, GroupActivityBean.class);
                    // is_redirect == 1 picks a target by redirect_method: 1 combo list, 2 merchant
                    // page, 3 store goods, 4 a web URL. The goods_type block further down runs
                    // independently, so a single message can open two pages.
                    if (groupActivityBean.is_redirect == 1) {
                        //跳转方式 1=跳转到商户套餐列表 2=跳转到商户主页 3=跳转到超市 4=跳转到指定内容
                        int redirect_method = groupActivityBean.redirect_method;
                        if (redirect_method == 1) {
                            Map<String, Object> payMapData = new HashMap<>(10);
                            payMapData.put("combo_id", groupActivityBean.record_id);
                            payMapData.put("merchant_id", groupActivityBean.merchant_id);
                            WXPageActivity.startWeexPage(VRWebviewActivity.this, "gbMerchantCombo", payMapData);
                        } else if (redirect_method == 2) {
                            Map<String, Object> payMapData = new HashMap<>(10);
                            payMapData.put("merchant_id", groupActivityBean.merchant_id);
                            WXPageActivity.startWeexPage(VRWebviewActivity.this, "gbMerchantDetails", payMapData);
                        } else if (redirect_method == 3) {
                            Map<String, Object> payMapData = new HashMap<>(10);
                            payMapData.put("theme_id", groupActivityBean.record_id);
                            payMapData.put("goods_category_id", groupActivityBean.goods_category_id);
                            WXPageActivity.startWeexPage(VRWebviewActivity.this, "gbStoreGoods", payMapData);
                        } else if (redirect_method == 4) {
                            if (!CommonUtils.isNullOrEmpty(groupActivityBean.redirect_url)) {
                                // Builds a share-ready OpenWebBean for the redirect URL so that
                                // the new instance of this activity shows its share button,
                                // because parseIntent enables sharing when share_msg is set.
                                OpenWebBean openWebBean = new OpenWebBean();
                                openWebBean.url = groupActivityBean.redirect_url;
                                openWebBean.share_hide_web = 1;
                                OpenWebBean.ShareMsg sharedata = new OpenWebBean.ShareMsg();
                                sharedata.desc = "";
                                sharedata.title = "我在Roomly发现了一个优惠活动，快来一起参加吧~";
                                // The mini program path embeds the redirect URL encoded as a
                                // single query value so its own "?" and "&" survive.
                                sharedata.path = "packagesBuying/pages/webview/webview?url=" + URLEncoder.encode(groupActivityBean.redirect_url);
                                sharedata.link = groupActivityBean.redirect_url;
                                sharedata.mini_app_id = "YOUR_MINI_APP_ID";// 微信小程序原始id
                                OpenWebBean.ShareMsg.MinAppExt minApp_ext = new OpenWebBean.ShareMsg.MinAppExt();
                                minApp_ext.top_image = "https://img.roomly.example/static/wxapp/groupBuying/share-logo.png";
                                sharedata.minApp_ext = minApp_ext;
                                openWebBean.share_msg = sharedata;

                                OpenWebBean.ShareConfig shareConfig = new OpenWebBean.ShareConfig();
                                shareConfig.wework = true;
                                shareConfig.wechat = true;
                                shareConfig.wechatline = true;
                                shareConfig.qq = true;
                                shareConfig.qqzone = true;
                                shareConfig.weibo = false;
                                openWebBean.share_config = shareConfig;

                                LogUtils.v("分享数据：" + new Gson().toJson(openWebBean));

                                Intent intent = new Intent(VRWebviewActivity.this, VRWebviewActivity.class);
                                intent.putExtra("url", groupActivityBean.redirect_url);
                                intent.putExtra("title", "");
                                intent.putExtra("json", new Gson().toJson(openWebBean));
                                // NEW_TASK is added to the intent that starts another copy of this
                                // activity for the redirect URL.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }

                    // 活动模板 1=商品 2=套餐
                    int goods_type = groupActivityBean.goods_type;
                    // goods_type 1 opens store goods with theme, goods and category ids; 2 opens a
                    // merchant combo; any other value opens nothing.
                    if (goods_type == 1) {
                        Map<String, Object> payMapData = new HashMap<>(10);
                        payMapData.put("theme_id", groupActivityBean.theme_id);
                        payMapData.put("goods_id", groupActivityBean.goods_id);
                        payMapData.put("goods_category_id", groupActivityBean.goods_category_id);
                        WXPageActivity.startWeexPage(VRWebviewActivity.this, "gbStoreGoods", payMapData);
                    } else if (goods_type == 2) {
                        Map<String, Object> payMapData = new HashMap<>(10);
                        payMapData.put("combo_id", groupActivityBean.combo_id);
                        payMapData.put("merchant_id", groupActivityBean.merchant_id);
                        WXPageActivity.startWeexPage(VRWebviewActivity.this, "gbMerchantCombo", payMapData);
                    }
                }
            }
        });

        // 打开分享面板
        webView.registerHandler("uiuc_open_share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("uiuc_open_share：" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    // 跳转之前，要判断下登录状态
                    if (!mApp.isLoggedIn()) {
                    } else {
                        UiucOpenShareBean openShareBean = new Gson().fromJson(data, UiucOpenShareBean.class);
                        HashMap<String, Object> message = new HashMap<>();
                        // The nested msg and webConfig objects are passed as JSON strings inside
                        // the message map that TransparentActivity receives together with the
                        // share cover script path.
                        message.put("msg", new Gson().toJson(openShareBean.msg));
                        message.put("hideWeb", openShareBean.hide_web);
                        message.put("webConfig", new Gson().toJson(openShareBean.webConfig));

                        Intent intent = new Intent(VRWebviewActivity.this, TransparentActivity.class);
                        intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                        intent.putExtra("message", message);
                        intent.putExtra("isFull", true);
                        startActivity(intent);
                    }
                }

            }
        });

        // 支付结果
        webView.registerHandler("jumpPayResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page gets an empty reply first, then any global pay callback is invoked, a
                // PageCloseEvent is posted for other screens, and this activity finishes.
                function.onCallBack("");
                if (ZZApplication.getInstance().payCallback != null) {
                    HashMap<String, Object> param = new HashMap<>();
                    ZZApplication.getInstance().payCallback.invoke(param);
                }
                mEventBus.post(new PageCloseEvent());
                // 广播到关闭页面
                finish();
            }
        });

        // 分享配置
        webView.registerHandler("getShareInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("getShareInfo：" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    try {
                        Gson gson = new Gson();
                        // The parsed config is stored even without share_msg, so its other fields
                        // still apply on the next share tap. The button is revealed only when
                        // share_msg is present and the view is bound.
                        shareConfig = gson.fromJson(data, ShareConfigBean.class);
                        if (shareConfig != null && shareConfig.share_msg != null && rightBtn != null) {
                            shareEnabled = true;
                            rightBtn.setVisibility(View.VISIBLE);
                            rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
                            rightBtn.setOnClickListener(VRWebviewActivity.this);
                        }

                    } catch (Exception e) {
                        Log.e("VRWebviewActivity", "分享配置解析失败", e);
                    }

                }
            }
        });

        // 发送邮件
        webView.registerHandler("sendEmail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("sendEmail:" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    // Parsing happens outside the try; within it, a missing email does nothing.
                    // When starting the mail chooser throws, the address is copied to the
                    // clipboard instead and a toast confirms it.
                    SendEmailBean sendemailData = new Gson().fromJson(data, SendEmailBean.class);
                    try {
                        if (!CommonUtils.isNullOrEmpty(sendemailData.email)) {
                            Uri uri = Uri.parse("mailto:" + sendemailData.email);
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            intent.putExtra(Intent.EXTRA_EMAIL, sendemailData.email);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "");// 主题
                            intent.putExtra(Intent.EXTRA_TEXT, "");// 正文
                            startActivity(Intent.createChooser(intent, "选择邮箱"));
                        }
                    } catch (Exception e) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(sendemailData.email);
                        ToastUtils.showShort("复制成功");
                    }
                }
            }
        });

        // 加载进度、标题及文件选择
        FileChooserChromeClient webChromeClient = new FileChooserChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100% the bar is hidden; below that it is shown with the current value, so a
                // reload brings it back.
                if (progressBar != null) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        CookieManager cookieManager = CookieManager.getInstance();
                        String cookieStr = cookieManager.getCookie(AppConfig2.mobileBaseUrl);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //设置标题title
                if (mtitle != null && !CommonUtils.isNullOrEmpty(title)) {
                    mtitle.setText(title);
                }
            }
        };

        webView.setWebChromeClient(webChromeClient);

        webChromeClient.setFileChooserListener(new FileChooserChromeClient.OnFileChooserListener() {
            @Override
            public void onFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A previous chooser request that was never answered is answered with null before
                // being replaced, because the WebView waits for every callback to be answered.
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                LogUtils.v("打开照片");
                uploadCallback = filePathCallback;
                // The actual picker starts only from permissionSuccess, which chooses the image or
                // video dialog by uploadType.
                requestPermission(CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_PERMISSION);
            }
        });

        // 返回
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

        // 定位
        webView.registerHandler("startLocation", (data, function) -> {
            // These lambdas only delegate to the private handle methods below, each of which
            // passes the same data and callback on.
            handleStartLocation(data, function);
        });

        // 打开第三方应用
        webView.registerHandler("openScheme", (data, function) -> {
            handleOpenScheme(data, function);
        });

        // 跳转第三方平台
        webView.registerHandler("jumpThirdPlatform", (data, function) -> {
            handleJumpThirdPlatformCall(data, function);
        });

        // 联系客服
        webView.registerHandler("goToChat", (data, function) -> {
            handleGoToChat(data, function);
        });

        // 检查平台是否安装
        webView.registerHandler("platformInstalled", (data, function) -> {
            handlePlatformInstalled(data, function);
        });

        // 易生支付退款回调
        webView.registerHandler("easyPayRefundCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                LogUtils.v("易生支付退款回调：" + data);
                try {
                    // The page's refund data is only logged; the activity simply finishes.
                    finish();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });

        // VIP 积分明细
        webView.registerHandler("goVipPointsDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> params = new HashMap<>(10);
                // These handlers ignore data and open a fixed Weex page with an empty parameter
                // map.
                WXPageActivity.startWeexPage(VRWebviewActivity.this, "vipIntegralList", params);
            }
        });

        // 学校校验回调
        webView.registerHandler("checkSchoolCb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> params = new HashMap<>(10);
                WXPageActivity.startWeexPage(VRWebviewActivity.this, "tcPayRentSchool", params);
            }
        });

        // VIP 积分中心
        webView.registerHandler("goVipPoints", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> params = new HashMap<>(10);
                WXPageActivity.startWeexPage(VRWebviewActivity.this, "vipIntegralCenter", params);
            }
        });

        // VIP 中心
        webView.registerHandler("goVipIndex", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> params = new HashMap<>(10);
                WXPageActivity.startWeexPage(VRWebviewActivity.this, "vipCenter", params);
            }
        });

        // 上传类型
        webView.registerHandler("uploadType", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("uploadType:" + data);
                // Only the exact string "video" changes the upload mode; any other value is
                // ignored.
                if (!CommonUtils.isNullOrEmpty(data) && "video".equals(data)) {
                    uploadType = data;
                }
            }
        });

        // 登录
        webView.registerHandler("signIn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mApp.requestLoginWithRedirect(VRWebviewActivity.this, "true");
            }
        });

        // 分享
        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("share:" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    // The payload is read as a generic map. msg, shareConfig and webConfig are
                    // re-serialized to JSON strings, title is passed as is and hideWeb is forced
                    // to 0. Missing keys are simply left out of the message.
                    Map<String, Object> jsonMap = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    HashMap<String, Object> message = new HashMap<>();
                    if (jsonMap.containsKey("msg")) {
                        message.put("msg", new Gson().toJson(jsonMap.get("msg")));
                    }
                    if (jsonMap.containsKey("shareConfig")) {
                        message.put("shareConfig", new Gson().toJson(jsonMap.get("shareConfig")));
                    }
                    if (jsonMap.containsKey("title")) {
                        message.put("title", jsonMap.get("title"));
                    }
                    if (jsonMap.containsKey("webConfig")) {
                        message.put("webConfig", new Gson().toJson(jsonMap.get("webConfig")));
                    }
                    message.put("hideWeb", 0);
                    Intent intent = new Intent(VRWebviewActivity.this, TransparentActivity.class);
                    intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                    intent.putExtra("message", message);
                    intent.putExtra("isFull", true);
                    // pendingConfig is raised on the application before the share cover opens.
                    mApp.pendingConfig = true;
                    startActivity(intent);
                }

            }
        });

        // 分享给第三方平台
        webView.registerHandler("shareToPlatform", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("shareToPlatform:" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    ShareToPlatformBean shareData = new Gson().fromJson(data, ShareToPlatformBean.class);
                    // Only the "wechat" type with message_info is handled; it is sent as a mini
                    // program share (type 1) whose user name comes from Crobd.getR().
                    if ("wechat".equals(shareData.type)) {
                        if (shareData.message_info != null) {
                            WeexShareItem shareItem = new WeexShareItem();
                            shareItem.activity = VRWebviewActivity.this;
                            shareItem.type = 1;
                            Crobd crobd = new Crobd();
                            shareItem.miniUserName = crobd.getR();
                            shareItem.isApplets = true;
                            shareItem.title = shareData.message_info.title;
                            if (!CommonUtils.isNullOrEmpty(shareData.message_info.icon)) {
                                shareItem.miniUmimage = new UMImage(VRWebviewActivity.this, shareData.message_info.icon);
                                shareItem.icon = shareData.message_info.icon;
                            }
                            shareItem.mimiPath = shareData.message_info.path;
                            shareItem.content = shareData.message_info.desc;
                            if (!CommonUtils.isNullOrEmpty(shareData.message_info.link)) {
                                // The link is passed through ShareUrlUrils.getUrl before becoming
                                // the share target; without a link no target URL is set.
                                shareItem.targetUrl = ShareUrlUrils.getUrl(shareData.message_info.link);
                            }
                            new WeexShareManager(shareItem);
                        }
                    }
                }
            }
        });

        // 打开我的钱包
        webView.registerHandler("openWallet", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HashMap<String, Object> params = new HashMap<>();
                WXPageActivity.startWeexPage(VRWebviewActivity.this, "myBag", params);
            }
        });
    }

    /**
     * Dispatches on "type": wework opens a mini program, whatsapp opens a scheme, phone places a
     * call and meiqia opens service chat. A missing key throws a JSONException, which is logged,
     * and an unknown type does nothing.
     */
    private void handleJumpThirdPlatform(String data, CallBackFunction function) {
        LogUtils.v("web bridge jumpThirdPlatform " + data);
        try {
            JSONObject jo = new JSONObject(data);
            String type = jo.getString("type");
            if (type.equals("wework")) {
                JSONObject wxData = jo.getJSONObject("data");
                // The double-brace map copies three fields from the nested data object; a missing
                // field throws inside the initializer and lands in the same catch.
                eventModule.jumpWeChatMiniProgramWithData(new HashMap<String, Object>() {
                    {
                        put("mini_app_id", wxData.getString("mini_app_id"));
                        put("path", wxData.getString("path"));
                        put("mini_app_type", wxData.getInt("mini_app_type"));
                    }
                });
            } else if (type.equals("whatsapp")) {
                JSONObject waData = jo.getJSONObject("data");
                eventModule.openApp(waData.getString("scheme"));
            } else if (type.equals("phone")) {
                JSONObject phoneObj = jo.getJSONObject("data");
                eventModule.call(phoneObj.getString("phone"));
            } else if (type.equals("meiqia")) {
                eventModule.pushToServiceChat("");
            }
        } catch (Exception e) {
            LogUtils.v("jumpThirdPlatform parse json error " + e);
        }
    }

    private void handleStartLocation(String data, CallBackFunction callback) {
        // Each handle method below is a thin wrapper that passes the same data and callback to its
        // worker.
        startLocation(data, callback);
    }

    private void handleOpenScheme(String data, CallBackFunction callback) {
        openScheme(data, callback);
    }

    private void handleJumpThirdPlatformCall(String data, CallBackFunction callback) {
        handleJumpThirdPlatform(data, callback);
    }

    private void handleGoToChat(String data, CallBackFunction callback) {
        goToChat(data, callback);
    }

    private void handlePlatformInstalled(String data, CallBackFunction callback) {
        checkPlatformInstalled(data, callback);
    }

    /**
     * Album choice from the image dialog: opens the gallery for images, and onActivityResult
     * returns the pick under PICK_FILE_REQUEST_CODE.
     */
    private void onPickImage(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(i, PICK_FILE_REQUEST_CODE);
    }

    /**
     * Empty listener used for the video dialog's negative button, so tapping it only dismisses the
     * dialog.
     */
    private static void doNothing(DialogInterface dialog, int which) {
    }

    /**
     * Reads "scheme" from the JSON and hands it to the event module; parse errors are only logged.
     */
    private void openScheme(String data, CallBackFunction callback) {
        LogUtils.v("web bridge openScheme " + data);
        try {
            JSONObject jo = new JSONObject(data);
            String scheme = jo.getString("scheme");
            eventModule.openSchema(scheme);
        } catch (Exception e) {
            LogUtils.v("jumpThirdPlatform parse json error " + e);
        }
    }

    @SuppressLint("DefaultLocale")
    private void checkPlatformInstalled(String data, CallBackFunction callback) {
        LogUtils.v("web bridge platformInstalled " + data);
        int wework = AppInstallChecker.isAppInstalled(this, "com.tencent.wework") ? 1 : 0;
        int wtsapp = AppInstallChecker.isAppInstalled(this, "com.whatsapp") ? 1 : 0;
        // Reports each app as 1 or 0, for example {"wework": 1, "whatsapp": 0} when only the first
        // package is installed.
        callback.onCallBack(String.format("{\"wework\": %d, \"whatsapp\": %d}", wework, wtsapp));
    }

    /**
     * Rewrites the WebView cookie store for url with access_token, norbeza_token, Signature and
     * appid. Tokens and signature are filled in only when url's cookie domain equals that of
     * AppConfig2.mobileBaseUrl; any other host gets the same cookie names with empty values.
     */
    private void syncCookies() {
        try {
            // appid is "2" for the distribution build flag and "12" otherwise.
            String appid = AppConfig2.isDistAppFlag ? "2" : "12";
            ClientSigner clientSigner = new ClientSigner();
            String signature = clientSigner.sign(ClientSigner.buildPayload(ZZApplication.getInstance()));
            String cookieDomain = getCookieDomain(this.url);
            // Every cookie carries the same domain and path. For example, a url on host a.b.c
            // gives "domain=.b.c;path=/", which covers sibling subdomains too.
            final String date = "domain=" + cookieDomain + ";path=/";
            boolean trustedHost = !CommonUtils.isNullOrEmpty(cookieDomain)
                    && cookieDomain.equals(getCookieDomain(AppConfig2.mobileBaseUrl));
            String tokenCookie;
            String norbezaTokenCookie;
            // A missing login record also produces empty token cookies, even on the matching host.
            if (trustedHost && mApp.getLoginData() != null) {
                tokenCookie = "access_token=" + mApp.getLoginData().access_token + ";" + date;
                norbezaTokenCookie = "norbeza_token=" + mApp.getLoginData().norbeza_token + ";" + date;
            } else {
                tokenCookie = "access_token=;" + date;
                norbezaTokenCookie = "norbeza_token=;" + date;
            }
            String signatureCookie = "Signature=" + (trustedHost ? signature : "") + ";" + date;
            String appidCookie = "appid=" + appid + ";" + date;
            CookieManager cookieManager = CookieManager.getInstance();
            // All existing cookies are wiped first, so cookies left by earlier pages do not
            // survive into the new load.
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookies(null);
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(this.url, tokenCookie);
            cookieManager.setCookie(this.url, signatureCookie);
            cookieManager.setCookie(this.url, appidCookie);
            cookieManager.setCookie(this.url, norbezaTokenCookie);
            // Flushing writes the cookies to storage so they are in place before loadUrl or reload
            // runs.
            cookieManager.flush();
            // 不输出 cookie 内容，其中含有 token 与签名
            LogUtils.v("CookieStr synced");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void launchCamera(Uri cameraOutputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The read grant goes with the FileProvider Uri so the camera app can use the output
        // location.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void showUploadImageDialog() {
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.str_upload_photo)
                .setPositiveButton(R.string.str_take_photo, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The capture file is named by the current millisecond time, for example
                        // "1700000000000.png" in the camera directory, and kept in cameraFile for
                        // onActivityResult.
                        long currentTimeMillis = System.currentTimeMillis();
                        String str = getCameraDir() + currentTimeMillis + ".png";
                        cameraFile = new File(str);
                        // The authority string must match the FileProvider declared for the app,
                        // or getUriForFile throws.
                        Uri contentUri = FileProvider.getUriForFile(VRWebviewActivity.this, "com.braredex.norbeza.fileProvider", cameraFile);
                        launchCamera(contentUri);
                    }
                })
                .setNegativeButton(getString(R.string.str_album), VRWebviewActivity.this::onPickImage)
                .create();

        confirmDialog.setCanceledOnTouchOutside(true);

        confirmDialog.setCancelable(true);
        // Cancelling answers the page with null so its file input can be used again.
        confirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
            }
        });

        confirmDialog.show();
    }

    /**
     * 请求上传视频
     */
    private void showUploadVideoDialog() {
        // Offers only the album for video; the negative button has an empty label and does
        // nothing.
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.str_upload_photo)
                .setPositiveButton(R.string.str_album, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 启动相册
                        Intent i = new Intent(Intent.ACTION_PICK);
                        i.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                        startActivityForResult(i, PICK_FILE_REQUEST_CODE);
                    }
                })
                .setNegativeButton("", VRWebviewActivity::doNothing)
                .create();

        confirmDialog.setCanceledOnTouchOutside(true);

        confirmDialog.setCancelable(true);
        confirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
            }
        });

        confirmDialog.show();
    }

    @SuppressLint("DefaultLocale")
    private void startLocation(String data, CallBackFunction callback) {
        LogUtils.v("web bridge startLocation " + data);
        LogUtils.v("检查定位:" + AppConfig2.defaultLocationString + ",current_cityName:" + AppConfig2.myAddress.current_cityName + ",countryId:" + AppConfig2.myAddress.current_countryId);
        // Stored so that permissionSuccess can reply after the location permission is granted.
        locationCallback = callback;
        // A fresh fix is needed when GPS is off, the cached location string is empty, or it equals
        // either of the two placeholder pairs; otherwise the cached value is returned at once.
        if (!GpsUtils.isLocationEnabled(this) || CommonUtils.isNullOrEmpty(AppConfig2.defaultLocationString) || AppConfig2.defaultLocationString.equals("0.0,0.0") || AppConfig2.defaultLocationString.equals("4.9E-324,4.9E-324")) {
            if (!GpsUtils.isLocationEnabled(this)) {
                // GPS off: "No" replies "{}", and the other button opens system location settings
                // without replying here.
                new MaterialDialog.Builder(this).cancelable(false).content(R.string.gps_tip_txt)
                        .positiveText(R.string.setting).negativeText(R.string.str_no)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                callback.onCallBack("{}");
                            }
                        }).onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                    }
                }).show();
            } else if (checkPermissions(LOCATION_PERMISSIONS)) {
                LocationUtils.requestLocationForJs(this, callback);
            } else {
                // refuceLocation holds the time of an earlier refusal in milliseconds; 0 means
                // none is recorded, so the rationale dialog is shown straight away.
                long refuceLocation = SPUtils.getInstance().getLong("refuceLocation", 0);
                if (refuceLocation <= 0) {
                    PermissionDialogs.showLocationPermissionDialog(this, "AI", new PermissionDialogs.LocationCallback() {
                        @Override
                        public void success() {
                            LogUtils.v("去申请权限");
                            requestPermission(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION_PERMISSION);
                        }

                        @Override
                        public void fail() {
                            callback.onCallBack("{}");
                        }
                    });
                } else {
                    // Elapsed seconds since the refusal. For example, three days give 259200,
                    // which is at least 172800, so the user is asked again; one day gives 86400
                    // and the page gets "{}".
                    long time = (System.currentTimeMillis() - refuceLocation) / 1000;
                    // 拒绝定位两天后再次询问
                    if (time >= 2 * 24 * 60 * 60) {
                        PermissionDialogs.showLocationPermissionDialog(this, "AI", new PermissionDialogs.LocationCallback() {
                            @Override
                            public void success() {
                                requestPermission(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION_PERMISSION);
                            }

                            @Override
                            public void fail() {
                                callback.onCallBack("{}");
                            }
                        });
                    } else {
                        callback.onCallBack("{}");
                    }
                }
            }
        } else {
            // The cached string is "lat,lng"; for example "31.2,121.5" yields {"lat": 31.2, "lng":
            // 121.5}. Any other number of parts sends no reply.
            String[] locationArray = AppConfig2.defaultLocationString.split(",");
            if (locationArray.length == 2) {
                callback.onCallBack(String.format("{\"lat\": %s, \"lng\": %s}", locationArray[0], locationArray[1]));
            }
        }
    }

    /**
     * Creates a uniquely named "temp_*.jpg" in the app's external files directory; it returns null
     * when creation throws IOException.
     */
    private File createImageFile() {
        File imagePath = null;
        File externalFilesDir = getExternalFilesDir(null);
        try {
            imagePath = File.createTempFile(
                    "temp_",   /* prefix */
                    ".jpg",      /* suffix */
                    externalFilesDir  /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imagePath;
    }

    /**
     * 图片等文件的根目录
     */
    public static String getDiscoveryDir() {
        // Root folder under the app's external files directory, created on demand; the empty
        // .nomedia file below keeps its pictures out of the system gallery.
        String dir = ZZApplication.getInstance().getExternalFilesDir(null) + "/norbeza_descovery";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        //屏蔽掉系统图库
        File nomedia = new File(dir + "/.nomedia");
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException ignored) {
            }
        }
        return dir;
    }

    /**
     * Creates a temp JPEG in the public Pictures directory, prefixed with a yyyyMMdd_HHmmss
     * timestamp; it returns null on IOException.
     */
    private File createPictureFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = null;
        try {
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File dir = new File(path);
            dir.mkdirs();
            image = File.createTempFile(
                    timeStamp,  /* prefix */
                    ".jpg",         /* suffix */
                    dir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * 图片目录
     */
    public static String getImageDir() {
        // The image directory sits inside the discovery root, and getCameraDir nests "/camera/"
        // under it.
        String dir = getDiscoveryDir() + "/image";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    /**
     * 取 map 中 key 对应值的字符串，不存在时返回空串
     */
    private String getMapString(Map<String, Object> json, String key) {
        // Missing keys give ""; present values are stringified by concatenation, so 3 gives "3"
        // and a null value gives "null".
        return json.containsKey(key) ? json.get(key) + "" : "";
    }

    // JS回调
    private CallBackFunction locationCallback;

    /**
     * Sent as the Referer header on every http(s) load that VRWebViewClient re-issues.
     */
    public String referer = "http://roomly.example";
    // 为 true 时下一次 URL 拦截直接放行
    boolean ignoreNextUrl = false;

    @RequiresApi(api = 21)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result, whatever its request code, answers a pending chooser with null so
        // the page is not left waiting.
        if (resultCode == Activity.RESULT_CANCELED) {
            LogUtils.v("取消拍照");
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // The camera path answers with a file-scheme Uri built from cameraFile, not the
                // content Uri given to the camera.
                Uri contentUri = Uri.fromFile(cameraFile);
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(new Uri[]{contentUri});
                    uploadCallback = null;
                }
            } else if (requestCode == PICK_FILE_REQUEST_CODE) {
                // An album result with no pending chooser is only logged.
                if (uploadCallback == null) {
                    LogUtils.v("mUploadMsgs == null");
                    return;
                }
                LogUtils.v("选择相册：" + data.getData().toString());
                // parseResult turns the picker intent into the Uri array the WebView expects.
                uploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadCallback = null;
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v == backBtn) {
            // Back first walks the WebView history; only with no history left does it post
            // PageCloseEvent and finish.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                mEventBus.post(new PageCloseEvent());
                finish();
            }
        } else if (v == rightBtn) {
            try {
                // With intent share data, the message starts from openWebBean and each non-empty
                // field of shareConfig overrides it; a share_hide_web of 0 counts as unset and
                // keeps the intent's value.
                if (openWebBean != null) {
                    //重组分享数据
                    HashMap<String, Object> message = new HashMap<>();
                    message.put("msg", new Gson().toJson(openWebBean.share_msg));
                    message.put("hideWeb", openWebBean.share_hide_web);
                    message.put("eventName", openWebBean.share_type_event_name);
                    message.put("shareConfig", new Gson().toJson(openWebBean.share_config));
                    message.put("eventData", new Gson().toJson(openWebBean.web_event_data));
                    message.put("webConfig", new Gson().toJson(openWebBean.web_config));

                    if (shareConfig != null) {
                        if (shareConfig.share_msg != null) {
                            message.put("msg", new Gson().toJson(shareConfig.share_msg));
                        }
                        if (shareConfig.share_hide_web != 0) {
                            message.put("hideWeb", shareConfig.share_hide_web);
                        }
                        if (!CommonUtils.isNullOrEmpty(shareConfig.share_type_event_name)) {
                            message.put("eventName", shareConfig.share_type_event_name);
                        }
                        if (shareConfig.share_config != null) {
                            message.put("shareConfig", new Gson().toJson(shareConfig.share_config));
                        }
                        if (shareConfig.web_event_data != null) {
                            message.put("eventData", new Gson().toJson(shareConfig.web_event_data));
                        }
                        if (shareConfig.web_config != null) {
                            message.put("webConfig", new Gson().toJson(shareConfig.web_config));
                        }
                    }
                    Intent intent = new Intent(this, TransparentActivity.class);
                    intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                    intent.putExtra("message", message);
                    intent.putExtra("isFull", true);
                    startActivity(intent);


                } else if (guangGao != null) {
                    // Without intent share data, the message is built from the guangGao extra.
                    // Defaults come from the app name, then title, remark, url and icon override
                    // them, then path and mini_app_id from guangGao.data, and non-empty
                    // shareConfig.share_msg fields win over all of these.
                    BaseShareBean shareBean = new BaseShareBean();

                    shareBean.title = AppConfig2.isDistAppFlag ? getString(R.string.app_name_dis) : getString(R.string.app_name);
                    if (!CommonUtils.isNullOrEmpty(title)) {
                        shareBean.title = title;
                    }

                    shareBean.desc = AppConfig2.isDistAppFlag ? getString(R.string.app_name_dis) : getString(R.string.app_name);
                    if (!CommonUtils.isNullOrEmpty(guangGao.remark)) {
                        shareBean.desc = guangGao.remark;
                    }

                    shareBean.link = url;
                    if (!CommonUtils.isNullOrEmpty(guangGao.icon_pic)) {
                        shareBean.icon = guangGao.icon_pic;
                    }
                    // This same minApp_ext object is later given shareConfig's top_image, so that
                    // override reaches shareBean without reassigning it.
                    BaseShareBean.MinAppExt minApp_ext = new BaseShareBean.MinAppExt();
                    minApp_ext.top_image = guangGao.adpicture;
                    shareBean.minApp_ext = minApp_ext;
                    // A guangGao.data string that does not parse is ignored, leaving the defaults
                    // in place.
                    if (guangGao.data != null && !TextUtils.isEmpty(guangGao.data)) {
                        try {
                            GuangGao.GuangGaoData dat = new Gson().fromJson(guangGao.data, GuangGao.GuangGaoData.class);
                            if (dat != null) {
                                if (!CommonUtils.isNullOrEmpty(dat.path))
                                    shareBean.path = dat.path;
                                if (!CommonUtils.isNullOrEmpty(dat.mini_app_id))
                                    shareBean.mini_app_id = dat.mini_app_id;
                            }
                        } catch (Exception e) {

                        }
                    }
                    //优先级最高
                    if (shareConfig != null && shareConfig.share_msg != null) {
                        if (!CommonUtils.isNullOrEmpty(shareConfig.share_msg.title)) {
                            shareBean.title = shareConfig.share_msg.title;
                        }
                        if (!CommonUtils.isNullOrEmpty(shareConfig.share_msg.desc)) {
                            shareBean.desc = shareConfig.share_msg.desc;
                        }
                        if (!CommonUtils.isNullOrEmpty(shareConfig.share_msg.link)) {
                            shareBean.link = shareConfig.share_msg.link;
                        }
                        if (!CommonUtils.isNullOrEmpty(shareConfig.share_msg.icon)) {
                            shareBean.icon = shareConfig.share_msg.icon;
                        }
                        if (!CommonUtils.isNullOrEmpty(shareConfig.share_msg.path))
                            shareBean.path = shareConfig.share_msg.path;
                        if (!CommonUtils.isNullOrEmpty(shareConfig.share_msg.mini_app_id))
                            shareBean.mini_app_id = shareConfig.share_msg.mini_app_id;

                        if (shareConfig.share_msg.minApp_ext != null && !CommonUtils.isNullOrEmpty(shareConfig.share_msg.minApp_ext.top_image)) {
                            minApp_ext.top_image = shareConfig.share_msg.minApp_ext.top_image;
                        }

                    }
                    // This path always enables only the wework channel in the share config.
                    Map config = new HashMap();
                    config.put("wework", true);
                    HashMap<String, Object> message = new HashMap<>();
                    message.put("msg", new Gson().toJson(shareBean));
                    message.put("shareConfig", new Gson().toJson(config));
                    Intent intent = new Intent(this, TransparentActivity.class);
                    intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                    intent.putExtra("message", message);
                    intent.putExtra("isFull", true);
                    startActivity(intent);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == closeBtn) {
            mEventBus.post(new PageCloseEvent());
            finish();
        }
    }

    /**
     * 判断是否为全屏模式
     */
    boolean isFullScreenUrl(String url) {
        // True only when the query parameter full_screen is exactly "1"; parse failures count as
        // false.
        try {
            Uri uri = Uri.parse(url);
            String fullScreenParam = uri.getQueryParameter("full_screen");
            if ("1".equals(fullScreenParam)) {
                return true;
            }
        } catch (Exception e) {
            // 忽略解析异常
        }
        return false;
    }

    /**
     * 解析 Intent 参数
     */
    public void parseIntent(Intent intent) {
        // Reads every launch extra into fields and also switches the layout to full screen when
        // the URL asks for it, so the bound views must exist when it runs.
        if (intent != null) {
            if (intent.hasExtra("url")) {
                this.url = intent.getStringExtra("url");
                // originalUrl keeps the address as launched, before any query parameters are
                // appended.
                originalUrl = this.url;
            }
            if (intent.hasExtra("title")) {
                this.title = intent.getStringExtra("title");
            }
            if (intent.hasExtra("isHTML")) {
                this.isHtml = intent.getBooleanExtra("isHTML", false);
            }
            if (intent.hasExtra("callBackId")) {
                this.callBackId = intent.getStringExtra("callBackId");
            }
            if (intent.hasExtra("instanceId")) {
                this.instanceId = intent.getStringExtra("instanceId");
            }

            // A Weex callback needs both ids; with either one missing, jsCallback stays null and
            // callers skip it.
            if (!CommonUtils.isNullOrEmpty(callBackId) && !CommonUtils.isNullOrEmpty(instanceId)) {
                this.jsCallback = new SimpleJSCallback(instanceId, callBackId);
            }

            if (intent.hasExtra("json")) {
                String currentJSJson = intent.getStringExtra("json");
                if (!CommonUtils.isNullOrEmpty(currentJSJson)) {
                    Gson gson = new Gson();
                    this.openWebBean = gson.fromJson(currentJSJson, OpenWebBean.class);
                    // share_msg alone decides whether the intent data enables sharing, whereas any
                    // non-empty guangGao extra always enables it.
                    if (this.openWebBean.share_msg != null) {
                        this.shareEnabled = true;
                    }
                }
            }

            if (intent.hasExtra("guangGaoJson")) {
                String currentGuangGaoJson = intent.getStringExtra("guangGaoJson");
                if (!CommonUtils.isNullOrEmpty(currentGuangGaoJson)) {
                    Gson gson = new Gson();
                    this.guangGao = gson.fromJson(currentGuangGaoJson, GuangGao.class);
                    this.shareEnabled = true;
                }
            }

            // 根据链接决定是否全屏显示
            if (isFullScreenUrl(this.url)
                    || this.url.contains("full_screen=1")
                    || this.url.contains("roomly.example/advocate/home")
                    || this.url.contains("roomly.example/ai-home-finder/guide")
                    || this.url.contains("everyday.example/app/anniversary")
                    || this.url.contains("roomly.example/landing-page/vendor/")) {
                // Full-screen mode hides the title bar and progress bar and stretches the WebView
                // to fill the parent with no margins.
                this.titleLayout.setVisibility(View.GONE);
                StatusBarUtils.setFullScreen(this);
                this.fullScreen = true;
                this.progressBar.setVisibility(View.GONE);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                lp.setMargins(0, 0, 0, 0);
                this.webView.setLayoutParams(lp);

                // The progress bar is narrowed to a 4-pixel strip at the top.
                FrameLayout.LayoutParams lpProgress = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 4);
                lpProgress.setMargins(0, 0, 0, 0);
                this.progressBar.setLayoutParams(lpProgress);
            }
        }
    }

    @Override
    public void onDestroy() {
        // When the opener set observe_close, the Weex caller gets an empty message on close.
        if (jsCallback != null && openWebBean != null && openWebBean.observe_close) {
            HashMap<String, Object> message = new HashMap<>();
            jsCallback.invoke(message);
        }
        if (webView != null) {
            // The WebView is blanked and its history cleared, then it is detached from its parent
            // before destroy; webView is then set to null so later handlers see it gone.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back button and always consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                mEventBus.post(new PageCloseEvent());
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEvent(BaseEvent event) {
        // WebReloadEvent only reloads; DefaultFlagsEvent rewrites cookies first so the reload
        // carries the current login state.
        if (event instanceof WebReloadEvent) {
            webView.reload();
        } else if (event instanceof DefaultFlagsEvent) {
            syncCookies();
            webView.reload();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // The camera permission leads to the image or video dialog depending on uploadType; the
        // location permission triggers a location request that answers the stored
        // locationCallback.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            if (uploadType.equals("image")) {
                showUploadImageDialog();
            } else {
                showUploadVideoDialog();
            }
        } else if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            LocationUtils.requestLocationForJs(this, locationCallback);
        }
    }

    /**
     * 取链接 host 中第一个点起的部分作为 cookie 域
     */
    public String getCookieDomain(String url) {
        // Returns the host from its first dot onward, for example "a.b.c" gives ".b.c". A host
        // with no dot, a blank URL or one not starting with "http" gives "", which syncCookies
        // treats as a non-matching host.
        boolean empty = CommonUtils.isNullOrEmpty(url);
        String domain = "";
        if (!empty && url.startsWith("http")) {
            try {
                String host = Uri.parse(url).getHost();
                if (!CommonUtils.isNullOrEmpty(host) && host.contains(".")) {
                    domain = host.substring(host.indexOf("."), host.length());
                }
            } catch (Exception e) {
            }
        }
        return domain;
    }

    @Override
    public void firstRequest(int requestCode) {
    }

    /**
     * Thin subclass of the bridge client that VRWebViewClient builds on.
     */
    class BridgeClient extends BridgeWebViewClient {
        public BridgeClient(BridgeWebView webView) {
            super(webView);
        }
    }

    class VRWebViewClient extends BridgeClient {
        VRWebViewClient(BridgeWebView webview) {
            super(webview);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.v("url:" + url);
            // One-shot bypass set by the document branch below: the next URL seen is left to the
            // WebView and the flag is cleared.
            if (ignoreNextUrl) {
                ignoreNextUrl = false;
                return false;
            }
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", referer);
            // Payment-app schemes open externally; if no app takes the intent, a dialog offers the
            // install page. The WebView never loads these URLs.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(VRWebviewActivity.this)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new AlipayInstallClickListener())
                            .setNegativeButton("取消", null).show();
                }
                return true;
            } else if (url.startsWith("norbeza") || url.startsWith("velnenia")) {
                DeepLinkRouter.navigate(VRWebviewActivity.this, url);
                return true;
            } else if (url.startsWith("weixin://")) {
                if (!ZZApplication.getInstance().wxApi.isWXAppInstalled()) {
                    Toast.makeText(VRWebviewActivity.this, getString(R.string.install_wechat), Toast.LENGTH_SHORT).show();
                    // Without the app installed, a toast is shown and false lets the WebView try
                    // the URL itself.
                    return false;
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } else if (url.startsWith("http") || url.startsWith("https")) {
                String docPath = Uri.parse(url).getPath();
                // URLs ending in ".pdf" go to an external viewer when one resolves; otherwise only
                // an error is logged.
                if (url.endsWith(".pdf")) {// this provides access to PDF documents.
                    try {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                            mActivity.startActivity(intent);
                        } else {
                            Log.e(TAG, "not found open pdf action");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "open pdf file faild");
                    }
                    return true;
                } else if (docPath != null && (docPath.endsWith(".docx") || docPath.endsWith(".doc"))) {
                    String[] urlArray = url.split("//", 2);
                    if (urlArray.length > 1) {
                        url = "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(urlArray[1]);
                        ignoreNextUrl = true;
                    }

                }
                // Every other http(s) URL is reloaded here with the Referer header and consumed.
                view.loadUrl(url, extraHeaders);
                return true;
            }
            // Any other scheme goes to the bridge client, which handles the bridge's own message
            // URLs.
            return super.shouldOverrideUrlLoading(webView, url);
        }

        private class AlipayInstallClickListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("https://d.alipay.com");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.v("onPageFinished");
            // The close button appears only when there is history to leave behind.
            if (webView.canGoBack()) {
                closeBtn.setVisibility(View.VISIBLE);
            } else {
                closeBtn.setVisibility(View.GONE);
            }
            // toGroupDetail is registered again after every page load rather than once in
            // initWebView.
            webView.registerHandler("toGroupDetail", new GroupDetailJsHandler());
        }

        /**
         * 跳转拼团活动详情用
         */
        class GroupDetailJsHandler implements BridgeHandler {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                // Reads theme_id from the page's JSON and opens the store goods Weex page with it.
                StoregoodesThemeBean storegoodesThemeBean = gson.fromJson(data, StoregoodesThemeBean.class);
                Map<String, Object> payMapData = new HashMap<>(10);
                payMapData.put("theme_id", storegoodesThemeBean.theme_id);
                WXPageActivity.startWeexPage(VRWebviewActivity.this, "gbStoreGoods", payMapData);
            }
        }
    }
}
