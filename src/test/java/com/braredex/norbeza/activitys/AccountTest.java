package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.LoginUserInfo;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** Account, profile and settings, served from a local server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private MockVolley local;
    private ZZApplication app;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        app = (ZZApplication) RuntimeEnvironment.getApplication();
        local = new MockVolley().start(app);
        LoginData login = new LoginData();
        login.access_token = "token-a";
        login.norbeza_token = "token-n";
        app.setLoginData(login);
        UserBaseInforBean user = new UserBaseInforBean();
        user.cust_id = "c-9";
        app.setUserInfo(user);
        assertTrue(app.isLoggedIn());
    }

    @After
    public void tearDown() throws Exception {
        local.stop();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** New passwords must agree; the change sends MD5 digests and a success ends the session. */
    @Test
    public void passwordChangeSendsDigestsAndLogsOut() throws Exception {
        PasswordChangeActivity screen = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        type(screen, R.id.password, "old-secret");
        type(screen, R.id.password1, "new-secret");
        type(screen, R.id.password2, "new-secreT");
        screen.findViewById(R.id.queding).performClick();
        local.none();
        assertEquals(screen.getString(R.string.toast1_PasswordChangeActivity), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.password2, "new-secret");
        local.reply("{\"code\":0,\"message\":\"ok\"}");
        screen.findViewById(R.id.queding).performClick();
        RecordedRequest sent = local.next();
        assertEquals("/app3.7/index.php/wechatapp/Manage/changePassword", sent.getPath());
        Map<String, String> form = MockVolley.form(sent);
        assertEquals(MD5.MD5Encode("old-secret"), form.get("password"));
        assertEquals(MD5.MD5Encode("new-secret"), form.get("newPassword"));
        assertEquals("token-a", sent.getHeader("X-Client-Authorization"));
        MockVolley.until(() -> !app.isLoggedIn());
    }

    /** Feedback needs text; it is sent trimmed with the contact, and an accepted one closes the screen. */
    @Test
    public void feedbackSentTrimmedAndScreenCloses() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(screen, R.id.input_feedback, "   ");
        screen.findViewById(R.id.commit).performClick();
        local.none();

        type(screen, R.id.input_feedback, "  map is slow ");
        assertEquals("14/200", ((TextView) screen.findViewById(R.id.txt_count)).getText().toString());
        type(screen, R.id.phone, "");
        local.reply("{\"code\":0,\"message\":\"\"}");
        screen.findViewById(R.id.commit).performClick();
        RecordedRequest sent = local.next();
        assertEquals("/api3.7/index.php/wechatapp/User/feedback", sent.getPath());
        Map<String, String> form = MockVolley.form(sent);
        assertEquals("map is slow", form.get("content"));
        assertEquals("", form.get("contact"));
        MockVolley.until(screen::isFinishing);
        assertEquals(screen.getString(R.string.toast1_text_FeedbackActivity), ShadowToast.getTextOfLatestToast());
    }

    /** A new nickname is sent; a refusal keeps the screen open with the server's message. */
    @Test
    public void nicknameRefusedKeepsScreenOpen() throws Exception {
        XiuGaiNiChengActivity screen = Robolectric.buildActivity(XiuGaiNiChengActivity.class).setup().get();
        type(screen, R.id.username, "Lin");
        local.reply("{\"code\":3,\"message\":\"name taken\"}");
        screen.findViewById(R.id.previewBtn).performClick();
        RecordedRequest sent = local.next();
        assertEquals("/v6.5/index.php/wechatapp/Manage/changeUserName", sent.getPath());
        assertEquals("Lin", MockVolley.form(sent).get("username"));
        MockVolley.until(() -> "name taken".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    /** Log out is offered to a signed-in user, asks first, then calls User/logout and ends the session. */
    @Test
    public void logoutConfirmedEndsSession() throws Exception {
        MeSettingActivity screen = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        View logOut = screen.findViewById(R.id.log_out);
        assertEquals(View.VISIBLE, logOut.getVisibility());
        logOut.performClick();
        local.none();
        Dialog ask = ShadowDialog.getLatestDialog();
        local.reply("{\"code\":0,\"message\":\"\"}");
        ask.findViewById(R.id.queding).performClick();
        assertEquals("/app3.7/index.php/wechatapp/User/logout", local.next().getPath());
        MockVolley.until(() -> !app.isLoggedIn());
    }

    /** The picked area code goes with the phone to setPhoneCode and setPhone; a bound phone closes the screen and shows on the account screen. */
    @Test
    public void phoneBindingUsesPickedAreaCode() throws Exception {
        local.answer("/threePartInfo", "{\"code\":0,\"data\":[]}");
        local.answer("/Manage/userInfo", "{\"code\":0,\"data\":{\"phonenumber\":\"7700900123\"}}");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        local.next();
        PhoneBangDingActivity screen = Robolectric.buildActivity(PhoneBangDingActivity.class).setup().get();
        type(screen, R.id.phone, "12ab");
        screen.findViewById(R.id.getyzm).performClick();
        local.none();

        QuHaoEvent picked = new QuHaoEvent();
        picked.listEntity = new QuHaoData.ListEntity(44, "+44", "UK", "UK", "GB");
        EventBus.getDefault().post(picked);
        ShadowLooper.idleMainLooper();
        type(screen, R.id.phone, "7700900123");
        local.reply("{\"code\":0,\"message\":\"sent\"}");
        screen.findViewById(R.id.getyzm).performClick();
        RecordedRequest code = local.next();
        assertEquals("/v3.7/index.php/wechatapp/Manage/setPhoneCode", code.getPath());
        assertEquals("+44", MockVolley.form(code).get("countryCode"));

        type(screen, R.id.yzm, "4321");
        local.reply("{\"code\":0,\"message\":\"bound\"}");
        screen.findViewById(R.id.yanzheng_btn).performClick();
        RecordedRequest bind = local.next();
        assertEquals("/v3.7/index.php/wechatapp/Manage/setPhone", bind.getPath());
        Map<String, String> form = MockVolley.form(bind);
        assertEquals("7700900123", form.get("phone"));
        assertEquals("4321", form.get("code"));
        assertEquals("+44", form.get("countryCode"));
        MockVolley.until(screen::isFinishing);
        assertEquals("/v6.5/index.php/wechatapp/Manage/userInfo", local.next().getPath());
        TextView phone = security.findViewById(R.id.phoneTxt);
        MockVolley.until(() -> "7700900123".contentEquals(phone.getText()));
    }

    /** Bound providers come from threePartInfo; a failed Weibo sign-in binds nothing; unbinding WeChat ends the session. */
    @Test
    public void thirdPartyBindingFollowsServerAndSignIn() throws Exception {
        local.reply("{\"code\":0,\"data\":[{\"provider\":\"wxsession\"}]}");
        AccountSecurityActivity screen = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals("/v3.7/index.php/wechatapp/Manage/threePartInfo", local.next().getPath());
        View weixin = screen.findViewById(R.id.weixin);
        MockVolley.until(weixin::isSelected);
        View weibo = screen.findViewById(R.id.weibo);
        assertFalse(weibo.isSelected());

        weibo.performClick();
        local.none();
        assertFalse(weibo.isSelected());

        local.reply("{\"code\":0,\"message\":\"unbound\"}");
        weixin.performClick();
        RecordedRequest sent = local.next();
        assertEquals("/v3.7/index.php/wechatapp/Manage/unbindThreePart", sent.getPath());
        assertEquals("wxsession", MockVolley.form(sent).get("provider"));
        MockVolley.until(() -> !weixin.isSelected() && !app.isLoggedIn());
    }

    /** Binding a third-party sign-in to a phone sends the phone, code, session and provider token over https. */
    @Test
    public void accountBindingGoesOverHttps() throws Exception {
        app.clearSessionData();
        LoginUserInfo info = new LoginUserInfo();
        info.provider = "wxsession";
        info.openid = "open-1";
        info.access_token = "wx-token";
        BangDingZhangHaoActivity screen = MockVolley.open(BangDingZhangHaoActivity.class,
                new android.content.Intent(app, BangDingZhangHaoActivity.class).putExtra("object", info));
        type(screen, R.id.phone, "7700900123");
        local.reply("{\"code\":0}");
        screen.findViewById(R.id.get_yzm).performClick();
        assertEquals("/app3.7/index.php/wechatapp/User/sendThreePartRegisterVerifyCode", local.next().getPath());

        type(screen, R.id.yzm, "4321");
        local.answer("/User/threePartRegister", "{\"code\":0,\"data\":{\"access_token\":\"t-1\",\"im\":{\"userId\":\"u7\"}}}");
        local.answer("/Manage/userInfo", "{\"code\":0,\"data\":{}}");
        local.answer("/Manage/bindThreePart", "{\"code\":0,\"message\":\"bound\"}");
        screen.findViewById(R.id.queding).performClick();
        MockVolley.until(screen::isFinishing);
        assertEquals("wx-token", MockVolley.form(local.request("/Manage/bindThreePart")).get("access_token"));
        for (String path : new String[]{"User/sendThreePartRegisterVerifyCode", "User/threePartRegister", "Manage/userInfo", "Manage/bindThreePart"}) {
            assertTrue(path, local.urls.contains("https://api.housing.example/app3.7/index.php/wechatapp/" + path));
        }
    }

    /** Phone login sends the MD5 of the password with the area code, keeps the session and closes on success. */
    @Test
    public void legacyLoginKeepsSessionAndCloses() throws Exception {
        app.clearSessionData();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.phone, "7700900123");
        type(screen, R.id.password, "");
        screen.findViewById(R.id.login).performClick();
        local.none();

        type(screen, R.id.password, "pw-1");
        local.answer("/User/Login", "{\"code\":0,\"data\":{\"access_token\":\"legacy-t\",\"dis_token\":\"dis-t\",\"im\":{\"userId\":\"u7\"}}}");
        local.answer("/Manage/userInfo", "{\"code\":0,\"message\":\"welcome\",\"data\":{}}");
        screen.findViewById(R.id.login).performClick();
        RecordedRequest sent = local.next();
        assertEquals("/app3.7/index.php/wechatapp/User/Login", sent.getPath());
        Map<String, String> form = MockVolley.form(sent);
        assertEquals("7700900123", form.get("username"));
        assertEquals(MD5.MD5Encode("pw-1"), form.get("password"));
        assertEquals("+86", form.get("countrycode"));
        assertEquals("/app3.7/index.php/wechatapp/Manage/userInfo", local.next().getPath());
        MockVolley.until(screen::isFinishing);
        assertEquals("legacy-t", app.getLogin().access_token);
        assertTrue(app.isLogin());
        assertEquals("legacy-t", app.getLoginData().norbeza_token);
    }

    /** A rejected check fetches getAuthResult and shows the reason; retrying reopens the identity chooser. */
    @Test
    public void rejectedIdentityShowsReasonAndRetries() throws Exception {
        local.reply("{\"code\":0,\"data\":{\"reason\":\"photo blurred\"}}");
        android.content.Intent rejected = new android.content.Intent(app, MeIdentityAuthenticationResultActivity.class).putExtra("object", "3");
        MeIdentityAuthenticationResultActivity screen = Robolectric.buildActivity(MeIdentityAuthenticationResultActivity.class, rejected).setup().get();
        assertEquals("/app6.5/index.php/manage/getAuthResult", local.next().getPath());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_check_failed).getVisibility());
        TextView reason = screen.findViewById(R.id.reason_check_failed);
        String expected = screen.getString(R.string.authentication_result_example_index, "photo blurred");
        MockVolley.until(() -> expected.contentEquals(reason.getText()));
        screen.findViewById(R.id.btn2).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(MeIdentityAuthenticationActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The legacy "Me" hub loads Manage/userInfo, shows the user's name and opens its entries. */
    @Test
    public void meHubOpensEntriesAfterProfileLoads() throws Exception {
        local.reply("{\"code\":0,\"data\":{\"username\":\"Lin\"}}");
        MeActivity hub = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertEquals("/v6.5/index.php/wechatapp/Manage/userInfo", local.next().getPath());
        TextView name = hub.findViewById(R.id.name);
        MockVolley.until(() -> "Lin".contentEquals(name.getText()));
        hub.findViewById(R.id.item2).performClick();
        assertEquals(MeQianBaoActivity.class.getName(), org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    /** The developer screen switches the statistics debug mode and copies the signed-in user's id. */
    @Test
    public void developerScreenTogglesDebugAndCopiesId() {
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class).setup().get();
        android.widget.Switch statistics = screen.findViewById(R.id.statistc_btn);
        statistics.setChecked(true);
        assertTrue(com.braredex.norbeza.AppConfig2.isDebugMode);
        statistics.setChecked(false);
        assertFalse(com.braredex.norbeza.AppConfig2.isDebugMode);
        assertEquals("c-9", ((TextView) screen.findViewById(R.id.tv_userid)).getText().toString());
        screen.findViewById(R.id.rl_userid).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("c-9", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
