package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.https.LocalServer;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import okhttp3.mockwebserver.RecordedRequest;

/** Wallet, coupons and rewards (jobs 96-101), served from a local server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private LocalServer local;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        local = new LocalServer().start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        local.stop();
    }

    /** Job 96: the balance screen asks Wallet/myBalance, shows the balance; transfer-out opens only above the minimum. */
    @Test
    public void balanceShownAndWithdrawGatedByMinimum() throws Exception {
        local.reply("{\"code\":0,\"data\":{\"balance\":\"120.50\",\"maxWithdraw\":100,\"hasPayPassword\":0}}");
        MeYuEActivity screen = Robolectric.buildActivity(MeYuEActivity.class).setup().get();
        RecordedRequest sent = local.next();
        assertEquals("/v3.7/index.php/wechatapp/Wallet/myBalance", sent.getPath());
        assertEquals("POST", sent.getMethod());
        TextView money = screen.findViewById(R.id.money);
        LocalServer.idleUntil(() -> "120.50".contentEquals(money.getText()));
        assertEquals(screen.getString(R.string.set_password), ((TextView) screen.findViewById(R.id.setting_password)).getText().toString());

        screen.findViewById(R.id.zhuanchu).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhuanChu0Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("120.50", next.getStringExtra("object"));
    }

    @Test
    public void withdrawRefusedAtOrBelowMinimum() throws Exception {
        local.reply("{\"code\":0,\"data\":{\"balance\":\"100\",\"maxWithdraw\":100,\"hasPayPassword\":1}}");
        MeYuEActivity screen = Robolectric.buildActivity(MeYuEActivity.class).setup().get();
        local.next();
        TextView money = screen.findViewById(R.id.money);
        LocalServer.idleUntil(() -> "100".contentEquals(money.getText()));
        assertEquals(screen.getString(R.string.change_password), ((TextView) screen.findViewById(R.id.setting_password)).getText().toString());
        screen.findViewById(R.id.zhuanchu).performClick();
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
