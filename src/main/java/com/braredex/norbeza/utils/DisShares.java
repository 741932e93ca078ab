/*
 * Builds and sends share requests: text and images go through the system chooser, WeChat chats and
 * Moments go through the app's WeChat API as webpage, mini program or image messages, Weibo and QQ
 * go through UMeng's ShareAction, and Facebook sharing is posted as an EventBus event for another
 * component to handle. The bottom sheet built by showShareDialog routes its buttons to
 * shareWechat, which picks a webpage or mini program request, sets the scene and sends it. WeChat
 * thumbnails come from a promo drawable, caller-supplied bytes or the launcher icon, encoded as
 * PNG. The async getWXReq overload downloads its thumbnail in a background task and sends from
 * onPostExecute, replacing the shared static req.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.CreatePosterEvent;
import com.braredex.norbeza.events.FacebookShareEvent;
import com.braredex.norbeza.model.FacebookShareBean;
import com.braredex.norbeza.umshare.ShareItemResult;
import com.braredex.norbeza.model.bean.ShareBeans;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class DisShares {
    /**
     * Resolves the string resource id and delegates to the text overload, so msg must be a valid
     * string resource.
     */
    public static void share(Context activity, int msg) {
        share(activity, activity.getString(msg));
    }

    /**
     * The URI is passed as EXTRA_STREAM with a fixed JPEG type, and the chooser title is the given
     * label.
     */
    public static void shareImage(Context context, Uri uri,String lable) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/jpeg");
        context.startActivity(Intent.createChooser(share, lable));
    }

    /**
     * Sends the text as EXTRA_TEXT, with the localized share action used both as the subject and
     * as the chooser title.
     */
    public static void share(Context activity, String url) {
        Intent share_intent = new Intent(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        share_intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.action_share));
        share_intent.putExtra(Intent.EXTRA_TEXT, url);

        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //noinspection ConstantConditions
        activity.startActivity(Intent.createChooser(share_intent, activity.getString(R.string.action_share)));
    }

    /**
     * Shared mutable request: MyTask.onPostExecute replaces it on each async WeChat share. The
     * other request builders use their own local req and never touch this field.
     */
    public static SendMessageToWX.Req req = new SendMessageToWX.Req();

    /**
     * Asks the package manager for every activity that accepts a default-category text/plain
     * ACTION_SEND, which is the same kind of intent the text share builds.
     */
    private static List<ResolveInfo> getShareApps(Context context) {
        List<ResolveInfo> mApps;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        PackageManager pManager = context.getPackageManager();
        mApps = pManager.queryIntentActivities(intent, 0);
        return mApps;
    }

    static List<String> pkgNames = Arrays.asList("com.android.email", "com.android.messaging", "com.tencent.mobileqq", "com.sina.weibo","com.tencent.mm");

    /**
     * Fills a WeChat message's thumbnail off the main thread, then builds and sends the request on
     * the main thread in onPostExecute.
     */
    private static class MyTask extends AsyncTask<Void, Void, Void> {

        private WXMediaMessage mWXMediaMessage;
        /**
         * Held weakly so the pending download does not keep the screen alive; if it has been
         * collected, the icon fallback is skipped.
         */
        private WeakReference<Context> activityReference;
        /**
         * A ThreadLocal only returns a value on the thread that called set, so the task must be
         * constructed on the thread that later runs onPostExecute, normally the main thread.
         */
        private final ThreadLocal<ZZApplication> mApplication = new ThreadLocal<>();
        /**
         * 1 sends to a chat and 2 sends to Moments; any other value leaves the request's default
         * scene.
         */
        private int mFlag;
        private String imgUrl;

        MyTask(Context context, String imgUrl, WXMediaMessage wXMediaMessage, ZZApplication application, int flag) {
            this.activityReference = new WeakReference<>(context);
            this.imgUrl = imgUrl;
            this.mWXMediaMessage = wXMediaMessage;
            this.mApplication.set(application);
            this.mFlag = flag;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Bitmap bmp = BitmapUtil.decodeUriAsBitmapFromNet(imgUrl);
                byte[] bytes = BitmapUtil.bmpToByteArray(bmp, true);
                mWXMediaMessage.thumbData = bytes;
            } catch (Exception e) {
                e.printStackTrace();
                Bitmap bmpIcon;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                if (activityReference.get() != null) {
                    bmpIcon = BitmapFactory.decodeResource(activityReference.get().getResources(), R.drawable.icon_launcher);
                    // PNG is lossless, so the quality value 80 is ignored by Bitmap.compress.
                    bmpIcon.compress(Bitmap.CompressFormat.PNG, 80, output);
                    mWXMediaMessage.thumbData = output.toByteArray();
                }
                // The stream is closed whether or not the icon was written; for
                // ByteArrayOutputStream this has no effect on the bytes already taken.
                try {
                    output.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A fresh request replaces the static field, so a second task finishing later
            // overwrites the first one's request.
            req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id that identifies this
            // request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = mWXMediaMessage;

            if (mFlag == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (mFlag == 2) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            // If WeChat is missing, the user sees a toast and nothing is sent; the built request
            // stays in the static field.
            if (!mApplication.get().wxApi.isWXAppInstalled()) {
                ToastUtils.showShort(R.string.install_wechat);
                return;
            }
            mApplication.get().wxApi.sendReq(req);
        }
    }

    /**
     * Builds an unsent webpage request with no scene set; the caller must set req.scene. The
     * thumbnail order is promo drawable first, then iconByte, then the launcher icon. isPromo is
     * unboxed, so it must not be null.
     */
    public static SendMessageToWX.Req getWXReq(String url, Context context, String title, String description, Boolean isPromo, byte[] iconByte) {
        SendMessageToWX.Req req;
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        // The link goes through ShareUrlUrils.getUrl before sending, unlike the async overload,
        // which appends the app id directly.
        localWXWebpageObject.webpageUrl = ShareUrlUrils.getUrl(url);
        LogUtils.v(localWXWebpageObject.webpageUrl);
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = title;
        localWXMediaMessage.description = description;

        Bitmap bmpIcon;
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        if (isPromo) {
            bmpIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share_promo);
            bmpIcon.compress(Bitmap.CompressFormat.PNG, 80, output);
            localWXMediaMessage.thumbData = output.toByteArray();
        } else if (iconByte != null) {
            localWXMediaMessage.thumbData = iconByte;
        } else {
            bmpIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_launcher);
            bmpIcon.compress(Bitmap.CompressFormat.PNG, 80, output);
            localWXMediaMessage.thumbData = output.toByteArray();
        }
        try {
            output.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = localWXMediaMessage;
        return req;
    }

    /**
     * Builds a chat-scene mini program request. webpageUrl is the fallback link, and the thumbnail
     * follows the same promo, then iconByte, then launcher-icon order as getWXReq, but with a
     * different promo drawable.
     */
    public static SendMessageToWX.Req getWXMiniProgramReq(String url, Context context, String title, String description, String path, Boolean isPromo, byte[] iconByte) {
        SendMessageToWX.Req req;
        WXMiniProgramObject localWXWebpageObject = new WXMiniProgramObject();
        localWXWebpageObject.webpageUrl = ShareUrlUrils.getUrl(url);
        localWXWebpageObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;
        localWXWebpageObject.userName = "YOUR_MINIPROGRAM_ID";
        // The suffixes assume path already has a query string. For example, "pages/item?id=5" with
        // a logged-in user whose id is 7 becomes "pages/item?id=5&app_id=12&share_id=7". Logged
        // out, it becomes "pages/item?id=5&app_id=12".
        if (ZZApplication.getInstance().isLogin()) {
            localWXWebpageObject.path = path + "&app_id=12" + "&share_id=" + ZZApplication.getInstance().mUserInfo.id;
        } else {
            localWXWebpageObject.path = path + "&app_id=12";
        }

        localWXWebpageObject.withShareTicket = true;
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = title;
        localWXMediaMessage.description = description;

        Bitmap bmpIcon;
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        if (isPromo) {
            bmpIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_promo);
            bmpIcon.compress(Bitmap.CompressFormat.PNG, 80, output);
            localWXMediaMessage.thumbData = output.toByteArray();
        } else if (iconByte != null) {
            localWXMediaMessage.thumbData = iconByte;
        } else {
            bmpIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_launcher);
            bmpIcon.compress(Bitmap.CompressFormat.PNG, 80, output);
            localWXMediaMessage.thumbData = output.toByteArray();
        }
        try {
            output.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = localWXMediaMessage;
        // Mini program cards are sent only to chats; shareWechat then writes its own scene, which
        // is 0 on this path.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    /**
     * Returns nothing. The request is built and sent later by MyTask once the thumbnail at imgUrl
     * is fetched. flag uses MyTask's values: 1 for chat, 2 for Moments.
     */
    public static void getWXReq(String url, Context context, String title, String description, String imgUrl, ZZApplication application, int flag) {
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = url + "&app_id=12";
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = title;
        localWXMediaMessage.description = description;
        MyTask task = new MyTask(context, imgUrl, localWXMediaMessage, application, flag);
        task.execute();
    }

    /**
     * Shows a bottom sheet with WeChat, Moments and optional poster buttons, wired to the fields
     * of shareBeans. Statistics events are sent only when shareItemResult carries a non-null
     * share_statistics with a non-empty key.
     */
    public static void showShareDialog(final Activity mActivity, ShareBeans shareBeans, ShareItemResult shareItemResult) {
        final String url = shareBeans.url;
        String thumbUrl = shareBeans.thumbUrl;
        final String title = shareBeans.title;
        final String des = shareBeans.des;
        final String path = shareBeans.path;
        boolean sharePoster = shareBeans.sharePoster;
        final boolean getPromo = shareBeans.getPromo;
        final byte[] iconByte = shareBeans.iconByte;

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        bottomSheetDialog.setContentView(R.layout.rent_dialog_bottom_sheet);
        final TextView wechat = (TextView) bottomSheetDialog.findViewById(R.id.wechat);
        final TextView moment = (TextView) bottomSheetDialog.findViewById(R.id.moment);
        TextView poster = (TextView) bottomSheetDialog.findViewById(R.id.poster);
        // The poster button appears only when the bean asks for it, because it relies on a
        // CreatePosterEvent subscriber.
        if (sharePoster) {
            poster.setVisibility(View.VISIBLE);
        } else {
            poster.setVisibility(View.GONE);
        }

        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the user swipes the sheet away, the dialog is dismissed and the behavior is
                // reset to collapsed, so it is not left in the hidden state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareItemResult.message_info.share_statistics != null) {
                    if (!StringUtils.isKong(shareItemResult.message_info.share_statistics.share_wechat)) {
                        StatisticsManager.onEvent(mActivity, shareItemResult.message_info.share_statistics.share_wechat);
                    }
                }
                // Flag 0 is the WeChat chat scene, and it is the only flag that may produce a mini
                // program card when path is set.
                shareWechat(url, mActivity, title, des, 0, path, getPromo, iconByte);
            }
        });
        moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareItemResult.message_info.share_statistics != null) {
                    if (!StringUtils.isKong(shareItemResult.message_info.share_statistics.share_moments)) {
                        StatisticsManager.onEvent(mActivity, shareItemResult.message_info.share_statistics.share_moments);
                    }
                }
                // Flag 1 is the Moments scene, which always gets a webpage request even when path
                // is set.
                shareWechat(url, mActivity, title, des, 1, path, getPromo, iconByte);
            }
        });

        poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Poster creation is handed off through EventBus with the result and the activity.
                // Unlike the WeChat buttons, this one closes the sheet.
                CreatePosterEvent event = new CreatePosterEvent();
                event.shareItemResult = shareItemResult;
                event.activity = mActivity;
                EventBus.getDefault().post(event);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * activity supplies the resources and the statistics context, while activity1 is the context
     * for UMImage and ShareAction. type selects "weibo", "qq" or "qqzone"; any other value builds
     * the web object but shares nothing.
     */
    public static void shareSinaQQ(String url, final Activity activity, String title, Activity activity1, String thumbUrl, String description, Boolean isPromo, String type) {

        Bitmap bmpIcon;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // With no thumbnail URL, a bundled drawable is encoded as PNG bytes: the promo image if
        // isPromo, otherwise the launcher icon. A non-empty thumbUrl is used directly.
        if (thumbUrl == null || StringUtils.isEmpty(thumbUrl)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            if (isPromo) {
                bmpIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_promo);
                bmpIcon.compress(Bitmap.CompressFormat.PNG, 80, output);
            } else {
                bmpIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_launcher);
                bmpIcon.compress(Bitmap.CompressFormat.PNG, 80, output);
            }
            web.setThumb(new UMImage(activity1, output.toByteArray()));
            try {
                output.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            web.setThumb(new UMImage(activity1, thumbUrl));
        }
        web.setDescription(description);

        // Success, failure and cancel each show a long toast; a failure also logs the throwable's
        // message when one is given.
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showLong(R.string.share_success);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.showLong(R.string.share_failed);
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showLong(R.string.share_cancle);
            }
        };
        if ("weibo".equals(type)) {
            // Only Weibo is checked for installation here; QQ and Qzone are passed straight to
            // ShareAction.
            if (!CheckClientUtil.isWeiboInstall(activity1)) {
                ToastUtils.showShort(R.string.install_weibo);
            } else {
                StatisticsManager.onEvent(activity, "share_weibo");
                new ShareAction(activity1).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(shareListener).share();
            }
        } else if ("qq".equals(type)) {
            StatisticsManager.onEvent(activity, "share_qq");
            new ShareAction(activity1).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
        } else if ("qqzone".equals(type)) {
            StatisticsManager.onEvent(activity, "share_qqzone");
            new ShareAction(activity1).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
        }

    }

    /**
     * Nothing is shared here. The built bean is posted as a FacebookShareEvent carrying activity1,
     * and a subscriber elsewhere performs the share. isPromo replaces thumbUrl with a fixed promo
     * image URL.
     */
    public static void shareFacebook(String url, Activity ac, String title, final Activity activity1, String thumbUrl, String description, Boolean isPromo, String type) {
        FacebookShareBean facebookShareBean = new FacebookShareBean();
        facebookShareBean.title = title;
        facebookShareBean.desc = description;
        if (isPromo) {
            facebookShareBean.imageUrl = "https://cdn.example/static/app/2018/11/share_promo.png";
        } else {
            facebookShareBean.imageUrl = thumbUrl;
        }
        facebookShareBean.contentUrl = url;
        FacebookShareEvent facebookShareEvent = new FacebookShareEvent();
        facebookShareEvent.activity = activity1;
        facebookShareEvent.facebookShareBean = facebookShareBean;
        EventBus.getDefault().post(facebookShareEvent);
    }

    /**
     * A chat share (flag 0) with a non-empty path sends a mini program card; otherwise a webpage
     * card is sent. Example: flag 1 with path "pages/a?x=1" still uses getWXReq.
     */
    public static void shareWechat(String url, Activity ac, String title, String description, int flag, String path, Boolean isPromo, byte[] iconByte) {
        SendMessageToWX.Req req;
        if (flag == 0) {
            if (StringUtils.isEmpty(path)) {
                req = getWXReq(url, ac, title, description, isPromo, iconByte);
            } else {
                req = getWXMiniProgramReq(url, ac, title, description, path, isPromo, iconByte);
            }
        } else {
            req = getWXReq(url, ac, title, description, isPromo, iconByte);
        }
        // The flag is written directly as the scene, so callers must pass WeChat's scene values: 0
        // for chat, as used by the WeChat button, and 1 for Moments.
        req.scene = flag;
        if (!ZZApplication.getInstance().wxApi.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.install_wechat);
            return;
        }
        ZZApplication.getInstance().wxApi.sendReq(req);
    }

    /**
     * Sends the bitmap itself as an image message with empty title and description. "wechat" goes
     * to chat and "wechatline" goes to Moments; any other type keeps the default scene. Unlike
     * shareWechat, this does not check that WeChat is installed first.
     */
    public static void shareImage(Bitmap bmp, String type) {

        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "";
        msg.description = "";
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if ("wechat".equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if ("wechatline".equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        ZZApplication.getInstance().wxApi.sendReq(req);
    }
}
