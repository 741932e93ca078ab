/*
 * Drives the page-facing "myModule" through the Weex bridge of a real WXPageActivity rendering
 * home.js under Robolectric, and checks what each bridge method does: the screen it starts, the
 * callback message it posts back to the page, or the app state it changes. Before each test,
 * openPage clears the stored login, records policy agreement, initialises the third-party SDKs and
 * empties the bridge's sent-message log, then builds the page. Tests call methods through call(),
 * read opened screens with started(), find callback answers with answer(), and use logIn() to play
 * the page's own session hand-over when a signed-in user is needed.
 */
package com.braredex.norbeza.weexbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.DisPayActivity;
import com.braredex.norbeza.activitys.DisPaypalActivity;
import com.braredex.norbeza.activitys.MapDetailActivity;
import com.braredex.norbeza.activitys.MyOrderActivity;
import com.braredex.norbeza.activitys.ViewPicActivity;
import com.braredex.norbeza.activitys.WeexWebViewActivity;
import com.braredex.norbeza.activitys.XQBuyNewHouseActivity;
import com.braredex.norbeza.activitys.XQRentActivity;
import com.braredex.norbeza.events.HousePosterEvent;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.flutter.MapCallback;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.wxapi.WXEntryActivity;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.apache.weex.bridge.WXBridgeManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** The page-facing module "myModule", called through the Weex bridge from a rendered page. */
@RunWith(RobolectricTestRunner.class)
public class MyMoudleTest {
    /**
     * The activity built in openPage; its weexInstance id routes every call(), and it is the
     * activity whose started intents are read.
     */
    private WXPageActivity page;

    @Before
    public void openPage() {
        // Signing out first makes each test start signed out; orderListNeedsLogin,
        // deviceLoginAsksFlutterLoginWhenSignedOut and chatWithMemberNeedsLogin rely on their
        // first call finding no session.
        ZZApplication.getInstance().clearUserLoginInfo();
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        // Emptied before the page is built, so answer() never finds messages left by an earlier
        // test.
        WXBridgeManager.getInstance().clearSentMessages();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class)
                .setData(Uri.parse(WXPageActivity.WEEX_BASE_URL + "home.js"));
        page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        // Runs posted main-thread work so the page has finished setting up before a test calls the
        // module.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Runs after every test, though only housePosterPostsEvent registers this object for
        // HousePosterEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Invokes a myModule method by name on this page's Weex instance, passing args as given; the
     * tests here ignore the returned value.
     */
    private Object call(String method, Object... args) {
        return WXBridgeManager.getInstance().callModuleMethod(page.weexInstance.getInstanceId(), "myModule", method, args);
    }

    /**
     * Pops the next intent the page started, or null when it started none; each call consumes one,
     * so two calls in a test read two separate starts.
     */
    private Intent started() {
        return Shadows.shadowOf(page).getNextStartedActivity();
    }

    /**
     * Scans the bridge's sent log in order for the first callback-kind message named callbackId;
     * null means the callback was never answered, which several tests assert.
     */
    private WXBridgeManager.JSMessage answer(String callbackId) {
        for (WXBridgeManager.JSMessage m : WXBridgeManager.getInstance().getSentMessages()) {
            if (WXBridgeManager.KIND_CALLBACK.equals(m.kind) && callbackId.equals(m.name)) return m;
        }
        return null;
    }

    /** The page's login hands the session over (globalEventWithParamObj); the app then counts as logged in. */
    private void logIn() {
        // The asserts below show access_token becoming the login data's token and cust_id the
        // customer id, while norbeza_token "acc-1" reappears as the Authorization header in
        // signatureHeadersCarrySession.
        call("globalEventWithParamObj", "{\"access_token\":\"d-1\",\"norbeza_token\":\"acc-1\",\"cust_id\":\"c42\"}", "cbL");
        assertTrue(ZZApplication.getInstance().isLogin());
        assertEquals("d-1", ZZApplication.getInstance().getLoginData().access_token);
        assertEquals("c42", ZZApplication.getInstance().getCustId());
    }

