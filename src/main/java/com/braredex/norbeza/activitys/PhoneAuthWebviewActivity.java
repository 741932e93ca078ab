/*
 * Hosts a bridge-enabled WebView for H5 pages and turns the page's bridge calls into native
 * actions: Weex page navigation, payment and deposit results, sharing, mini program launch,
 * location, e-mail, chat and file upload. parseIntentExtras reads the address, title, share data
 * and Weex callback ids; initView then configures the view, appends query parameters, syncs login
 * cookies and loads the page. setupWebView registers every handler name the page may call, and
 * several handlers close the screen or answer the Weex caller through jsCallback. File upload runs
 * from the chrome client's chooser through a permission request, a chooser dialog and
 * onActivityResult, and these steps share the uploadCallback and cameraFile fields.
 */
package com.braredex.norbeza.activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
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
import com.braredex.norbeza.model.bean.UiucOpenShareBean;
import com.braredex.norbeza.model.bean.WebJumpWxProgramBean;
import com.braredex.norbeza.umshare.BaseShareBean;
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

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.event.BaseEvent;
import app.event.DefaultFlagsEvent;
import events.WebCloseEvent;
import events.WebReloadEvent;

import org.apache.weex.bridge.JSCallback;
import org.apache.weex.bridge.SimpleJSCallback;
import org.json.JSONObject;

