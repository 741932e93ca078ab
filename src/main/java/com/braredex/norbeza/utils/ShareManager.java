/*
 * Builds a share board for one ShareItem on an Activity with the Umeng social SDK, and turns each
 * tap on the board into either a local action or a platform share. The constructor sets up
 * mShareAction once: five platforms, a copy-link button and, when chat sharing is requested, two
 * in-app entries at the front. Taps on copy-link and on the in-app entries are handled locally and
 * reported through EventBus. Taps on platform icons build a tracked link, share it as a WeChat
 * mini program card or as a web page through a new ShareAction, and post a ShareTypeEvent. The
 * host Activity opens the board through open, openShare or yqylShare, and forwards
 * onActivityResult, onConfigurationChanged and onDestroy.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.ShareToChatEvent;
import com.braredex.norbeza.events.ShareToDynamicEvent;
import com.braredex.norbeza.events.ShareTypeEvent;
import com.braredex.norbeza.model.bean.ShareItem;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class ShareManager {

    private Activity mActivity;
    private ShareAction mShareAction;
    /**
     * One listener receives the result of every share started from this board.
     */
    private CustomShareListener mShareListener;
    private boolean isNeedChatShare = false;

    /** Without the in-app (chat) share entries. */
    public ShareManager(Activity mActivity, final ShareItem item) {
        this(mActivity, item, false);
    }

    /**
     * item is captured by the click callback, so its fields are read when a tap happens, not at
     * construction.
     */
    public ShareManager(Activity mActivity, final ShareItem item, boolean isNeedChatShare) {
        this.mActivity = mActivity;
        this.isNeedChatShare = isNeedChatShare;
        mShareListener = new CustomShareListener(mActivity);
        mShareAction = new ShareAction(mActivity);

        // 自定义添加分享渠道
        mShareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        // Added after setDisplayList; the click callback matches the keyword
        // "umeng_sharebutton_copyurl" to recognise a copy-link tap.
        mShareAction.addButton(mActivity.getString(R.string.umeng_sharebutton_copyurl), "umeng_sharebutton_copyurl", "umeng_socialize_copyurl", "umeng_socialize_copyurl");

        if (isNeedChatShare) {
            // 通过反射在分享面板最前面插入站内分享项
            try {
                // Reads the private field "g" of ShareAction and casts it to a list of
                // SnsPlatform. Any failure, such as a missing field or a wrong type, is caught
                // below, and the board then opens without the two in-app entries.
                Field field = ShareAction.class.getDeclaredField("g");
                field.setAccessible(true);
                List<SnsPlatform> list = (List<SnsPlatform>) field.get(mShareAction);
                // Both entries are inserted at index 0, so the second one added (lendclound) ends
                // up first and share_house second, both ahead of the platforms.
                list.add(0, SHARE_MEDIA.createSnsPlatform(mActivity.getString(R.string.umeng_sharebutton_share_house), "umeng_sharebutton_share_house", "umeng_sharebutton_share_house", "umeng_sharebutton_share_house", 0));
                list.add(0, SHARE_MEDIA.createSnsPlatform(mActivity.getString(R.string.umeng_sharebutton_lendclound), "umeng_sharebutton_lendclound", "umeng_sharebutton_lendclound", "umeng_sharebutton_lendclound", 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mShareAction.setShareboardclickCallback(new ShareBoardlistener() {

            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Branches on the keyword of the tapped entry. Only the final else reaches a real
                // platform share, so the custom entries never start an SDK share.
                if ("umeng_sharebutton_copyurl".equals(snsPlatform.mKeyword)) {//复制链接
                    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard gets the title and the raw targetUrl on two lines, without the
                    // tracking parameters added in the platform branch.
                    cm.setText(item.title + "\n" + item.targetUrl);
                    ToastUtils.showShort(mActivity.getString(R.string.copy_link));
                    ShareTypeEvent stEvent = new ShareTypeEvent();
                    stEvent.shareDeviceType = "8";
                    EventBus.getDefault().post(stEvent);
                } else if ("umeng_sharebutton_lendclound".equals(snsPlatform.mKeyword)) {
                    // Only posts the event and attaches no item data; the subscriber decides what
                    // chat sharing does.
                    ShareToChatEvent stcEvent = new ShareToChatEvent();
                    EventBus.getDefault().post(stcEvent);
                } else if ("umeng_sharebutton_share_house".equals(snsPlatform.mKeyword)) {
                    ShareToDynamicEvent stdEvent = new ShareToDynamicEvent();
                    EventBus.getDefault().post(stdEvent);
                } else {
                    // shareUserId is reused: first it holds the u_user pair, then the final link.
                    // Example: a logged-in user with id 42 gives params
                    // "u_user=42&u_device=andriod&u_from=uhouzzapp&app_id=12"; when logged out,
                    // params are the same without the u_user pair.
                    String shareUserId = "";
                    String params = "";
                    if (ZZApplication.getInstance().isLogin() && !StringUtils.isKong(ZZApplication.getInstance().mUserInfo.id)) {
                        shareUserId = "u_user=" + ZZApplication.getInstance().mUserInfo.id;
                    }
                    if (!StringUtils.isKong(shareUserId)) {
                        params = shareUserId + "&u_device=andriod&u_from=uhouzzapp&app_id=12";
                    } else {
                        params = "u_device=andriod&u_from=uhouzzapp&app_id=12";
                    }
                    // The link for both card types is the result of StringUtils.editUrl on
                    // targetUrl and params.
                    shareUserId = StringUtils.editUrl(item.targetUrl, params);
                    // A mini program card is built only for shareType 1, 3, 4, 5 or 6, and only on
                    // WEIXIN. The same item sent to WEIXIN_CIRCLE or any other platform, or any
                    // other shareType, falls to the web-page branch. shareType must be non-null or
                    // equals throws.
                    if ((item.shareType.equals("1") || item.shareType.equals("4") || item.shareType.equals("3")||item.shareType.equals("5")||item.shareType.equals("6")) && share_media.equals(SHARE_MEDIA.WEIXIN)) {//小程序类
                        // The tracked link goes to the card's constructor. The path set below
                        // carries the user id separately as share_id, which is empty when logged
                        // out.
                        UMMin umMin = new UMMin(shareUserId);
                        String shareUserId2 = "";
                        if (ZZApplication.getInstance().isLogin() && !StringUtils.isKong(ZZApplication.getInstance().mUserInfo.id)) {
                            shareUserId2 = ZZApplication.getInstance().mUserInfo.id;
                        }
                        // Types 4 and 5 use miniUmimage as the thumbnail; the others use umImage.
                        if (item.shareType.equals("4") || item.shareType.equals("5")) {
                            umMin.setThumb(item.miniUmimage);
                        } else {
                            umMin.setThumb(item.umImage);
                        }


                        umMin.setTitle(item.title);
                        umMin.setDescription(Html.fromHtml(item.shareContent).toString());
                        // userName selects the mini program. Every type keeps this value except 3,
                        // which replaces it before its path is set.
                        String userName = "YOUR_MINI_PROGRAM_ID";
                        // Path per type: 1 picks the rent or house page by rentType (read only
                        // here, so it must be non-null); 6 always uses the rent page; 3 the pay
                        // page; 4 the invite page with an extra origin=android pair; 5 a promo
                        // page without share_id.
                        if (item.shareType.equals("1")) {
                            if (item.rentType.equals("1")) {
                                umMin.setPath("pages/rent/rent-dtl/rent-dtl?house_id=" + item.hid + "&share_id=" + shareUserId2 + "&u_device=andriod&u_from=uhouzzapp&app_id=12");
                            } else {
                                umMin.setPath("/pages/house/houseDtl/houseDtl?hid=" + item.hid + "&share_id=" + shareUserId2 + "&u_device=andriod&u_from=uhouzzapp&app_id=12");
                            }
                        } else if(item.shareType.equals("6")){
                            umMin.setPath("pages/rent/rent-dtl/rent-dtl?house_id=" + item.hid + "&share_id=" + shareUserId2 + "&u_device=andriod&u_from=uhouzzapp&app_id=12");
                        } else if (item.shareType.equals("3")) {
                            userName = "YOUR_PAY_MINI_PROGRAM_ID";
                            umMin.setPath("/pages/buy/payhouse/payhouse?hid=" + item.hid + "&share_id=" + shareUserId2 + "&u_device=andriod&u_from=uhouzzapp&app_id=12");
                        } else if (item.shareType.equals("4")) {
                            umMin.setPath("pages/school/do-invite/do-invite?share_id=" + shareUserId2 + "&u_device=andriod&u_from=uhouzzapp&origin=android&app_id=12");
                            LogUtils.v("pages/school/do-invite/do-invite?share_id=" + shareUserId2 + "&u_device=andriod&u_from=uhouzzapp&origin=android&app_id=12");
                        } else if (item.shareType.equals("5")) {
                            umMin.setPath("pages/house/promo/promo?u_device=andriod&u_from=uhouzzapp&app_id=12");
                        }
                        umMin.setUserName(userName);
                        // A new ShareAction is built for each share, so mShareAction keeps its
                        // board configuration for later opens.
                        new ShareAction(mActivity)
                                .withMedia(umMin)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    } else {
                        UMWeb web = new UMWeb(shareUserId);
                        web.setTitle(item.title);
                        web.setDescription(Html.fromHtml(item.shareContent).toString());
                        web.setThumb(item.umImage);
                        new ShareAction(mActivity)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }

                    // Posted right after share() returns, for every platform tap, whether or not
                    // the share later succeeds. A platform that matches none of the branches below
                    // leaves shareDeviceType unassigned.
                    ShareTypeEvent stEvent = new ShareTypeEvent();
                    //分享渠道：1微信，2朋友圈，3QQ，4QQ空间，5新浪微博，6短信，7邮件，8复制链接
                    if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                        stEvent.shareDeviceType = "1";
                    } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        stEvent.shareDeviceType = "2";
                    } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                        stEvent.shareDeviceType = "3";
                    } else if (share_media.equals(SHARE_MEDIA.QZONE)) {
                        stEvent.shareDeviceType = "4";
                    } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                        stEvent.shareDeviceType = "5";
                    } else if (share_media.equals(SHARE_MEDIA.SMS)) {
                        stEvent.shareDeviceType = "6";
                    } else if (share_media.equals(SHARE_MEDIA.EMAIL)) {
                        stEvent.shareDeviceType = "7";
                    }
                    EventBus.getDefault().post(stEvent);
                }
            }


        });
    }

    /**
     * Delegates to open with no other work.
     */
    public void openShare() {
        open();
    }

    /** The invite page shows its own share row; tapping it opens the share board. */
    public void yqylShare(android.widget.LinearLayout shareLayout) {
        // Replaces any click listener already set on shareLayout; each tap reopens the same
        // configured board.
        shareLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                open();
            }
        });
    }

    public void open() {
        // A new config is built on every open, so the cancel and title texts come from the string
        // resources each time.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText(mActivity.getString(R.string.umeng_share_cancle));
        config.setTitleText(mActivity.getString(R.string.umeng_share_title));
        mShareAction.open(config);
    }

    /**
     * Must be called from the host Activity's onActivityResult so the SDK receives results from
     * the platform apps it launched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the board instead of laying it out again; the caller has to open it again after a
     * configuration change.
     */
    public void onConfigurationChanged() {
        mShareAction.close();
    }

    /**
     * Releases the SDK state tied to mActivity; shares started after this no longer have that
     * state.
     */
    public void onDestroy() {
        UMShareAPI.get(mActivity).release();
    }

    /**
     * Builds the same tracked link as the platform branch of the click callback, but without the
     * app_id=12 pair.
     */
    private String resultUrl(String targetUrl) {
        String shareUserId = "";
        String params = "";
        if (ZZApplication.getInstance().isLogin() && !StringUtils.isKong(ZZApplication.getInstance().mUserInfo.id)) {
            shareUserId = "u_user=" + ZZApplication.getInstance().mUserInfo.id;
        }
        if (!StringUtils.isKong(shareUserId)) {
            params = shareUserId + "&u_device=andriod&u_from=uhouzzapp";
        } else {
            params = "u_device=andriod&u_from=uhouzzapp";
        }
        shareUserId = StringUtils.editUrl(targetUrl, params);
        return shareUserId;
    }

    /**
     * Static and holding the Activity weakly, so pending SDK callbacks do not keep a finished
     * Activity alive. Each callback returns early once the Activity has been collected.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mActivity.get() == null) return;
            // Compared by enum name; this path shows a favourite message instead of a share
            // message.
            if ("WEIXIN_FAVORITE".equals(platform.name())) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Platforms in this list finish without a success toast. Every other platform,
                // including the five on the board, gets one.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.LINKEDIN
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mActivity.get() == null) return;
            // Uses the same exclusion list as onResult. The error message is logged only for
            // platforms that also get the toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.LINKEDIN
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (mActivity.get() == null) return;
            // Cancel shows a toast for every platform, without the exclusion list used by the
            // other callbacks.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
