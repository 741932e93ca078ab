/*
 * Runs the older me screens, email binding and cash back, against a local MockVolley server. The
 * server starts in setUp and stops in tearDown. Each test queues answers by path before opening a
 * screen, then reads the recorded request by path and decodes its form fields. The cash back test
 * reuses the intent started by a list row to open the detail screen, so the row's data reaches the
 * detail as it would in the app.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.MeFanXianResult;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import okhttp3.mockwebserver.RecordedRequest;

/** Legacy "me" screens: email binding and cash back, served locally. */
@RunWith(RobolectricTestRunner.class)
public class MeMoreTest {

    /**
     * Created for each test, so answers queued on it last only for that test.
     */
    private MockVolley server;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        server = new MockVolley().start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The code is asked for the typed email (Manage/setEmailCode), then Manage/setEmail binds it and the screen closes. */
    @Test
    public void emailCodeThenBind() throws Exception {
        // Answers are keyed by path, so both can be queued before the screen opens.
        server.answer("/Manage/setEmailCode", "{\"code\":0,\"message\":\"sent\"}")
                .answer("/Manage/setEmail", "{\"code\":0,\"message\":\"bound\"}");
        EmailYanZhengActivity screen = MockVolley.open(EmailYanZhengActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.email)).setText("a@b.example");
        // getyzm must send the typed email to setEmailCode.
        screen.findViewById(R.id.getyzm).performClick();
        // form decodes the recorded body into field names and values.
        assertEquals("a@b.example", MockVolley.form(server.request("/Manage/setEmailCode")).get("email"));

        ((EditText) screen.findViewById(R.id.yzm)).setText("4321");
        // The typed code goes out as code, and a code 0 answer to setEmail must close the screen.
        screen.findViewById(R.id.yanzheng_btn).performClick();
        assertEquals("4321", MockVolley.form(server.request("/Manage/setEmail")).get("code"));
        assertTrue(screen.isFinishing());
    }

    /** The cash-back list comes from Coupon/cashBackList; a row opens its detail, which asks cashBackDetail for it. */
    @Test
    public void cashBackRowOpensDetail() throws Exception {
        // One row with returnid r5; the detail answer has status 1 and discount 50.
        server.answer("/Coupon/cashBackList", "{\"code\":0,\"data\":[{\"returnid\":\"r5\",\"title\":\"Course\",\"format_createtime\":\"2024-01-02\",\"statusName\":\"Pending\"}]}")
                .answer("/Coupon/cashBackDetail", "{\"code\":0,\"data\":{\"status\":\"1\",\"updatetime\":\"2024-02-03 10:00\",\"username\":\"Ann\","
                        + "\"contact\":\"123\",\"wxuser\":\"w\",\"coupontype\":\"1\",\"classimgurl\":\"x\",\"applyid\":\"a5\",\"discount\":\"50\"}}");
        MeFanXianJinActivity list = MockVolley.open(MeFanXianJinActivity.class, new Intent());
        // Lets the list request and its answer finish before the adapter is read.
        server.settle();
        ListView rows = list.findViewById(R.id.listView1);
        assertEquals(1, rows.getAdapter().getCount());
        // Row 0 is built through the adapter and clicked, which must start the detail screen.
        rows.getAdapter().getView(0, null, rows).performClick();
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(FanXianJinXiangQingActivity.class.getName(), detail.getComponent().getClassName());
        // The whole row travels as the Parcelable extra object, and its returnid must survive the
        // trip.
        assertEquals("r5", detail.<MeFanXianResult.DataEntity>getParcelableExtra("object").returnid);

        // Opened with the very intent the list started.
        FanXianJinXiangQingActivity screen = MockVolley.open(FanXianJinXiangQingActivity.class, detail);
        RecordedRequest sent = server.request("/Coupon/cashBackDetail");
        // The detail request sends the row's returnid under the name applyId.
        assertEquals("r5", MockVolley.form(sent).get("applyId"));
        // The amount text must end with the discount 50, and status 1 must select statu2.
        assertTrue(((TextView) screen.findViewById(R.id.fanxian_jinge)).getText().toString().endsWith("50"));
        assertTrue(screen.findViewById(R.id.statu2).isSelected());
    }
}