public class PhoneAuthWebviewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.closeBtn)
    ImageButton closeBtn;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    BridgeWebView webView;

    @BindView(R.id.previewBtn)
    TextView previewBtn;
    // 标题栏
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    /**
     * Page address from the intent. loadUrlWithParams later appends query parameters to it, and
     * when isHtml is true it holds markup instead of an address.
     */
    private String url;
    private String title;
    private boolean isHtml = false;

    /**
     * Turned on by parseIntentExtras when share JSON with a share_msg, or any ad JSON, arrives.
     * initView shows the share button only when it is true.
     */
    private boolean shareEnabled;
    /**
     * Share data from the json extra. In onClick it takes precedence over guangGaoBean, and its
     * observe_close flag decides whether onDestroy notifies the Weex caller.
     */
    private OpenWebBean shareBean;
    public GuangGao guangGaoBean;
    /**
     * Sent as the Referer header when UrlWebViewClient reloads http(s) links itself.
     */
    public String referer = "http://roomly.example";

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_CAMERA = 5000;
    public static final int REQUEST_CODE_ALBUM = 5001;// 选择相册
    /**
     * Pending file chooser callback from the page. Every path that ends a chooser flow answers it
     * once, with null on cancel, and then clears it.
     */
    private ValueCallback<Uri[]> uploadCallback;

    private String callBackId;
    private String instanceId;
    /**
     * Built only when both callBackId and instanceId are non-empty. The deposit and close
     * notifications are skipped while it is null.
     */
    private SimpleJSCallback jsCallback;
    private WeexEventModule weexEventModule = new WeexEventModule();

    private File cameraFile;
    /**
     * One-shot flag that UrlWebViewClient sets after rewriting a document link and clears on the
     * next navigation it sees.
     */
    boolean skipNextLoad = false;
    private Uri imageUri = null;
    /**
     * Chooses the dialog in permissionSuccess: "image" gives camera or album, and any other value
     * gives the video album.
     */
    private String uploadType = "image";
    private boolean hideTitle = false;
    /**
     * The address exactly as passed in, kept because url later gains appended parameters.
     */
    private String rawUrl = "";

    /**
     * Kept so permissionSuccess can answer the page once a location permission request granted
     * from startLocation completes.
     */
    private CallBackFunction locationCallback;

    /**
     * Copies intent extras into fields. initView reads shareEnabled, title, isHtml and url
     * afterwards, so this must run first. A missing extra leaves the field at its default.
     */
    public void parseIntentExtras(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url");
                rawUrl = url;
            }

            if (intent.hasExtra("name")) {
                title = intent.getStringExtra("name");
            }

            if (intent.hasExtra("isHTML")) {
                // html形式加载页面
                isHtml = intent.getBooleanExtra("isHTML", false);
            }
            if (intent.hasExtra("callBackId")) {
                callBackId = intent.getStringExtra("callBackId");
            }
            if (intent.hasExtra("instanceId")) {
                instanceId = intent.getStringExtra("instanceId");
            }
            if(!CommonUtils.isNullOrEmpty(callBackId)&&!CommonUtils.isNullOrEmpty(instanceId)){
                jsCallback = new SimpleJSCallback(instanceId,callBackId);
            }

            if (intent.hasExtra("json")) {
                // json格式设置分享内容
                String str= intent.getStringExtra("json");
                if(!CommonUtils.isNullOrEmpty(str)){
                    // A share_msg is needed to enable the share button. Without one, shareBean is
                    // still kept but the button stays hidden unless ad JSON also arrives.
                    shareBean = new Gson().fromJson(str,OpenWebBean.class);
                    if(shareBean.share_msg!=null){
                        shareEnabled = true;
                    }
                }
            }
            if (intent.hasExtra("guangGaoJson")) {
                // json格式设置分享内容
                String str= intent.getStringExtra("guangGaoJson");
                if(!CommonUtils.isNullOrEmpty(str)){
                    // Any non-empty ad JSON enables sharing, and no field inside it is checked.
                    guangGaoBean = new Gson().fromJson(str,GuangGao.class);
                    shareEnabled = true;
                }
            }

            // For these two page paths the page draws its own header. The title bar and progress
            // bar are hidden, the status bar becomes immersive, and new MATCH_PARENT layout params
            // with zero margins let the web view fill its parent.
            if (url.contains("roomly.example/advocate/home") || url.contains("roomly.example/ai-home-finder/guide")) {
                //隐藏标题
                titleLayout.setVisibility(View.GONE);
                //设置沉浸式状态栏
                StatusBarUtils.setImmersive(this);
                //设置隐藏标题
                hideTitle = true;
                //隐藏进度条
                progressBar.setVisibility(View.GONE);
                //修改webview布局高度
                ViewGroup.MarginLayoutParams webViewLP = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                webViewLP.setMargins(0, 0, 0, 0);
                webView.setLayoutParams(webViewLP);
                //修改进度条布局高度
                ViewGroup.MarginLayoutParams progressLP = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        4);
                // The progress bar's replacement params are 4 pixels high, because LayoutParams
                // sizes are given in pixels.
                progressLP.setMargins(0, 0, 0, 0);
                progressBar.setLayoutParams(progressLP);
            }
        }
    }

    @Override
    public void initData() {
        // Runs before initView needs the parsed fields; see parseIntentExtras.
        parseIntentExtras(getIntent());
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    /**
     * Binds the Weex module to this activity, sets up the buttons, installs the bridge and then
     * loads the page.
     */
    @Override
    public void initView() {
        weexEventModule.bindContext(this);
        if (shareEnabled) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
            rightBtn.setOnClickListener(this);
        }
        backBtn.setOnClickListener(this);
        // 关闭按钮
        closeBtn.setVisibility(View.GONE);
        // The close button stays hidden until UrlWebViewClient.onPageFinished finds web history to
        // go back through.
        closeBtn.setOnClickListener(this);

        if(!CommonUtils.isNullOrEmpty(title)){
            mtitle.setText(title);
        }
        setupWebView();
        // setupWebView has already run, so the client and handlers are in place before either load
        // starts. In HTML mode, url is loaded as markup with no base URL, no cookies and no extra
        // parameters.
        if (isHtml) {
            // url中是html内容，按utf-8加载
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            // The order matters. loadUrlWithParams rewrites url, and the rewritten address is the
            // one that gets the cookies and is loaded.
            loadUrlWithParams();
            syncCookies();// 同步cookie
            webView.loadUrl(url);
        }
    }
    //WebViewClient类主要是处理一些事件通知
    class WebClientBase extends BridgeWebViewClient {
        public WebClientBase(BridgeWebView webView) {
            super(webView);
        }
    }

    /**
     * Configures settings and installs the WebViewClient, the chrome client and every named bridge
     * handler. Nothing here runs until ThirdPartySdkManager.isAllAgreed() is true; otherwise
     * initView still loads the page with default settings, no client and no handlers.
     */
    private void setupWebView() {
        if(!ThirdPartySdkManager.isAllAgreed()){
            return;
        }
        // 允许自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许与js交互
        webView.getSettings().setJavaScriptEnabled(true);
        // 放大缩小功能
        webView.getSettings().setSupportZoom(true);
        // 文字缩放比例
        webView.getSettings().setTextZoom(100);
        // 设置显示放大缩小按钮
        webView.getSettings().setBuiltInZoomControls(false);
        WebSettings webSetting = webView.getSettings();
        // 手动适配屏幕
        webSetting.setUseWideViewPort(true);
        // 默认缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        //滚动条区域不留白
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The suffix is appended with no separator, so it appears glued to the end of the default
        // user agent string.
        String ua = webView.getSettings().getUserAgentString() + "Roomly-android";
        webView.getSettings().setUserAgentString(ua);
        // 混合模式：允许http、https的内容混合加载
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Hardware acceleration is turned on for the window and for the web view's layer.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //设置Web视图
        webView.setWebViewClient(new UrlWebViewClient(this, webView));
        //易生支付回调
        webView.registerHandler("easyPayCallback", new BridgeHandler() {
            // Opens the rent payment detail Weex page for payrent_order_id and then closes this
            // screen. Malformed JSON is printed, and the screen still closes.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("易生支付回调：" + data);
                try {
                    EasyPayCallbackBean payCallbackBean = new Gson().fromJson(data, EasyPayCallbackBean.class);

                    Map<String, Object> params = new HashMap<>(10);
                    params.put("payrent_order_id", payCallbackBean.payrent_order_id);
                    WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "payRentDetail", params);

                    finish();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
        //易生退款回调
        webView.registerHandler("easyPayRefundCallback", new BridgeHandler() {
            // Ignores the payload and closes the screen.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("易生支付退款回调：" + data);
                try {
                    finish();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });

        //跳转微信小程序
        webView.registerHandler("jumpWeChatMiniProgramWithData", new BridgeHandler() {
            // Launches the mini program named by userName with a URL-decoded path. It stops with a
            // toast when the client app is missing, or when its reported API level is below the
            // constant in the check.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("jumpWeChatMiniProgramWithData：" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    WebJumpWxProgramBean bean = new Gson().fromJson(data, WebJumpWxProgramBean.class);
                    //必须检查微信是否已经安装和是否先关API支持
                    IWXAPI wxApi = ZZApplication.getInstance().wxApi;
                    if (!wxApi.isWXAppInstalled()) {
                        Toast.makeText(PhoneAuthWebviewActivity.this, getString(R.string.install_wechat), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (wxApi.getWXAppSupportAPI() < 620823808) {
                        Toast.makeText(PhoneAuthWebviewActivity.this, getResources().getString(R.string.update_wechat), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = bean.userName; // 拉起的小程序的原始id
                    req.path = URLDecoder.decode(bean.path);                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // miniprogramType is 0 only when env_version is exactly "trial". A null, empty
                    // or other value, such as "release", gives 2.
                    if (CommonUtils.isNullOrEmpty(bean.env_version) || !"trial".equals(bean.env_version)) {
                        req.miniprogramType = 2;
                    } else {
                        req.miniprogramType = 0;
                    }
                    wxApi.sendReq(req);
                }
            }
        });

        //押金回调
        webView.registerHandler("depositCallback", new BridgeHandler() {
            // Passes payment_order_id, tsignCode and tsignDes to the Weex caller through
            // jsCallback and then closes the screen. finish() is also reached when data is empty
            // or no jsCallback is held.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("e签宝回调：" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    DepositResultBean bean = new Gson().fromJson(data, DepositResultBean.class);
                    if (bean != null) {
                        if (jsCallback != null) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("payment_order_id", bean.payment_order_id);
                            params.put("tsignCode", bean.tsignCode);
                            params.put("tsignDes", bean.tsignDes);
                            jsCallback.invoke(params);
                        } else {
                            LogUtils.v("e签宝回调：jsCallback为空");
                        }
                    }
                }
                finish();
            }
        });
        //买菜超市广告回调
        webView.registerHandler("groupActivityCallback", new BridgeHandler() {
            // Routes an ad tap. When is_redirect is 1, redirect_method 1 to 4 chooses a combo
            // page, merchant page, theme goods page or a new web screen. goods_type 1 or 2 is then
            // checked on its own, so one payload can open two pages.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("异乡买菜超市广告回调：" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    GroupActivityBean bean = new Gson().fromJson(data, GroupActivityBean.class);
                    if (bean.is_redirect == 1) {
                        if (bean.redirect_method == 1) {
                            Map<String, Object> params = new HashMap<>(10);
                            params.put("combo_id", bean.record_id);
                            params.put("merchant_id", bean.merchant_id);
                            WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "gbMerchantCombo", params);
                        } else if (bean.redirect_method == 2) {
                            Map<String, Object> params = new HashMap<>(10);
                            params.put("merchant_id", bean.merchant_id);
                            WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "gbMerchantDetails", params);
                        } else if (bean.redirect_method == 3) {
                            Map<String, Object> params = new HashMap<>(10);
                            params.put("theme_id", bean.record_id);
                            params.put("goods_category_id", bean.goods_category_id);
                            WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "gbStoreGoods", params);
                        } else if (bean.redirect_method == 4) {
                            //分享的url必填，其他参数可为空
                            if (!CommonUtils.isNullOrEmpty(bean.redirect_url)) {
                                // Builds the share payload for the new web screen. Its JSON
                                // travels in the json extra, which parseIntentExtras turns into
                                // shareBean and a visible share button. An empty redirect_url
                                // opens nothing.
                                OpenWebBean webBean = new OpenWebBean();
                                webBean.url = bean.redirect_url;
                                webBean.share_hide_web = 1;
                                OpenWebBean.ShareMsg shareMsg = new OpenWebBean.ShareMsg();
                                shareMsg.desc = "";
                                shareMsg.title = "我在异乡发现了一个优惠活动，快来一起参加吧~";
                                // The address is URL-encoded so it stays a single query value
                                // inside the mini program path.
                                shareMsg.path = "packagesBuying/pages/webview/webview?url=" + URLEncoder.encode(bean.redirect_url);
                                shareMsg.link = bean.redirect_url;
                                shareMsg.mini_app_id = "MINI_APP_ID_PLACEHOLDER";
                                OpenWebBean.ShareMsg.MinAppExt minAppExt = new OpenWebBean.ShareMsg.MinAppExt();
                                minAppExt.top_image = "https://img.nestlycdn.example/static/wxapp/groupBuying/share-logo.png";
                                shareMsg.minApp_ext = minAppExt;
                                webBean.share_msg = shareMsg;
                                OpenWebBean.ShareConfig shareConfig = new OpenWebBean.ShareConfig();
                                //企业微信
                                shareConfig.wework = true;
                                //微信好友
                                shareConfig.wechat = true;
                                //朋友圈
                                shareConfig.wechatline = true;
                                //qq
                                shareConfig.qq = true;
                                //空间
                                shareConfig.qqzone = true;
                                //微博
                                shareConfig.weibo = false;
                                webBean.share_config = shareConfig;
                                LogUtils.v("分享数据：" + new Gson().toJson(webBean));

                                // Opens a fresh instance of this same activity on redirect_url.
                                Intent intent = new Intent(PhoneAuthWebviewActivity.this, PhoneAuthWebviewActivity.class);
                                intent.putExtra("url", bean.redirect_url);
                                intent.putExtra("title", "");
                                intent.putExtra("json", new Gson().toJson(webBean));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    }

                    if (bean.goods_type == 1) {
                        Map<String, Object> params = new HashMap<>(10);
                        params.put("theme_id", bean.theme_id);
                        params.put("goods_id", bean.goods_id);
                        params.put("goods_category_id", bean.goods_category_id);
                        WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "gbStoreGoods", params);
                    } else if (bean.goods_type == 2) {
                        Map<String, Object> params = new HashMap<>(10);
                        params.put("combo_id", bean.combo_id);
                        params.put("merchant_id", bean.merchant_id);
                        WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "gbMerchantCombo", params);
                    }
                }
            }
        });
        //打开分享
        webView.registerHandler("uiuc_open_share", new BridgeHandler() {
            // Works only for logged-in users. The nested msg and webConfig are re-serialized into
            // JSON strings and passed with hide_web to TransparentActivity, which runs the share
            // cover script full screen.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("uiuc_open_share：" + data);
                if (CommonUtils.isNullOrEmpty(data)) {
                    return;
                }
                if (!mApp.isLoggedIn()) {
                    return;
                }
                UiucOpenShareBean bean = new Gson().fromJson(data, UiucOpenShareBean.class);
                HashMap<String, Object> params = new HashMap<>();
                params.put("msg", new Gson().toJson(bean.msg));
                params.put("hideWeb", bean.hide_web);
                params.put("webConfig", new Gson().toJson(bean.webConfig));

                Intent intent = new Intent(PhoneAuthWebviewActivity.this, TransparentActivity.class);
                intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                intent.putExtra("message", params);
                intent.putExtra("isFull", true);
                startActivity(intent);
            }
        });
        //支付结果回调
        webView.registerHandler("jumpPayResult", new BridgeHandler() {
            // Answers the page with an empty string first. It then calls the app-wide payCallback
            // with an empty map if one is set, posts WebCloseEvent and closes this screen.
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                if (ZZApplication.getInstance().payCallback != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    ZZApplication.getInstance().payCallback.invoke(params);
                }
                mEventBus.post(new WebCloseEvent());
                finish();
            }
        });
        //打开邮箱
        webView.registerHandler("sendEmail", new BridgeHandler() {
            // Opens a mail chooser addressed to email. If starting it throws, the address is
            // copied to the clipboard instead and a toast is shown.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("sendEmail:" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    SendEmailBean bean = new Gson().fromJson(data, SendEmailBean.class);
                    try {
                        if (!CommonUtils.isNullOrEmpty(bean.email)) {
                            Uri uri = Uri.parse("mailto:" + bean.email);
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            intent.putExtra(Intent.EXTRA_EMAIL, bean.email);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "");//标题
                            intent.putExtra(Intent.EXTRA_TEXT, "");//内容
                            startActivity(Intent.createChooser(intent, "选择邮箱"));
                        }
                    } catch (Exception e) {
                        // Fallback when no mail chooser could be started.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(bean.email);
                        ToastUtils.showShort("复制成功");
                    }
                }
            }
        });
        // Drives the progress bar and the title and, through FileChooserChromeClient, the page's
        // file inputs.
        FileChooserChromeClient webChromeClient = new FileChooserChromeClient() {
            // At 100 the bar is hidden. Any lower value shows it and sets it, so 40 shows the bar
            // at 40.
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // 查找我们的这个进度条对象
                if (progressBar != null) {
                    // 判断如果网页加载进度到达100%，说明已经加载好了
                    if (progress == 100) {
                        // 让这个UI给他隐藏了
                        progressBar.setVisibility(View.GONE);
                        CookieManager.getInstance().getCookie(AppConfig2.baseUrl);
                    } else {
                        // 将progressbar显示
                        progressBar.setVisibility(View.VISIBLE);
                        // 赋值进度
                        progressBar.setProgress(progress);
                    }
                }
            }

            /**
             * 网页标题回调
             * @param title 标题内容
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mtitle == null) return;
                // A non-empty page title replaces the title that came with the intent.
                if (!CommonUtils.isNullOrEmpty(title)) {
                    mtitle.setText(title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webChromeClient.setFileChooserListener(new FileChooserChromeClient.OnFileChooserListener() {
            @Override
            public void onFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A request still pending is answered with null before it is replaced, so the page
                // is not left waiting on it.
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                LogUtils.v("打开照片");
                uploadCallback = filePathCallback;

                // The chooser dialog opens only after permissionSuccess reports
                // REQUEST_CODE_CAMERA_PERMISSION. It then picks the image or video dialog by
                // uploadType.
                requestPermission(CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_PERMISSION);
            }
        });

        // Closes the screen whatever the web history holds, unlike the back button.
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBack) {
                finish();
            }
        });

        //定位
        webView.registerHandler("startLocation", (data, function) -> { bridgeStartLocation(data, function);});

        //开启其他app
        webView.registerHandler("openScheme", (data, function) -> { bridgeOpenScheme(data, function);});

        //跳转第三方应用小程序,微信跳转小程序，whatsapp、打电话
        webView.registerHandler("jumpThirdPlatform", (data, function) -> { bridgeJumpThirdPlatform(data, function);});
        // Like the three lambda registrations above, these pass through bridge* wrappers to the
        // private methods below, keeping the data and the bridge callback.
        webView.registerHandler("goToChat", (data, function) -> { bridgeGoToChat(data, function);});
        webView.registerHandler("platformInstalled", (data, function) -> { bridgePlatformInstalled(data, function);});

        // These Weex navigation handlers ignore the payload and open a fixed page with an empty
        // parameter map.
        webView.registerHandler("goVipPointsDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> params = new HashMap<>(10);
                WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "vipIntegralList", params);
            }
        });

        webView.registerHandler("checkSchoolCb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> params = new HashMap<>(10);
                WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "tcPayRentSchool", params);
            }
        });

        webView.registerHandler("goVipPoints", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> params = new HashMap<>(10);
                WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "vipIntegralCenter", params);
            }
        });

        webView.registerHandler("goVipIndex", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, Object> params = new HashMap<>(10);
                WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "vipCenter", params);
            }
        });

        // Only "video" is stored, and anything else leaves uploadType unchanged. Once switched to
        // video, it stays that way for this screen.
        webView.registerHandler("uploadType", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("uploadType:" + data);
                if (!CommonUtils.isNullOrEmpty(data)) {
                    if ("video".equals(data)) {
                        uploadType = data;
                    }
                }
            }
        });
        webView.registerHandler("signIn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mApp.requestLoginWithRedirect(PhoneAuthWebviewActivity.this, "true");
            }
        });
        //发起分享
        webView.registerHandler("share", new BridgeHandler() {
            // Parses the payload as a generic map. msg, shareConfig and webConfig are
            // re-serialized to JSON strings, title is passed as parsed, and hideWeb is fixed at 0.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("share:" + data);
                if (CommonUtils.isNullOrEmpty(data)) {
                    return;
                }
                Map<String, Object> map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>(){}.getType());
                HashMap<String, Object> params = new HashMap<>();
                if(map.containsKey("msg"))params.put("msg",new Gson().toJson(map.get("msg")));
                if(map.containsKey("shareConfig"))params.put("shareConfig",new Gson().toJson(map.get("shareConfig")));
                if(map.containsKey("title"))params.put("title",map.get("title"));
                if(map.containsKey("webConfig"))params.put("webConfig",new Gson().toJson(map.get("webConfig")));
                params.put("hideWeb",0);

                Intent intent = new Intent(PhoneAuthWebviewActivity.this, TransparentActivity.class);
                intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                intent.putExtra("message", params);
                intent.putExtra("isFull", true);
                // Sets pendingConfig on the application object before the share screen starts.
                mApp.pendingConfig = true;
                startActivity(intent);
            }
        });
        // Handles only type "wechat" with message_info present; other payloads are ignored. It
        // fills a WeexShareItem as an applet share (type 1) whose user name comes from
        // Crobd.getR(), and passes it to a new WeexShareManager whose instance is not kept.
        webView.registerHandler("shareToPlatform", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("shareToPlatform:" + data);
                if (CommonUtils.isNullOrEmpty(data)) {
                    return;
                }
                ShareToPlatformBean bean = new Gson().fromJson(data, ShareToPlatformBean.class);
                final String WECHAT = "wechat";
                if (WECHAT.equals(bean.type) && bean.message_info != null) {
                    WeexShareItem item = new WeexShareItem();
                    item.activity = PhoneAuthWebviewActivity.this;
                    item.type = 1;

                    new Crobd();
                    item.miniUserName = Crobd.getR();
                    item.isApplets = true;
                    item.title = bean.message_info.title;
                    // icon and its UMImage are set together, and only for a non-empty icon. A
                    // non-empty link is passed through ShareUrlUrils.getUrl before it becomes
                    // targetUrl.
                    if (!CommonUtils.isNullOrEmpty(bean.message_info.icon)) {
                        item.miniUmimage = new UMImage(PhoneAuthWebviewActivity.this, bean.message_info.icon);
                        item.icon = bean.message_info.icon;
                    }
                    item.mimiPath = bean.message_info.path;
                    item.content = bean.message_info.desc;

                    if (!CommonUtils.isNullOrEmpty(bean.message_info.link)) {
                        item.targetUrl = ShareUrlUrils.getUrl(bean.message_info.link);
                    }
                    new WeexShareManager(item);
                }
            }
        });
        //打开米包
        webView.registerHandler("openWallet", new BridgeHandler() {
            // Opens the myBag Weex page; the payload is not used.
            @Override
            public void handler(String data, CallBackFunction function) {
                HashMap<String, Object> params = new HashMap<>();
                WXPageActivity.startWeexPage(PhoneAuthWebviewActivity.this, "myBag", params);
            }
        });
    }

    //location 定位开始
    private void bridgeStartLocation(String data, CallBackFunction function) {
        // The bridge* wrappers only forward to the matching private methods, with the same data
        // and callback.
        startLocation(data, function);
    }

    //openScheme 开启第三方应用
    private void bridgeOpenScheme(String data, CallBackFunction function) {
        openScheme(data, function);
    }

    //第三方跳转业务
    private void bridgeJumpThirdPlatform(String data, CallBackFunction function) {
        jumpThirdPlatform(data, function);
    }

    //客服聊天
    private void bridgeGoToChat(String data, CallBackFunction function) {
        goToChat(data, function);
    }

    //是否安装了第三方平台
    private void bridgePlatformInstalled(String data, CallBackFunction function) {
        platformInstalled(data, function);
    }

    //公共业务 -> 第三方业务处理
    private void jumpThirdPlatform(String data, CallBackFunction function) {
        // Dispatches on the type field. wework launches a mini program from data's mini_app_id,
        // path and mini_app_type; whatsapp opens data's scheme; phone calls data's phone. Unknown
        // types do nothing, a JSON error is only logged, and the bridge callback is never answered
        // here.
        LogUtils.v("web bridge jumpThirdPlatform " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.getString("type");
            //跳转到企业微信
            if (type.equals("wework")) {
                JSONObject json = jsonObject.getJSONObject("data");
                // The double-brace initializer makes an anonymous HashMap subclass. A
                // JSONException from its getString or getInt calls leaves the creation expression
                // and reaches the outer catch.
                weexEventModule.jumpWeChatMiniProgramWithData(new HashMap<String, Object>() {
                    {
                        put("mini_app_id", json.getString("mini_app_id"));
                        put("path", json.getString("path"));
                        put("mini_app_type", json.getInt("mini_app_type"));
                    }
                });
                //whatsapp
            } else if (type.equals("whatsapp")) {
                JSONObject json = jsonObject.getJSONObject("data");
                weexEventModule.openApp(json.getString("scheme"));
              //打电话
            } else if(type.equals("phone")){
                JSONObject json = jsonObject.getJSONObject("data");
                weexEventModule.call(json.getString("phone"));
            }

        } catch (Exception e) {
            LogUtils.v("jumpThirdPlatform parse json error " + e);
        }
    }

    /**
     * Answers with lat and lng from the cached AppConfig2.latLng when location is on and the cache
     * is usable. Otherwise it leads the user through turning on location and granting permission,
     * answering "{}" when they decline. function is stored in locationCallback first, so
     * permissionSuccess can answer after a later grant; if permission is already held,
     * LocationUtils.requestLocationForJs answers it.
     */
    private void startLocation(String data, CallBackFunction function) {
        LogUtils.v("web bridge startLocation " + data);

        LogUtils.v("检查定位:"+ AppConfig2.latLng +",current_cityName:" + AppConfig2.myAddress.current_cityName
                + ",countryId:" + AppConfig2.myAddress.current_countryId);

        locationCallback = function;
        // The cache counts as usable only when it is non-empty and is neither of the two literal
        // strings tested. With location on but no usable cache, the flow moves on to the
        // permission check or a fresh request.
        if (GpsUtils.isLocationEnabled(this) && !CommonUtils.isNullOrEmpty(AppConfig2.latLng) && !"0.0,0.0".equals(AppConfig2.latLng) && !"4.9E-324,4.9E-324".equals(AppConfig2.latLng)) {
            String[] gpsStr = AppConfig2.latLng.split(",");
            if (gpsStr.length == 2) {
                // For example, "31.2,121.5" splits into two parts and gives {"lat": 31.2, "lng":
                // 121.5}. A value that does not split into exactly two parts gets no reply at all.
                String json = String.format("{\"lat\": %s, \"lng\": %s}", gpsStr[0], gpsStr[1]);
                function.onCallBack(json);
            }
        } else if (!GpsUtils.isLocationEnabled(this)) {
            //没打开定位，引导去打开手机定位
            new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .content(R.string.gps_tip_txt)
                    .positiveText(R.string.setting)
                    .negativeText(R.string.str_no)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        // Reached when location services are off and the dialog's negative button
                        // is pressed, which answers "{}".
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //点了取消按钮，直接返回无结果
                            function.onCallBack("{}");
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Opens the system location settings. The bridge callback is not
                            // answered on this path.
                            Intent callGPSSettingIntent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(callGPSSettingIntent,0);
                        }
                    })
                    .show();
        } else if (!checkPermissions(LOCATION_PERMISSIONS)) {
            // refuceLocation holds the time of an earlier refusal in milliseconds; 0 means none is
            // stored, so the explanation dialog is shown.
            long refuseTime=SPUtils.getInstance().getLong("refuceLocation",0);
            if(refuseTime<=0){
                PermissionDialogs.showLocationPermissionDialog(this, "AI", new PermissionDialogs.LocationCallback() {
                    @Override
                    public void success() {
                        LogUtils.v("去申请权限");
                        requestPermission(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION_PERMISSION);
                    }
                    @Override
                    public void fail() {
                        function.onCallBack("{}");
                    }
                });
            }else{
                // Seconds elapsed since the refusal. The dialog comes back after two days (172800
                // s). A refusal 30 hours ago gives 108000 s, so the page gets "{}" with no dialog.
                long refuceTIme=(System.currentTimeMillis()-refuseTime)/1000;
                if(refuceTIme>=24*60*60*2){
                    PermissionDialogs.showLocationPermissionDialog(this, "AI", new PermissionDialogs.LocationCallback() {
                        @Override
                        public void success() {
                            requestPermission(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION_PERMISSION);
                        }
                        @Override
                        public void fail() {
                            function.onCallBack("{}");
                        }
                    });
                }else {
                    function.onCallBack("{}");
                }
            }
        } else {
            //检测权限通过
            LocationUtils.requestLocationForJs(this, function);
        }
    }

    //openScheme处理逻辑
    private void openScheme(String data, CallBackFunction function) {
        // Reads scheme from the JSON and passes it to WeexEventModule.openSchema. Parse errors are
        // logged, and the callback is not answered.
        LogUtils.v("web bridge openScheme " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String scheme = jsonObject.getString("scheme");
            weexEventModule.openSchema(scheme);
        } catch (Exception e) {
            LogUtils.v("jumpThirdPlatform parse json error " + e);
        }
    }

    //公共业务 -> 响应前端结果
    @SuppressLint("DefaultLocale")
    private void platformInstalled(String data, CallBackFunction function) {
        // Replies with 1 or 0 for each of the two checked packages. If only the first is
        // installed, the reply is {"wework": 1, "whatsapp": 0}.
        LogUtils.v("web bridge platformInstalled " + data);
        int wework = AppInstallChecker.isAppInstalled(this, "com.tencent.wework") ? 1 : 0;
        int whatsapp = AppInstallChecker.isAppInstalled(this, "com.whatsapp") ? 1 : 0;
        String json = String.format("{\"wework\": %d, \"whatsapp\": %d}", wework, whatsapp);
        function.onCallBack(json);
    }

    /**
     * When the user is logged in and the page's domain suffix equals the base URL's, all cookies
     * are wiped and access_token, Signature, appid and norbeza_token are written for that suffix
     * with path /. Otherwise all cookies are removed, so no login cookie reaches the page. flush()
     * persists the change before the load that follows.
     */
    private void syncCookies() {
        // Hosts p.q.r and s.q.r both give .q.r and match. A non-http address gives an empty suffix
        // and matches only another empty suffix.
        if (this.mApp.isLoggedIn() && getUrlDomainSuffix(url).equals(getUrlDomainSuffix(AppConfig2.baseUrl))) {
            try {
                String gzPort = AppConfig2.isDistApp ? "2" : "12";
                String sign = new ClientSigner().sign(ClientSigner.buildSignSource(ZZApplication.getInstance()));
                // The domain is the suffix with its leading dot, so the cookies cover every host
                // that shares it.
                String domainSuffix = ";domain=" + getUrlDomainSuffix(url) + ";path=/";
                String cookieAccessToken = "access_token=" + this.mApp.getLoginData().access_token + domainSuffix;
                String cookieNorbezaToken = "norbeza_token=" + this.mApp.getLoginData().norbeza_token + domainSuffix;
                String cookieSignature = "Signature=" + sign + domainSuffix;
                String cookieAppid = "appid=" + gzPort + domainSuffix;

                CookieManager cookieManager = CookieManager.getInstance();
                // Clearing first ensures tokens from an earlier login never sit beside the new
                // ones.
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookies(null);
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(url, cookieAccessToken);
                cookieManager.setCookie(url, cookieSignature);
                cookieManager.setCookie(url, cookieAppid);
                cookieManager.setCookie(url, cookieNorbezaToken);
                cookieManager.flush();
                LogUtils.v("CookieStr synced");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Logged out or on another domain, every cookie is dropped.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.flush();
        }
    }

    /**
     * 加载url时添加必要的参数
     */
    private void loadUrlWithParams() {
        // Adds language, device and source parameters, plus u_user when a logged-in user has a
        // cust_id. The analytics event records the address before the change and is sent only
        // after agreement.
        HashMap<String, String> values = new HashMap<>();
        values.put("source_path", url);
        if(ThirdPartySdkManager.isAllAgreed()){
            AnalyticsUtils.onEventWithData(mApp, "UH_02074", values);}
        String u_user ="";
        if (ZZApplication.getInstance().isLoggedIn()){
            if (!CommonUtils.isNullOrEmpty(ZZApplication.getInstance().userInfo.cust_id)) {
                u_user = ZZApplication.getInstance().userInfo.cust_id;
            }
        }
        String language = AppConfig2.languageTag;

        String params = "";
        if (!CommonUtils.isNullOrEmpty(u_user)) {
            params = "u_user=" + u_user + "&language=" + language + "&u_device=andriod&u_from=nestlyapp";
        }else {
            params = "language=" + language + "&u_device=andriod&u_from=nestlyapp";
        }
        // The parameters are joined with & when url already has a query and with ? otherwise. A
        // url ending in ?id=3 becomes ...?id=3&language=<tag>&u_device=andriod&u_from=nestlyapp.
        if (url.contains("?")) {
            url = url + "&" + params;
        }else {
            url = url + "?" + params;
        }
        LogUtils.v("url=" + url);

        DeepLinkRouter.handleUrl(url);
    }

    @Override
    public void onClick(View view) {
        // Back steps through web history first and closes the screen only when there is none left.
        if (view == backBtn) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (view == rightBtn) {
            try {
                // shareBean takes precedence over guangGaoBean. Its parts are serialized to JSON
                // strings for the share cover script, and any exception while building them is
                // printed and swallowed.
                if(shareBean!=null){
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("msg",new Gson().toJson(shareBean.share_msg));
                    params.put("hideWeb",shareBean.share_hide_web);
                    params.put("eventName",shareBean.share_type_event_name);
                    params.put("shareConfig",new Gson().toJson(shareBean.share_config));
                    params.put("eventData",new Gson().toJson(shareBean.web_event_data));
                    params.put("webConfig",new Gson().toJson(shareBean.web_config));

                    Intent intent = new Intent(this, TransparentActivity.class);
                    intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                    intent.putExtra("message", params);
                    intent.putExtra("isFull", true);
                    startActivity(intent);
                }else if(guangGaoBean!=null){
                    BaseShareBean shareBean = new BaseShareBean();
                    shareBean.title = AppConfig2.isDistApp?getString(R.string.app_name_dis):getString(R.string.app_name);
                    if(!CommonUtils.isNullOrEmpty(title)){
                        shareBean.title = title;
                    }

                    shareBean.desc = AppConfig2.isDistApp?getString(R.string.app_name_dis):getString(R.string.app_name);
                    if(!CommonUtils.isNullOrEmpty(guangGaoBean.remark)){
                        shareBean.desc = guangGaoBean.remark;
                    }
                    shareBean.link = this.url;
                    if(!CommonUtils.isNullOrEmpty(guangGaoBean.icon_pic)){
                        shareBean.icon = guangGaoBean.icon_pic;
                    }

                    Map<String, Object> shareConfig = new HashMap<>();
                    //仅企业微信
                    shareConfig.put("wework",true);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("msg",new Gson().toJson(shareBean));
                    params.put("shareConfig",new Gson().toJson(shareConfig));

                    Intent intent = new Intent(this, TransparentActivity.class);
                    intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                    intent.putExtra("message", params);
                    intent.putExtra("isFull", true);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == closeBtn) {
            // Posts WebCloseEvent on the event bus, as jumpPayResult does, before closing.
            mEventBus.post(new WebCloseEvent());
            finish();
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_vr_webview;
    }

    /**
     * Only calls super, so a new intent delivered to this instance neither re-parses extras nor
     * reloads.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 处理上传图片回调
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Completes the pending file chooser. Cancel answers null, a camera result answers with
        // cameraFile's file URI, and an album result is converted by
        // FileChooserParams.parseResult. Each path that answers also clears uploadCallback so the
        // next chooser starts fresh.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_CANCELED) {
            LogUtils.v("取消拍照");
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
                return;
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // cameraFile was set by showImageChooser before the camera started. The camera
                // wrote through its FileProvider URI, and the page receives the plain file URI of
                // the same file.
                Uri imageUri = Uri.fromFile(cameraFile);
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(new Uri[]{imageUri});
                    uploadCallback = null;
                }
            } else if (requestCode == REQUEST_CODE_ALBUM) {
                if (null == uploadCallback) {
                    LogUtils.v("mUploadMsgs == null");
                    return;
                }
                LogUtils.v("选择相册：" + data.getData().toString());
                uploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadCallback = null;
            }
        }
    }

    /**
     * WebReloadEvent only reloads the page.
     */
    @Override
    public void onEvent(BaseEvent event) {
        if (event instanceof WebReloadEvent) {
            // 刷新web页面
            webView.reload();
        } else if (event instanceof DefaultFlagsEvent) {
            // syncCookies runs before the reload so the reloaded page carries the current login
            // state.
            syncCookies();
            webView.reload();
        }
    }

    /**
     * The back key walks web history when it can and consumes the event; otherwise default
     * handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean goBack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            goBack = true;
        }

        return goBack ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * If share data asked to observe the close and a Weex callback exists, the callback is invoked
     * with an empty map. The web view is then blanked, its history cleared and detached from its
     * parent before destroy(), and the field is nulled.
     */
    @Override
    public void onDestroy() {
        //界面关闭的时候要通知h5表面该界面已关闭了
        if (jsCallback != null && shareBean != null && shareBean.observe_close) {
            HashMap<String, Object> result = new HashMap<>();
            jsCallback.invoke(result);
        }

        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * 创建临时图片 FILE
     */
    private File createTempImageFile() {
        // Temp JPEG in the app-specific external files directory. Returns null if creation throws
        // IOException.
        File storageDir = getExternalFilesDir(
                null);
        File image = null;
        try {
            image = File.createTempFile("temp_", ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * No-op listener for the video chooser's negative button.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    /*
        选择相册
     */
    private void onAlbumSelected(DialogInterface dialog, int which) {
        // Album choice in the image chooser. It picks from external images, and the result comes
        // back under REQUEST_CODE_ALBUM.
        dialog.dismiss();
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_CODE_ALBUM);
    }

    /*
        启动相机拍照
     */
    private void launchCamera(Uri imageUri) {
        // The camera writes the photo to imageUri, and the read-grant flag goes with that content
        // URI.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    /**
     * Image source dialog offering camera or album. Cancelling it answers uploadCallback with
     * null, so the page's file input is released.
     */
    private void showImageChooser() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.str_upload_photo)
                .setPositiveButton(R.string.str_take_photo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 用户的选择是 打开相机啦
                        long timeDate = System.currentTimeMillis();
                        // getCameraDir() ends with a slash, so a capture gives
                        // .../image/camera/<millis>.png.
                        String picPath = getCameraDir() + timeDate + ".png";
                        cameraFile = new File(picPath);
                        // The authority must match the app's declared FileProvider, or
                        // getUriForFile throws.
                        Uri imageUri = FileProvider.getUriForFile(PhoneAuthWebviewActivity.this, "com.braredex.norbeza.fileProvider", cameraFile);

                        launchCamera(imageUri);
                    }
                })
                .setNegativeButton(getString(R.string.str_album), PhoneAuthWebviewActivity.this::onAlbumSelected)
                .create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
            }
        });
        dialog.show();
    }

    /**
     * The video flow offers only the album, filtered to video. The negative button has an empty
     * label and does nothing; cancelling answers the chooser with null.
     */
    private void showVideoChooser() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.str_upload_photo)
                .setPositiveButton(R.string.str_album, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 用户的选择是 相册
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                        startActivityForResult(intent, REQUEST_CODE_ALBUM);
                    }
                })
                .setNegativeButton("", PhoneAuthWebviewActivity::ignoreDialogClick)
                .create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
            }
        });
        dialog.show();
    }

    /**
     * Continues whichever flow asked for permission. The camera request opens the image or video
     * chooser by uploadType, and the location request answers the stored locationCallback.
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            if (uploadType.equals("image")) {
                showImageChooser();
            } else {
                showVideoChooser();
            }
        } else if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            LocationUtils.requestLocationForJs(this, locationCallback);
        }
    }

    /**
     * Temp JPEG in the public Pictures directory, named with a yyyyMMdd_HHmmss prefix;
     * createTempFile adds a random part. Returns null if creation fails.
     */
    private File createPictureFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = timeStamp;
        File albumF = null;
        File imageF = null;
        try {
            File storageDirectory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES);
            albumF = new File(storageDirectory.getAbsolutePath());
            albumF.mkdirs();
            imageF = File.createTempFile(fileName, ".jpg", albumF);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageF;
    }

    /**
     * Creates nestly_descovery under the app's external files directory, with an empty .nomedia
     * file so media scanners skip its contents. A failure creating .nomedia is ignored, and both
     * checks repeat on each call.
     */
    public static String getDiscoveryDir() {
        String path = ZZApplication.getInstance().getExternalFilesDir(null) + "/nestly_descovery";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File nomediaFile = new File(path + "/.nomedia");
        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
            } catch (IOException e) {
            }
        }
        return path;
    }

    /**
     * Returns the camera folder with a trailing slash, creating it when needed, so callers append
     * a file name directly.
     */
    public static String getCameraDir() {
        String path = getImageDir() + "/camera/";
        File f = new File(path);
        if (!f.isDirectory()) {
            f.mkdirs();
        }
        return path;
    }

    /**
     * A missing key gives "". A key mapped to null gives the string "null" through concatenation,
     * and an Integer 3 gives "3".
     */
    private String getMapValueString(Map<String, Object> map, String key) {
        if (map.containsKey(key)) {
            return "" + map.get(key);
        }
        return "";
    }

    private Uri getCameraFileUri() {
        return Uri.fromFile(createTempImageFile());
    }

    /**
     * 获取文件目录
     *
     * @return 文件目录
     */
    public static String getImageDir() {
        // The image subfolder of the discovery directory, created on demand; getCameraDir builds
        // on it.
        String path = getDiscoveryDir() + "/image";
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        return path;
    }

    //公共业务 -> 客服聊天
    private void goToChat(String data, CallBackFunction function) {
        // Stamps source = "H5" into the payload; if parsing fails, the original data is forwarded
        // unchanged. Both one-shot and keep-alive results from the Weex module go back to the page
        // as toString().
        LogUtils.v("web bridge goToChat " + data);
        try {
            GotoChatBean bean = new Gson().fromJson(data, GotoChatBean.class);
            bean.source = "H5";
            data = new Gson().toJson(bean);
        } catch (Exception e) {
            LogUtils.e("parse error: " + e.getMessage());
        }

        weexEventModule.goToChat(data, new JSCallback() {
            @Override
            public void invoke(Object o) {
                function.onCallBack(o.toString());
            }

            @Override
            public void invokeAndKeepAlive(Object o) {
                function.onCallBack(o.toString());
            }
        });
    }

    /**
     * 获取主域名
     */
    public String getUrlDomainSuffix(String url) {
        // Returns the host from its first dot onward. A null or non-http address, or a host
        // without a dot, gives "". Host p.q.r gives .q.r, and localhost gives "".
        String tempUrl = "";
        if (!CommonUtils.isNullOrEmpty(url) && url.startsWith("http")) {
            try {
                String host = Uri.parse(url).getHost();
                if (!CommonUtils.isNullOrEmpty(host) && host.contains(".")) {
                    tempUrl = host.substring(host.indexOf("."), host.length());
                }
            } catch (Exception e) {
            }
        }
        return tempUrl;
    }

}
