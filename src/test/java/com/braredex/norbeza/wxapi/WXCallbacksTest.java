package com.braredex.norbeza.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.apache.weex.bridge.WXBridgeManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.event.BaseEvent;
import app.event.ExtendedStringsEvent;
import app.event.TypedMessageEvent;
import de.greenrobot.event.EventBus;

/** Jobs 51-52: WeChat's answers to sign-in, shared app messages and payments. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrobd.class, instrumentedPackages = "com.braredex.norbeza.Crobd")
public class WXCallbacksTest {
    private final List<BaseEvent> events = new ArrayList<>();

    public void onEvent(BaseEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void signInCodeGoesToTheWaitingPageCallback() {
        // As MyMoudle.wechatAuth leaves them before asking WeChat.
        SPUtils.getInstance().put("WXEntryActivityInstanceId", "7");
        SPUtils.getInstance().put("WXEntryActivityCallbackId", "cb3");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "auth-code-1";
        entry.onResp(resp);

        List<WXBridgeManager.JSMessage> sent = WXBridgeManager.getInstance().getSentMessages();
        WXBridgeManager.JSMessage last = sent.get(sent.size() - 1);
        assertEquals("7", last.instanceId);
        assertEquals("cb3", last.name);
        assertEquals("auth-code-1", ((Map<?, ?>) last.data).get("code"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void appMessageFromWeChatOpensMainWithItsLink() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXAppExtendObject obj = new WXAppExtendObject();
        obj.extInfo = "norbeza://apartmentDynamic";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.mediaObject = obj;
        entry.onReq(req);
        Intent main = Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("norbeza://apartmentDynamic", main.getStringExtra("weexUri"));
    }

    @Test
    public void cancelledPaymentIsShownAndReported() {
        WXPayEntryActivity.payOrderId = "order-42";
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        pay.onResp(new BaseResp() {
            @Override
            public int getType() {
                return 5; // a payment answer
            }

            {
                errCode = -2;
            }
        });
        assertEquals(pay.getString(R.string.pay_cancel), ((TextView) pay.findViewById(R.id.wx_zhifu_txt)).getText().toString());
        ExtendedStringsEvent result = (ExtendedStringsEvent) events.get(0);
        assertEquals("order-42", result.second);
        assertEquals("2", result.first);
        assertEquals(2, ((TypedMessageEvent) events.get(1)).code);
        assertTrue(pay.isFinishing());
    }
}
