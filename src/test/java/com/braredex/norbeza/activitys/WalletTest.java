/*
 * Checks the wallet, coupon, gold, invite and promoter screens against a local MockVolley server,
 * with no user signed in. Most tests queue a JSON reply before the screen starts, then take the
 * recorded request with next() to check its path, method or form, and wait with MockVolley.until
 * for the asynchronous answer to reach the views. The coupon tab test answers by path instead and
 * drives the activity's lifecycle through its controller. setUp marks the policy agreed and starts
 * the server; tearDown stops it.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.views.ZZFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Wallet, coupons and rewards, served from a local server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Created afresh in every setUp and stopped in tearDown.
     */
    private MockVolley local;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        local = new MockVolley().start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        local.stop();
    }

    /** The balance screen asks Wallet/myBalance, shows the balance; transfer-out opens only above the minimum. */
    @Test
    public void balanceShownAndWithdrawGatedByMinimum() throws Exception {
        // The reply is queued before the screen starts, because the balance request goes out
        // during setup().
        local.reply("{\"code\":0,\"data\":{\"balance\":\"120.50\",\"maxWithdraw\":100,\"hasPayPassword\":0}}");
        MeYuEActivity screen = Robolectric.buildActivity(MeYuEActivity.class).setup().get();
        RecordedRequest sent = local.next();
        // The balance request goes to the v3.7 path as a POST.
        assertEquals("/v3.7/index.php/wechatapp/Wallet/myBalance", sent.getPath());
        assertEquals("POST", sent.getMethod());
        TextView money = screen.findViewById(R.id.money);
        MockVolley.until(() -> "120.50".contentEquals(money.getText()));
        // hasPayPassword 0 gives the set_password label; 1 gives change_password, as the test
        // below shows.
        assertEquals(screen.getString(R.string.set_password), ((TextView) screen.findViewById(R.id.setting_password)).getText().toString());

        // 120.50 is above the maxWithdraw of 100, so transfer-out opens and passes the balance
        // text unchanged.
        screen.findViewById(R.id.zhuanchu).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhuanChu0Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("120.50", next.getStringExtra("object"));
    }

    /** A balance detail the server refuses ends in the error view with its reload button, not in endless loading. */
    @Test
    public void balanceDetailRefusedShowsErrorView() throws Exception {
        local.reply("{\"code\":0,\"data\":{\"balance\":\"120.50\",\"maxWithdraw\":100,\"hasPayPassword\":0}}");
        MeYuEActivity balance = Robolectric.buildActivity(MeYuEActivity.class).setup().get();
        // Takes the balance request so the next next() returns the detail request.
        local.next();
        balance.findViewById(R.id.money_detail).performClick();
        // Queued before the detail screen opens, so its first request receives the refusal.
        local.reply("{\"code\":1,\"message\":\"Try later\"}");
        YuEXqActivity detail = MockVolley.open(YuEXqActivity.class, Shadows.shadowOf(balance).getNextStartedActivity());
        // The detail request uses the app3.7 prefix, not v3.7 like the balance.
        assertEquals("/app3.7/index.php/wechatapp/Wallet/balanceDetail", local.next().getPath());
        local.settle();
        // Settling and idling a second lets the refusal be parsed and the error view be put in
        // place.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ZZFrameLayout frame = detail.findViewById(R.id.zzFrameLayout);
        // The reload button inside the frame marks the error view; while loading, no such button
        // is expected.
        assertNotNull(frame.findViewById(R.id.reload_btn));
    }

    @Test
    public void withdrawRefusedAtOrBelowMinimum() throws Exception {
        // The balance equals maxWithdraw: 100 is not above 100, so transfer-out must start
        // nothing.
        local.reply("{\"code\":0,\"data\":{\"balance\":\"100\",\"maxWithdraw\":100,\"hasPayPassword\":1}}");
        MeYuEActivity screen = Robolectric.buildActivity(MeYuEActivity.class).setup().get();
        local.next();
        TextView money = screen.findViewById(R.id.money);
        MockVolley.until(() -> "100".contentEquals(money.getText()));
        assertEquals(screen.getString(R.string.change_password), ((TextView) screen.findViewById(R.id.setting_password)).getText().toString());
        screen.findViewById(R.id.zhuanchu).performClick();
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    /** Changing the pay password sends the old one with the new to changePayPassword. */
    @Test
    public void payPasswordChangeSendsOldPassword() throws Exception {
        ZhiFuPasswordChangActivity screen = MockVolley.open(ZhiFuPasswordChangActivity.class, null);
        ((EditText) screen.findViewById(R.id.password1)).setText("111111");
        ((EditText) screen.findViewById(R.id.password2)).setText("222222");
        ((EditText) screen.findViewById(R.id.password3)).setText("222222");
        // Queued before the click, because wancheng sends the request.
        local.reply("{\"code\":0,\"message\":\"changed\"}");
        screen.findViewById(R.id.wancheng).performClick();
        RecordedRequest sent = local.next();
        assertEquals("/v6.5/index.php/wechatapp/Wallet/changePayPassword", sent.getPath());
        // Both passwords are sent as MD5Encode hashes, computed here with the same helper.
        assertEquals(com.braredex.norbeza.utils.MD5.MD5Encode("111111"), MockVolley.form(sent).get("oldPassword"));
        assertEquals(com.braredex.norbeza.utils.MD5.MD5Encode("222222"), MockVolley.form(sent).get("password"));
        // The screen closes once the change is answered.
        MockVolley.until(screen::isFinishing);
    }

    /** While the balance has not loaded, transfer-out opens nothing. */
    @Test
    public void withdrawIgnoredWhenBalanceFailedToLoad() throws Exception {
        // Nothing is queued: the request is taken and settled without the balance answer the other
        // tests give.
        MeYuEActivity screen = Robolectric.buildActivity(MeYuEActivity.class).setup().get();
        local.next();
        local.settle();
        screen.findViewById(R.id.zhuanchu).performClick();
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    /** Only unexpired unused coupons are listed, with the date they run out; the rest open as used/expired; a code is exchanged by invCode. */
    @Test
    public void couponsSplitByExpiryAndStatus() throws Exception {
        // Coupon a is unused and unexpired, b is unused but expired, and c has status "2"; only a
        // belongs on the main list.
        local.reply("{\"code\":0,\"data\":[{\"applyid\":\"a\",\"coupontype\":\"4\",\"name\":\"Flight\",\"price\":\"50\",\"status\":\"0\",\"expiredate\":\"2999-01-01 00:00:00\"},"
                + "{\"applyid\":\"b\",\"status\":\"0\",\"expiredate\":\"2000-01-01 00:00:00\"},"
                + "{\"applyid\":\"c\",\"status\":\"2\",\"expiredate\":\"2999-01-01 00:00:00\"}]}");
        MeDaiJinQuanActivity screen = Robolectric.buildActivity(MeDaiJinQuanActivity.class).setup().get();
        assertEquals("/v3.7/index.php/wechatapp/Coupon/myCoupon", local.next().getPath());
        ListView list = screen.findViewById(R.id.list_my_voucher);
        MockVolley.until(() -> list.getAdapter().getCount() == 1);
        // The valid coupon's date is when it runs out; it doesn't read as expired.
        String until = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.time)).getText().toString();
        // The message shows the text when the date check fails.
        assertTrue(until, until.startsWith("2999-01-01") && !until.toLowerCase().contains("expired"));

        screen.findViewById(R.id.btn_look_overdue_voucher).performClick();
        Intent used = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MeUseDaiJinQuanActivity.class.getName(), used.getComponent().getClassName());
        DaiJinQuan old = used.getParcelableExtra("object");
        // b and c go to the used/expired screen, in server order.
        assertEquals(2, old.data.size());
        assertEquals("b", old.data.get(0).applyid);
        // c arrives there with status "1" although the server sent "2".
        assertEquals("1", old.data.get(1).status);

        screen.findViewById(R.id.btn_exchange).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.edit)).setText(" GIFT50 ");
        local.reply("{\"code\":0,\"message\":\"exchanged\"}");
        exchange.findViewById(R.id.queding).performClick();
        RecordedRequest sent = local.next();
        // The exchange path has no version prefix.
        assertEquals("/index.php/market/coupon/exchangeCoupon", sent.getPath());
        assertEquals("GIFT50", MockVolley.form(sent).get("invCode"));
        // The toast shows the server's message.
        MockVolley.until(() -> "exchanged".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The gold screen shows at most three records and offers the full list when there are more. */
    @Test
    public void goldShowsThreeRecordsAndMore() throws Exception {
        String rec = "{\"id\":\"1\",\"number\":\"5\"}";
        // Four identical records are sent; the list shows three and the more button becomes
        // visible.
        local.reply("{\"code\":0,\"data\":{\"coinNumberAll\":120,\"data\":[" + rec + "," + rec + "," + rec + "," + rec + "]}}");
        MeGoldActivity screen = Robolectric.buildActivity(MeGoldActivity.class).setup().get();
        assertEquals("/v3.7/index.php/goldCoin/myList", local.next().getPath());
        ListView list = screen.findViewById(R.id.list_my_gold);
        MockVolley.until(() -> list.getAdapter().getCount() == 3);
        View more = screen.findViewById(R.id.btn_more_datails);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(MeGoldDetailsActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The invite screen shows the reward and the invited phones with their middle digits hidden. */
    @Test
    public void inviteListMasksPhones() throws Exception {
        // One invited phone, not registered; its row text is checked below.
        local.reply("{\"code\":0,\"data\":{\"invite_money\":30,\"invite_title\":\"Join\",\"invite_desc\":\"d\",\"invite_url\":\"u\","
                + "\"result\":[{\"invited_phone\":\"13812345678\",\"is_register\":\"0\"}]}}");
        YqylActivity screen = Robolectric.buildActivity(YqylActivity.class).setup().get();
        assertEquals("/index.php/market/yqyl/getInviteList", local.next().getPath());
        TextView money = screen.findViewById(R.id.money_invite);
        MockVolley.until(() -> "30".contentEquals(money.getText()));
        ListView list = screen.findViewById(R.id.tuijianList);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tuijianBuju).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        // The first 3 and last 4 digits are kept and the 4 middle ones hidden: 13812345678 becomes
        // 138****5678.
        assertEquals("138****5678", ((TextView) row.findViewById(R.id.phone)).getText().toString());
        // is_register "0" gives the constant_YqylActivity text.
        assertEquals(screen.getString(R.string.constant_YqylActivity), ((TextView) row.findViewById(R.id.des)).getText().toString());
    }

    /** The promoter screen turns its link from spoken/info into a QR code and copies the link. */
    @Test
    public void promoterLinkBecomesQrAndClipboard() throws Exception {
        local.reply("{\"code\":0,\"data\":{\"sp_url\":\"https://m.example/sp/42\"}}");
        WantPromoteActivity screen = Robolectric.buildActivity(WantPromoteActivity.class).setup().get();
        assertEquals("/v3.7/index.php/spoken/info", local.next().getPath());
        android.widget.ImageView qr = screen.findViewById(R.id.iv_pic);
        // The QR image is set asynchronously once spoken/info answers.
        MockVolley.until(() -> qr.getDrawable() != null);
        screen.findViewById(R.id.tv_copy_my_referral_link).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copying puts exactly sp_url on the clipboard.
        assertEquals("https://m.example/sp/42", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Coupons reloaded while the first tab shows (back from a coupon) are the ones the second tab then lists. */
    @Test
    public void secondCouponTabShowsTheReloadedCoupons() throws Exception {
        String first = "{\"applyid\":\"a\",\"coupontype\":\"1\",\"name\":\"Uni\",\"title\":\"Deposit\",\"status\":\"0\",\"expiredate\":\"2999-01-01\"}";
        // Answers are keyed by a path fragment here; the first load lists a Trial class coupon of
        // type 3.
        local.answer("Coupon/myCoupon", "{\"code\":0,\"data\":[" + first + ",{\"applyid\":\"b\",\"coupontype\":\"3\",\"name\":\"Uni\","
                + "\"title\":\"Trial class\",\"status\":\"0\",\"expiredate\":\"2999-01-01\"}]}");
        org.robolectric.android.controller.ActivityController<MeKaQuanActivity> controller = Robolectric.buildActivity(MeKaQuanActivity.class);
        // online is given the activity before setup() runs its lifecycle and its first request.
        MockVolley.online(controller.get());
        MeKaQuanActivity screen = controller.setup().get();
        local.request("Coupon/myCoupon");
        screen.findViewById(R.id.tab2).performClick();
        // The idle lets the second tab fill before switching back.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        screen.findViewById(R.id.tab1).performClick();

        // The answer is replaced so the reload returns a Language class coupon instead.
        local.answer("Coupon/myCoupon", "{\"code\":0,\"data\":[" + first + ",{\"applyid\":\"c\",\"coupontype\":\"3\",\"name\":\"Uni\","
                + "\"title\":\"Language class\",\"status\":\"0\",\"expiredate\":\"2999-01-01\"}]}");
        // Pausing and resuming while tab1 shows sends myCoupon again.
        controller.pause().resume();
        local.request("Coupon/myCoupon");
        screen.findViewById(R.id.tab2).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ListView second = screen.findViewById(R.id.listView2);
        // The second tab's first row shows the label and the reloaded title, Language class rather
        // than the Trial class of the first load.
        assertEquals("名称:Language class", ((TextView) second.getChildAt(0).findViewById(R.id.des)).getText().toString());
    }
}
