/*
 * Shares a WeexShareItem to one social platform chosen by its numeric type, and all of the work
 * starts in the constructor. The constructor reads the logged-in user's cust_id and invite_code
 * and appends share tracking parameters to the target URL through editUrl. It then calls
 * ShareHttpUtils.getShortLink and builds the platform message inside that callback. Type 9 goes
 * through the WeChat Work API and broadcasts a PlatformShareResult event itself, and type 11 goes
 * through XhsShareSdk. The other mapped types use a Umeng ShareAction, whose CustomShareListener
 * broadcasts the same event when the share starts and shows a toast on success. The tag and target
 * fields are set during construction and read later by the asynchronous callback.
 */
package com.braredex.norbeza.umshare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;
import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.model.ShareShortLinkResult;
import com.braredex.norbeza.utils.ActivityStack;
import com.braredex.norbeza.utils.StringUtils2;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.WXEnvironment;

public class WeexShareManager {

    //umeng分享监听
    private CustomShareListener mShareListener;
    //分享类型
    private String tag;
    //分享参数
    private String target;

    /**
     * Starts the share at once. The item is changed in place (mimiPath, targetUrl and, for Weibo
     * notes, content), so after construction its fields hold what was actually sent.
     */
    public WeexShareManager(final WeexShareItem item) {

        // The listener captures the activity on top right now, so later toasts go to that
        // activity, and only while it is still alive.
        mShareListener = new CustomShareListener(ActivityStack.getInstance().getTopActivity(), item);
        // Both values stay empty for a guest or when the profile value is empty, and then share_id
        // and invite_code are left out of the target query.
        String cust_id = "";
        String invite_code = "";

        if (ZZApplication.getInstance().isLoggedIn()) {
            if (!StringUtils2.isNullOrEmpty(ZZApplication.getInstance().getUserInfo().cust_id)) {
                cust_id = ZZApplication.getInstance().getUserInfo().cust_id;
            }

            if (!StringUtils2.isNullOrEmpty(ZZApplication.getInstance().getUserInfo().invite_code)) {
                invite_code = ZZApplication.getInstance().getUserInfo().invite_code;
            }
        }

        // Runs before any platform branch, so both WeChat Work and Umeng mini-program paths carry
        // it; e.g. pages/a becomes pages/a?from=app and pages/a?x=1 becomes pages/a?x=1&from=app.
        if (!StringUtils2.isNullOrEmpty(item.mimiPath)) {
            item.mimiPath = editPath(item.mimiPath, "from=app");
        }

        // Stays null for type 9 and type 11, which do not go through Umeng.
        SHARE_MEDIA share_media = null;
        if (1 == item.type) {  //发送到微信
            share_media = SHARE_MEDIA.WEIXIN;
            tag = "wechat";
        } else if (2 == item.type) { //分享到微信朋友圈
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
            tag = "moments";
        } else if (3 == item.type) { //发送到QQ好友
            share_media = SHARE_MEDIA.QQ;
            tag = "qq";
        } else if (4 == item.type) { //分享到QQ空间
            share_media = SHARE_MEDIA.QZONE;
            tag = "qqzone";
        } else if (6 == item.type) { //分享到FaceBook
            share_media = SHARE_MEDIA.FACEBOOK;
            tag = "facebook";
        } else if (10 == item.type) { //分享到line
            share_media = SHARE_MEDIA.LINE;
            tag = "line";
        } else if (5 == item.type) { //分享到微博
            share_media = SHARE_MEDIA.SINA;
            tag = "weibo";
        } else if (11 == item.type) { //分享到小红书
            // No Umeng platform is set; the short-link callback routes on tag "xhs" to XhsShareSdk
            // instead.
            tag = "xhs";
        } else if (9 == item.type) { //分享到微信企业
            // Built from the application context and used later inside the short-link callback,
            // which is why it is a local captured by the anonymous class.
            IWWAPI wwapi = WWAPIFactory.createWWAPI(ZZApplication.getInstance().getApplicationContext());
            tag = "wechatwork";
            if (!StringUtils2.isNullOrEmpty(cust_id)) {
                // invite_code is added only outside modeWithoutInvite; e.g. cust_id 42 and
                // invite_code AB give sharetag=wechatwork&share_id=42&invite_code=AB, and a guest
                // gets just sharetag=wechatwork.
                if (!StringUtils2.isNullOrEmpty(invite_code) && AppConfig2.modeWithoutInvite != AppConfig2.currentMode) {
                    target = "sharetag=" + tag + "&share_id=" + cust_id + "&invite_code=" + invite_code;
                } else {
                    target = "sharetag=" + tag + "&share_id=" + cust_id;
                }
            } else {
                target = "sharetag=" + tag;
            }
            // editUrl also appends app_id, so the URL sent for shortening already carries every
            // tracking parameter. targetUrl is set to it first so the long URL is used if
            // shortening yields nothing.
            String url = editUrl(item.targetUrl, target);
            item.targetUrl = url;

            //获取短链接
            ShareHttpUtils.getShortLink(url, new ShareShortCallback() {
                @Override
                public void complite(boolean success, ShareShortLinkResult shareShortLinkResult) {
                    // Only a successful result with a non-empty short_url replaces the long URL
                    // stored above.
                    if (success && !StringUtils2.isNullOrEmpty(shareShortLinkResult.data.short_url)) {
                        item.targetUrl = shareShortLinkResult.data.short_url;
                    }

                    // Three message kinds: a mini-program card when isApplets, an image when
                    // isShareView, otherwise a web link. Because isApplets is checked first, it
                    // wins when both flags are set.
                    if (item.isApplets) {
                        LogUtils.v("分享微信小程序id:" + item.miniUserName);
                        WWMediaMiniProgram miniProgram = new WWMediaMiniProgram();
                        miniProgram.appPkg = ContextUtil.getPackageName();
                        miniProgram.appName = AppConfig2.isOverseas ? "示例应用" : "示例";
                        miniProgram.appId = "YOUR_WEWORK_CORP_ID";
                        miniProgram.agentId = AppConfig2.isOverseas ? "YOUR_WEWORK_AGENT_ID_OVERSEAS" : "YOUR_WEWORK_AGENT_ID";
                        miniProgram.schema = AppConfig2.isOverseas ? "YOUR_WEWORK_SCHEMA_OVERSEAS" : "YOUR_WEWORK_SCHEMA";
                        // The username sent is miniUserName with an @app suffix appended.
                        miniProgram.username = item.miniUserName + "@app";
                        if (!StringUtils2.isNullOrEmpty(item.content)) {
                            // Description and title are cut to their first 70 characters, e.g. a
                            // 100-character content keeps characters 0 to 69. Empty values become
                            // "" rather than null.
                            miniProgram.description = item.content.length() > 70 ? item.content.substring(0, 70) : item.content;
                        } else {
                            miniProgram.description = "";
                        }

                        LogUtils.v("item.jump：" + item.jump);
                        // With jump set, the card usually opens a landing page whose jumpTo names
                        // the destination and whose path parameter is the URL-encoded mimiPath.
                        // Without jump, the path is only rewritten by weworkPath.
                        if (item.jump) {
                            if (!StringUtils2.isNullOrEmpty(item.jumpTarget)) {
                                // velneniaPay is tested first, so it uses the pay landing page
                                // even in overseas builds; this landing path has no .html suffix,
                                // unlike the other landing paths.
                                if ("velneniaPay".equals(item.jumpTarget)) {
                                    miniProgram.path = "pages/landingPage/landingPage?jumpTo=YOUR_PAY_MINIAPP_ID&path=" + EncodeUtils.urlEncode(item.mimiPath);
                                } else if ("Ulife".equals(item.jumpTarget) || AppConfig2.isOverseas) {
                                    // Reached when jumpTarget is Ulife or the build is overseas.
                                    // Only the two together use the alternate landing page; either
                                    // one alone takes weworkPath.
                                    if ("Ulife".equals(item.jumpTarget) && AppConfig2.isOverseas) {
                                        miniProgram.path = "pages/landingPage/landingPage.html?jumpTo=YOUR_ALT_MINIAPP_ID&path=" + EncodeUtils.urlEncode(item.mimiPath);
                                    } else {
                                        miniProgram.path = weworkPath(item.mimiPath);
                                    }
                                } else {
                                    miniProgram.path = "pages/landingPage/landingPage.html?jumpTo=YOUR_MINIAPP_ID&path=" + EncodeUtils.urlEncode(item.mimiPath);
                                }

                            } else {
                                // An empty jumpTarget with jump set falls back to the default
                                // landing page.
                                miniProgram.path = "pages/landingPage/landingPage.html?jumpTo=YOUR_MINIAPP_ID&path=" + EncodeUtils.urlEncode(item.mimiPath);
                            }
                        } else {
                            miniProgram.path = weworkPath(item.mimiPath);
                        }

                        LogUtils.v("企业微信小程序path：" + miniProgram.path);
                        if (!StringUtils2.isNullOrEmpty(item.title)) {
                            miniProgram.title = item.title.length() > 70 ? item.title.substring(0, 70) : item.title;
                        } else {
                            miniProgram.title = "";
                        }

                        // A preloaded bitmap is sent at JPEG quality 100. Otherwise the icon is
                        // fetched with Glide, compressed at quality 80, and the card is sent from
                        // onResourceReady once the image has loaded.
                        if (item.weworkminiBtimap != null) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            item.weworkminiBtimap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            byte[] bytes = bos.toByteArray();
                            miniProgram.hdImageData = bytes;
                            wwapi.sendMessage(miniProgram, new IWWAPIEventHandler() {
                                @Override
                                public void handleResp(BaseMessage baseMessage) {
                                    // Only the simple response type is read, and its errCode and
                                    // errMsg are just logged, not passed back to the page.
                                    if (baseMessage instanceof WWSimpleRespMessage) {
                                        WWSimpleRespMessage message = (WWSimpleRespMessage) baseMessage;
                                        LogUtils.v("发小程序," + message.errCode + "," + message.errMsg);
                                    }
                                }
                            });

                        } else {
                            //使用Glide加载网络图片
                            Glide.with(ZZApplication.getInstance())
                                    .asBitmap()
                                    .load(item.icon)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                            resource.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                                            byte[] bytes = bos.toByteArray();
                                            miniProgram.hdImageData = bytes;

                                            wwapi.sendMessage(miniProgram, new IWWAPIEventHandler() {
                                                @Override
                                                public void handleResp(BaseMessage baseMessage) {
                                                    if (baseMessage instanceof WWSimpleRespMessage) {
                                                        WWSimpleRespMessage message = (WWSimpleRespMessage) baseMessage;
                                                        LogUtils.v("发小程序," + message.errCode + "," + message.errMsg);
                                                    }
                                                }
                                            });
                                        }
                                    });
                        }
                    } else if (item.isShareView) {
                        // Sends enBitmap as an image with the fixed file name test and an empty
                        // file path.
                        WWMediaImage image = new WWMediaImage(item.enBitmap);
                        image.fileName = "test";
                        image.filePath = "";
                        image.appPkg = ContextUtil.getPackageName();
                        image.appName = AppConfig2.isOverseas ? "示例应用" : "示例";
                        image.appId = "YOUR_WEWORK_CORP_ID";
                        image.agentId = AppConfig2.isOverseas ? "YOUR_WEWORK_AGENT_ID_OVERSEAS" : "YOUR_WEWORK_AGENT_ID";
                        wwapi.sendMessage(image);
                    } else {
                        WWMediaLink link = new WWMediaLink();
                        link.thumbUrl = item.thumbUrl;
                        link.webpageUrl = item.targetUrl;
                        if (!StringUtils2.isNullOrEmpty(item.title)) {
                            link.title = item.title.length() > 70 ? item.title.substring(0, 70) : item.title;
                        } else {
                            link.title = "";
                        }

                        if (!StringUtils2.isNullOrEmpty(item.content)) {
                            link.description = item.content.length() > 70 ? item.content.substring(0, 70) : item.content;
                        } else {
                            link.description = "";
                        }
                        link.appPkg = ContextUtil.getPackageName();
                        link.appName = AppConfig2.isOverseas ? "示例应用" : "示例";
                        link.appId = "YOUR_WEWORK_CORP_ID";
                        link.agentId = AppConfig2.isOverseas ? "YOUR_WEWORK_AGENT_ID_OVERSEAS" : "YOUR_WEWORK_AGENT_ID";
                        wwapi.sendMessage(link);
                    }
                    // The event {"success":true,"shareID":...,"type":"wechatwork"} goes out right
                    // after the send call, whatever WeChat Work replies, because this path has no
                    // Umeng listener to report it. In the Glide case it may go out before the
                    // image has finished loading.
                    Map<String, Object> data = new HashMap<>();
                    data.put("success", true);
                    data.put("shareID", item.shareID);
                    data.put("type", tag);
                    Intent intent = new Intent("wx_global_action");
                    intent.putExtra("eventName", "PlatformShareResult");
                    intent.putExtra("eventParams", new Gson().toJson(data));
                    WXEnvironment.getApplication().sendBroadcast(intent);
                }
            });

            // Returning here keeps the Umeng short-link request below from also running for type
            // 9.
            return;
        } else {
            // Same target rules as the WeChat Work branch, using this platform's tag; e.g. a guest
            // sharing to moments gets sharetag=moments.
            if (!StringUtils2.isNullOrEmpty(cust_id)) {
                if (!StringUtils2.isNullOrEmpty(invite_code) && AppConfig2.modeWithoutInvite != AppConfig2.currentMode) {
                    target = "sharetag=" + tag + "&share_id=" + cust_id + "&invite_code=" + invite_code;
                } else {
                    target = "sharetag=" + tag + "&share_id=" + cust_id;
                }
            } else {
                target = "sharetag=" + tag;
            }
        }

        // Copied into effectively final locals so the anonymous callback can read them.
        final String invite_code_2 = invite_code;

        final SHARE_MEDIA finalShare_media = share_media;
        String url = editUrl(item.targetUrl, target);
        item.targetUrl = url;

        //获取短链接
        ShareHttpUtils.getShortLink(url, new ShareShortCallback() {
            @Override
            public void complite(boolean success, ShareShortLinkResult shareShortLinkResult) {
                if (success && !StringUtils2.isNullOrEmpty(shareShortLinkResult.data.short_url)) {
                    LogUtils.e("分享短链接：" + new Gson().toJson(shareShortLinkResult));
                    item.targetUrl = shareShortLinkResult.data.short_url;
                }

                // Only tag wechat (type 1) sends a mini-program card; isApplets on other platforms
                // falls through to the later branches.
                if ("wechat".equals(tag) && item.isApplets) {  //分享微信小程序
                    // The mini-program path gets invite_code whenever it is non-empty, with no
                    // modeWithoutInvite check. Because editUrl is used, app_id is added too:
                    // pages/a?from=app becomes pages/a?from=app&invite_code=AB&app_id=12.
                    if (!StringUtils2.isNullOrEmpty(invite_code_2)) {
                        String code = "invite_code=" + invite_code_2;
                        item.mimiPath = editUrl(item.mimiPath, code);
                    }

                    LogUtils.v("小程序路径：" + item.mimiPath);
                    // targetUrl is the web fallback page for the mini-program card; a fixed site
                    // URL is used when it is empty.
                    UMMin umMin = new UMMin(!StringUtils2.isNullOrEmpty(item.targetUrl) ? item.targetUrl : "https://www.app.example");

                    umMin.setThumb(item.miniUmimage);
                    umMin.setTitle(item.title);
                    umMin.setDescription(item.content);
                    umMin.setPath(item.mimiPath);
                    umMin.setUserName(item.miniUserName);
                    new ShareAction(ActivityStack.getInstance().getTopActivity()).withMedia(umMin).
                            setPlatform(finalShare_media).
                            setCallback(mShareListener).share();
                    return;
                } else if ("xhs".equals(tag)) {
                    XhsNote xhsNote = new XhsNote();
                    if (!StringUtils2.isNullOrEmpty(item.title)) {
                        byte[] bytes = item.title.getBytes(StandardCharsets.UTF_8);
                        // The title is kept as a title only if it fits in 40 UTF-8 bytes;
                        // otherwise it moves into the content on its own line. E.g. 14 CJK
                        // characters take 42 bytes, so that title is prepended to the content.
                        if (bytes.length <= 40) {
                            xhsNote.setTitle(item.title);
                            xhsNote.setContent(item.content);
                        } else {
                            xhsNote.setContent(item.title + "\n" + item.content);
                        }
                    } else {
                        xhsNote.setContent(item.content);
                    }

                    List<XhsImageResourceBean> resourceBeans = new ArrayList<>();
                    String logoUrl = AppConfig2.isOverseas ? "https://static.cdn.example/static/app/center/overseas_logo.png" : "https://static.cdn.example/static/app/center/domestic_logo.png";
                    // The note image falls back to the logo for this build when thumbUrl is empty
                    // or is icon_launcher; a single image is attached.
                    String thumbUrl = (StringUtils2.isNullOrEmpty(item.thumbUrl) || StringUtils2.isEqualNonEmpty(item.thumbUrl, "icon_launcher")) ? logoUrl : item.thumbUrl;
                    XhsImageResourceBean bean = XhsImageResourceBean.fromUrl(thumbUrl);
                    resourceBeans.add(bean);
                    XhsImageInfo imageInfo = new XhsImageInfo(resourceBeans);
                    xhsNote.setImageInfo(imageInfo);
                    // The note is shared from item.activity rather than the top activity. The
                    // callback is registered after shareNote and only logs, so no
                    // PlatformShareResult event is broadcast for this platform.
                    XhsShareSdk.shareNote(item.activity, xhsNote);
                    XhsShareSdk.setShareCallback(new XhsShareCallback() {
                        @Override
                        public void onError(@NonNull String sessionId, int errorCode, @NonNull String errorMessage, @Nullable Throwable throwable) {
                            LogUtils.v("小红书：" + sessionId + ",i:" + errorMessage);
                        }

                        @Override
                        public void onError2(@NonNull String sessionId, int newErrorCode, int oldErrorCode, @NonNull String errorMessage, @Nullable Throwable throwable) {
                            LogUtils.v("小红书：" + sessionId + ",i:" + newErrorCode + ",s1:" + errorMessage);
                        }

                        @Override
                        public void onSuccess(String sessionId) {
                            LogUtils.v("小红书：" + sessionId);
                        }
                    });


                } else if (item.isShareView && item.umImage != null) {
                    // Image-only share with empty text. It changes the item's own UMImage by
                    // setting that image's thumb.
                    UMImage image = item.umImage;

                    // For WeChat the image is its own thumbnail; other platforms get the launcher
                    // icon for this build.
                    if (finalShare_media.equals(SHARE_MEDIA.WEIXIN)) {
                        image.setThumb(image);
                    } else {
                        image.setThumb(new UMImage(ZZApplication.getInstance().getApplicationContext(), AppConfig2.isOverseas ? R.drawable.icon_launcher_dis_os : R.drawable.icon_launcher));//资源文件
                    }

                    new ShareAction(ActivityStack.getInstance().getTopActivity()).
                            withText("").withMedia(image).
                            setPlatform(finalShare_media).
                            setCallback(mShareListener).
                            share();

                    return;
                } else if (tag.equals("weibo") && !StringUtils2.isNullOrEmpty(item.username) && !StringUtils2.isNullOrEmpty(item.originalTitle)) {
                    UMImage image = new UMImage(ZZApplication.getInstance(), item.icon);
                    image.setThumb(new UMImage(ZZApplication.getInstance(), R.drawable.thumb));
                    if (item.extMsg != null) {
                        item.content = item.extMsg.text + item.targetUrl + item.extMsg.splicing;
                    } else {
                        item.content = item.originalTitle + "...  戳我看完整笔记>>" + item.targetUrl + " (更多 " + item.username + " 的笔记内容都在@示例App 立刻下载 APP：https://download.example/app) ";
                    }
                    new ShareAction(ActivityStack.getInstance().getTopActivity()).
                            withText(item.content).withMedia(image).
                            setPlatform(finalShare_media).
                            setCallback(mShareListener).
                            share();

                } else if (tag.equals("weibo") && item.umImage != null) {
                    // Weibo image share. The title, a fixed mention and hashtag, and the URL (or
                    // the site fallback) are put in the image title, and a fixed thumb is used.
                    String url = !StringUtils2.isNullOrEmpty(item.targetUrl) ? item.targetUrl : "https://www.app.example";
                    item.umImage.setThumb(new UMImage(ZZApplication.getInstance(), R.drawable.thumb));
                    item.umImage.setTitle(item.title + " @示例应用 #示例# " + url);
                    new ShareAction(ActivityStack.getInstance().getTopActivity()).
                            withMedia(item.umImage).
                            setPlatform(finalShare_media).
                            setCallback(mShareListener).
                            share();
                } else {
                    // Default web link card. An empty content falls back to the app-name string
                    // for this build, and a missing umImage falls back to the launcher icon.
                    UMWeb web = new UMWeb(!StringUtils2.isNullOrEmpty(item.targetUrl) ? item.targetUrl : "https://www.app.example");
                    web.setTitle(item.title);
                    web.setDescription(!StringUtils2.isNullOrEmpty(item.content)
                            ? item.content : AppConfig2.isOverseas ? ZZApplication.getInstance().getString(R.string.app_name_dis) : ZZApplication.getInstance()
                            .getString(R.string.app_name));
                    if (item.umImage != null) {
                        web.setThumb(item.umImage);
                    } else {
                        web.setThumb(new UMImage(ZZApplication.getInstance().getApplicationContext(), AppConfig2.isOverseas ? R.drawable.icon_launcher_dis_os : R.drawable.icon_launcher));//资源文件
                    }
                    new ShareAction(ActivityStack.getInstance().getTopActivity()).
                            withMedia(web).
                            setPlatform(finalShare_media).
                            setCallback(mShareListener).
                            share();
                }
            }
        });
    }

    /**
     * Umeng callback for one share. It holds the activity only weakly, so a pending share does not
     * keep a closed screen alive, and it keeps the item for its shareID and type.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<Activity> mActivity;
        private WeexShareItem item;

        private CustomShareListener(Activity activity, WeexShareItem item) {
            mActivity = new WeakReference<>(activity);
            this.item = item;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The tag is recomputed from item.type, not from the platform argument; the platform
            // assignments only change the local parameter. The success event is broadcast when the
            // share starts, not when it returns a result.
            String tag = "";
            if (1 == item.type) {  //发送到微信
                platform = SHARE_MEDIA.WEIXIN;
                tag = "wechat";
            } else if (2 == item.type) { //分享到微信朋友圈
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                tag = "moments";
            } else if (3 == item.type) { //发送到QQ好友
                platform = SHARE_MEDIA.QQ;
                tag = "qq";
            } else if (4 == item.type) { //分享到QQ空间
                platform = SHARE_MEDIA.QZONE;
                tag = "qqzone";
            } else if (6 == item.type) { //分享到FaceBook
                platform = SHARE_MEDIA.FACEBOOK;
                tag = "facebook";
            } else if (10 == item.type) { //分享到line
                platform = SHARE_MEDIA.LINE;
                tag = "line";
            } else if (5 == item.type) { //分享到微博
                platform = SHARE_MEDIA.SINA;
                tag = "weibo";
            } else if (9 == item.type) {
                tag = "wechatwork";
            }

            Map<String, Object> data = new HashMap<>();
            data.put("success", true);
            data.put("shareID", item.shareID);
            data.put("type", tag);
            Intent intent = new Intent("wx_global_action");
            intent.putExtra("eventName", "PlatformShareResult");
            intent.putExtra("eventParams", new Gson().toJson(data));
            WXEnvironment.getApplication().sendBroadcast(intent);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A toast needs a live activity; if the activity has been collected, nothing is shown.
            Activity activity = mActivity != null ? mActivity.get() : null;
            if (activity != null) {
                // Favorites get their own message. The platforms in the long list below, WXWORK
                // among them, get no success toast.
                if ("WEIXIN_FAVORITE".equals(platform.name())) {
                    Toast.makeText(activity, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
                } else {
                    if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                            && platform != SHARE_MEDIA.EMAIL
                            && platform != SHARE_MEDIA.FLICKR
                            && platform != SHARE_MEDIA.FOURSQUARE
                            && platform != SHARE_MEDIA.TUMBLR
                            && platform != SHARE_MEDIA.POCKET
                            && platform != SHARE_MEDIA.PINTEREST
                            && platform != SHARE_MEDIA.LINKEDIN
                            && platform != SHARE_MEDIA.INSTAGRAM
                            && platform != SHARE_MEDIA.YNOTE
                            && platform != SHARE_MEDIA.EVERNOTE
                            && platform != SHARE_MEDIA.WXWORK) {
                        Toast.makeText(activity, " 分享成功", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * Appends param after ? or &, depending on whether a query is already there. There is no
     * encoding and no duplicate check: editPath("a?from=app", "from=app") gives
     * a?from=app&from=app. mimiPath must be non-null.
     */
    public static String editPath(String mimiPath, String param) {
        if (mimiPath.contains("?")) {
            mimiPath += "&" + param;
        } else {
            mimiPath += "?" + param;
        }

        return mimiPath;
    }

    /**
     * Works like editPath, then always adds app_id with &, which is valid because a ? was just
     * ensured. The app_id value depends on the overseas flag: 2 when overseas, 12 otherwise.
     */
    public static String editUrl(String targetUrl, String target) {
        if (targetUrl.contains("?")) {
            targetUrl += "&" + target;
        } else {
            targetUrl += "?" + target;
        }

        targetUrl += (AppConfig2.isOverseas ? "&app_id=2" : "&app_id=12");
        return targetUrl;
    }

    //微信企业小程序路径处理
    private String weworkPath(String path) {
        // Inserts .html before the query, so pages/a?x=1 becomes pages/a.html?x=1. A path without
        // ? is returned unchanged. A second ? splits again and anything after it is dropped (a?b?c
        // gives a.html?b), and a?, whose split yields one element, stays as is.
        if (path.contains("?")) {
            String[] strings = path.split("[?]");
            if (strings.length > 1) {
                path = strings[0] + ".html?" + strings[1];
            }
        }
        return path;
    }
}