    /** gotoRouteMapWithParams opens the map detail with the point and tab index. */
    @Test
    public void routeMapOpensMapDetail() {
        // All values arrive as strings: posx becomes lat 51.5, posy becomes lng -0.12, and index
        // "2" becomes the int extra typeIndex 2.
        call("gotoRouteMapWithParams", "{\"posx\":\"51.5\",\"posy\":\"-0.12\",\"title\":\"UCL\",\"index\":\"2\"}");
        Intent i = started();
        assertEquals(MapDetailActivity.class.getName(), i.getComponent().getClassName());
        PointInfo p = i.getParcelableExtra("object");
        assertEquals(51.5, p.lat, 1e-9);
        assertEquals(-0.12, p.lng, 1e-9);
        assertEquals("UCL", p.title);
        assertEquals(2, i.getIntExtra("typeIndex", -1));
    }

    /** viewHouseDetail opens the detail screen of the listing's type with its id and type. */
    @Test
    public void houseDetailOpensScreenOfItsType() {
        // typeid "1" opens XQRentActivity and "4" opens XQBuyNewHouseActivity; id and typeid pass
        // through unchanged as the "id" and "type" extras.
        call("viewHouseDetail", "{\"typeid\":\"1\",\"id\":\"H8\"}");
        Intent i = started();
        assertEquals(XQRentActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("H8", i.getStringExtra("id"));
        assertEquals("1", i.getStringExtra("type"));
        call("viewHouseDetail", "{\"typeid\":\"4\",\"id\":\"H9\"}");
        assertEquals(XQBuyNewHouseActivity.class.getName(), started().getComponent().getClassName());
    }

    /** openImagesPhotoBrowser opens the photo viewer on the picked one of the page's images. */
    @Test
    public void photoBrowserShowsThePageImages() {
        call("openImagesPhotoBrowser", "{\"images\":[\"https://img.example/a.jpg\",\"https://img.example/b.jpg\"],\"index\":1}");
        // The started intent feeds a fresh ViewPicActivity, so the adapter count 2 and current
        // item 1 come from the extras the module wrote for two images and index 1.
        ViewPicActivity viewer = Robolectric.buildActivity(ViewPicActivity.class, started()).setup().get();
        assertEquals(2, viewer.pager.getAdapter().getCount());
        assertEquals(1, viewer.pager.getCurrentItem());
        assertEquals(View.VISIBLE, viewer.pager.getChildAt(0).findViewById(R.id.rl_imageview).getVisibility());
    }

    /** viewGuideDetail opens the guide article in the web page screen. */
    @Test
    public void guideDetailOpensNewsPage() {
        // The guide id is a bare string, not JSON; the resulting url extra must end with
        // /news/778.html.
        call("viewGuideDetail", "778");
        Intent i = started();
        assertEquals(WeexWebViewActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("url").endsWith("/news/778.html"));
    }

    /** generateSignatureWithParamObj answers the page with the signed request headers. */
    @Test
    public void signatureHeadersCarrySession() {
        logIn();
        // "cb1" is the page's callback id; the module answers through the bridge, and
        // answer("cb1") finds that message below.
        call("generateSignatureWithParamObj", "houseList/search", "cb1");
        WXBridgeManager.JSMessage m = answer("cb1");
        assertNotNull(m);
        Map<?, ?> headers = (Map<?, ?>) m.data;
        // Authorization carries norbeza_token "acc-1" from logIn, X-Norbeza-Cust-ID the cust_id
        // "c42", and X-ACTION-NAME the action string; X-SIGN is only checked to be present.
        assertEquals("acc-1", headers.get("Authorization"));
        assertEquals("c42", headers.get("X-Norbeza-Cust-ID"));
        assertEquals("houseList/search", headers.get("X-ACTION-NAME"));
        assertNotNull(headers.get("X-SIGN"));
    }

    /** wechatAuth keeps the page callback for WXEntryActivity's answer and asks WeChat for a user-info grant. */
    @Test
    public void wechatAuthSendsGrantRequest() {
        final BaseReq[] sent = new BaseReq[1];
        // Nothing in the tree assigns ZZApplication.wxApi (reported); a recording WeChat API plays it.
        ZZApplication.getInstance().wxApi = new IWXAPI() {
            public boolean registerApp(String appId) { return true; }
            public boolean isWXAppInstalled() { return true; }
            public int getWXAppSupportAPI() { return 0; }
            public boolean sendReq(BaseReq req) { sent[0] = req; return true; }
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) { return false; }
        };
        // The page's instance id and the callback id land in SPUtils under the WXEntryActivity
        // keys, and the request sent is a SendAuth.Req with scope snsapi_userinfo.
        call("wechatAuth", "cb2");
        assertEquals(page.weexInstance.getInstanceId(), SPUtils.getInstance().getString("WXEntryActivityInstanceId"));
        assertEquals("cb2", SPUtils.getInstance().getString("WXEntryActivityCallbackId"));
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent[0]).scope);
    }

    /** A refused WeChat login still answers the page's wechatAuth callback, with its errCode. */
    @Test
    public void refusedWechatLoginAnswersPage() {
        // Writes the two keys wechatAuth writes, so onResp finds this page and callback without an
        // earlier wechatAuth call.
        SPUtils.getInstance().put("WXEntryActivityInstanceId", page.weexInstance.getInstanceId());
        SPUtils.getInstance().put("WXEntryActivityCallbackId", "cb3");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -4;
        // Cleared again so the first sent message is the one onResp produces.
        WXBridgeManager.getInstance().clearSentMessages();
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp); // onCreate needs Crobd's native key
        WXBridgeManager.JSMessage sent = WXBridgeManager.getInstance().getSentMessages().get(0);
        assertEquals("cb3", sent.name);
        // The int errCode -4 reaches the page as the string "-4" in the callback data.
        assertEquals("-4", ((Map<?, ?>) sent.data).get("errCode"));
    }

    /** gotoConversationWithId opens the chat of that conversation. */
    @Test
    public void conversationOpensChat() {
        call("gotoConversationWithId", "{\"conv_id\":\"conv-5\"}");
        Intent i = started();
        assertEquals(AVChatActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("conv-5", i.getStringExtra(ChatConstants.CONVERSATION_ID));
    }

    /**
     * Set by onEvent when EventBus delivers a HousePosterEvent; stays null unless the test
     * registers this object.
     */
    private HousePosterEvent poster;

    /**
     * EventBus finds this handler by its onEvent name and HousePosterEvent parameter type.
     */
    public void onEvent(HousePosterEvent e) {
        poster = e;
    }

    /** saveHousePoster hands the poster data to the share flow. */
    @Test
    public void housePosterPostsEvent() {
        EventBus.getDefault().register(this);
        call("saveHousePoster", "{\"title\":\"Studio\",\"price\":\"250\",\"qrcodeurl\":\"https://q/1\"}");
        // Checked right after call returns, so the event must reach this subscriber during the
        // call itself.
        assertNotNull(poster);
        assertEquals("Studio", poster.housePosterBean.title);
        assertEquals("https://q/1", poster.housePosterBean.qrcodeurl);
        // shareWhere "poster" is not in the page's JSON; the module fills it in, along with the
        // page as the event's activity.
        assertEquals("poster", poster.housePosterBean.shareWhere);
        assertEquals(page, poster.activity);
    }

    /** payWithParamObj hands the pay object to the cashier (Paypal's page, or the cashier with payJson) and keeps the page callback where the cashier answers. */
    @Test
    public void payOpensCashierAndKeepsPageCallback() {
        // A Map rather than a JSON string, handed straight to the module through call().
        Map<String, Object> p = new HashMap<>();
        p.put("method_param", "Paypal");
        p.put("pay_param", Collections.singletonMap("key", "https://pay/k1"));
        // For method_param "Paypal" the url extra is pay_param's key, and cb3 is kept on
        // ZZApplication's payCallback instead of being answered now, hence the null answer below.
        call("payWithParamObj", p, "cb3");
        Intent i = started();
        assertEquals(DisPaypalActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://pay/k1", i.getStringExtra("url"));
        assertEquals("Paypal", i.getStringExtra("payMethod"));
        assertEquals("cb3", ZZApplication.getInstance().payCallback.mCallbackId);
        assertNull(answer("cb3"));

        p.put("method_param", "Alipay");
        p.put("pay_no", "P100");
        call("payWithParamObj", p, "cb7");
        i = started();
        assertEquals(DisPayActivity.class.getName(), i.getComponent().getClassName());
        com.alibaba.fastjson.JSONObject payJson = JSON.parseObject(i.getStringExtra("payJson"));
        assertEquals("P100", payJson.getString("pay_no"));
        assertEquals("https://pay/k1", payJson.getJSONObject("pay_param").getString("key"));
    }

    /** openHistoryOrderList opens the orders only for a signed-in user. */
    @Test
    public void orderListNeedsLogin() {
        // Signed out, openHistoryOrderList starts nothing; the same call after logIn starts
        // MyOrderActivity.
        call("openHistoryOrderList");
        assertNull(started());
        logIn();
        call("openHistoryOrderList");
        assertEquals(MyOrderActivity.class.getName(), started().getComponent().getClassName());
    }

    /** startLocationByHand answers with the known city and position. */
    @Test
    public void locationAnsweredFromKnownPlace() {
        // The answer is built from these two AppConfig2 values, copied unchanged into the
        // callback's city and latlng.
        AppConfig2.myAddress.current_cityName = "London";
        AppConfig2.latLng = "51.5,-0.12";
        call("startLocationByHand", true, "cb4");
        Map<?, ?> data = (Map<?, ?>) answer("cb4").data;
        assertEquals("London", data.get("city"));
        assertEquals("51.5,-0.12", data.get("latlng"));
    }

    /** changeCurrentLanguage with only an identity switches the user's identity. */
    @Test
    public void identitySwitchWithoutLanguage() {
        logIn();
        // Only identity is given, with no language; the signed-in user's type becomes "2".
        call("changeCurrentLanguage", "{\"identity\":\"2\"}");
        assertEquals("2", ZZApplication.getInstance().mUserInfo.type);
    }

    /** Session rule: a signed-out page asking for the device login gets the login flow (via Flutter), not an answer. */
    @Test
    public void deviceLoginAsksFlutterLoginWhenSignedOut() {
        // Takes the main Flutter channel from the cached engine and counts its sent calls first,
        // so the checks see only what deviceLoginCallback adds.
        io.flutter.plugin.common.MethodChannel main = (io.flutter.plugin.common.MethodChannel) io.flutter.embedding.engine.FlutterEngineCache
                .getInstance().get(FlutterBridge.ENGINE_ID).getDartExecutor().getChannel(FlutterBridge.CHANNEL_NAME);
        int before = main.getSentCalls().size();
        // Signed out, exactly one requestLogin call goes to Flutter and cb5 stays unanswered;
        // after logIn, cb6 is answered with isLogin true.
        call("deviceLoginCallback", "cb5");
        assertEquals(before + 1, main.getSentCalls().size());
        assertEquals("requestLogin", main.getSentCalls().get(before).method);
        assertNull(answer("cb5"));
        logIn();
        call("deviceLoginCallback", "cb6");
        assertEquals(Boolean.TRUE, ((Map<?, ?>) answer("cb6").data).get("isLogin"));
    }

    /** Chat rule: goToChat without a conversation opens the chat with the member, only when signed in. */
    @Test
    public void chatWithMemberNeedsLogin() {
        String member = "{\"cust_id\":\"u8\",\"nickname\":\"Ann\"}";
        // The member JSON has cust_id and nickname but no conversation id; signed out nothing
        // starts, signed in the chat opens with cust_id "u8" as MEMBER_ID.
        call("goToChat", member);
        assertNull(started());
        logIn();
        call("goToChat", member);
        Intent i = started();
        assertEquals(AVChatActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("u8", i.getStringExtra(ChatConstants.MEMBER_ID));
    }
}
