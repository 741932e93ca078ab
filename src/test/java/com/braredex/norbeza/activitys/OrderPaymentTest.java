/*
 * Robolectric tests for the order, review and payment screens, each opened through MockVolley
 * against a local HTTP server started in setUp. A test registers a JSON reply for a path with
 * answer, opens a screen, then takes the recorded request for that path with request and decodes
 * its form body with form to check what the screen sent. The reply drives what the screen shows
 * and what the next click sends, so most tests follow the same path: canned reply, screen load, UI
 * check, user action, follow-up request. tearDown stops the server and removes the PayUtil
 * singleton from the default EventBus.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.braredex.norbeza.MockApi;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.PayRentSearchApartmentResult;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.PayUtil;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.blankj.utilcode.util.SPUtils;
import com.serviceratingbar.ScaleRatingBar;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** Service review and an adviser's service rating, deposit and final payment, my orders and pay-rent, answered by a local server. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {
    /**
     * JUnit creates a new test instance for each test, so each test has its own server.
     */
    private final MockVolley api = new MockVolley();

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        // Started with the application before any screen is opened, so the screens' first requests
        // reach it.
        api.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
        // The pay screens opened here are never destroyed, so their PayUtil registration would outlive the test.
        EventBus.getDefault().unregister(PayUtil.getSingleton());
    }

    @Test
    public void myOrdersListUnpaidOrderAndPayOpensFinalPayForTheOpenSubOrder() throws Exception {
        // sub_unpay_orderid S8 differs from orderid O7 and payid P7, so the final assertion shows
        // which id is handed to the final payment screen.
        api.answer("/House/myRoomOrder", "{\"code\":0,\"data\":[{\"status\":\"1\",\"orderid\":\"O7\",\"payid\":\"P7\","
                + "\"sub_unpay_orderid\":\"S8\",\"ordertype\":\"4\",\"housename\":\"Kings Court\",\"amount\":\"100\",\"hid\":\"5\",\"typeid\":\"1\","
                + "\"comments\":{}}]}");
        MyOrderActivity orders = MockVolley.open(MyOrderActivity.class, null);

        // The list asks for the first page as "1".
        Map<String, String> sent = MockVolley.form(api.request("/House/myRoomOrder"));
        assertEquals("1", sent.get("page"));
        ListView list = orders.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        // Passing null as convertView makes the adapter build a fresh row.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Kings Court", ((TextView) row.findViewById(R.id.house_name)).getText().toString());
        row.findViewById(R.id.liji_zhifu).performClick();
        Intent pay = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(FinalPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("S8", pay.getStringExtra("orderId"));
    }

    @Test
    public void myOrdersThatFailToLoadStopShowingTheLoadingView() throws Exception {
        // No reply is registered for myRoomOrder here; after the request, the loading view must be
        // gone from the layout, not just hidden.
        MyOrderActivity orders = MockVolley.open(MyOrderActivity.class, null);
        assertNotNull(api.request("/House/myRoomOrder"));
        assertNull(orders.findViewById(R.id.loading_anim));
    }

    /** An order detail handed another order asks for that order when it shows again. */
    @Test
    public void orderDetailHandedAnotherOrderAsksForThatOrder() throws Exception {
        // "object" carries the order id and "object1" the order type.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), MeOrderXQActivity.class).putExtra("object", "O1").putExtra("object1", "4");
        ActivityController<MeOrderXQActivity> detail = Robolectric.buildActivity(MeOrderXQActivity.class, first);
        // Called on the built but not yet created activity, so it takes effect before setup runs
        // onCreate and the first detail request.
        MockVolley.online(detail.get());
        detail.setup();
        assertEquals("O1", MockVolley.form(nextOrderDetail()).get("orderId"));

        // A shown screen is paused for its new intent and resumed after it.
        detail.pause().newIntent(new Intent(first).putExtra("object", "O2")).resume();
        assertEquals("O2", MockVolley.form(nextOrderDetail()).get("orderId"));
    }

    /**
     * Takes requests from api.next and skips any whose path is not an order-detail request,
     * because the screen may send others in between.
     */
    private RecordedRequest nextOrderDetail() throws InterruptedException {
        RecordedRequest r;
        do {
            r = api.next();
        } while (!r.getPath().contains("/House/orderDetail"));
        return r;
    }

    @Test
    public void legacyOrderTabListsApartmentOrdersAndPayOpensDepositPay() throws Exception {
        // The row has no ordertype, yet the deposit screen is expected to receive the order as
        // LIUXUE_APARTMENT.
        api.answer("/House/myRoomOrder", "{\"code\":0,\"data\":[{\"status\":\"1\",\"orderid\":\"O6\",\"payid\":\"P6\","
                + "\"housename\":\"Kings Court\",\"amount\":\"100\"}]}");
        MeDingDanActivity tabs = MockVolley.open(MeDingDanActivity.class, null);

        assertNotNull(api.request("/House/myRoomOrder"));
        ListView list = tabs.findViewById(R.id.listView1);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.liji_zhifu).performClick();
        Intent pay = Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(ZhiFuDingJinActivity.class.getName(), pay.getComponent().getClassName());
        // The order is handed over as a Parcelable under "object".
        DingDan order = pay.getParcelableExtra("object");
        assertEquals("O6", order.orderId);
        assertEquals("LIUXUE_APARTMENT", order.orderType);
    }

    @Test
    public void finalPayShowsTheOrderAndItsMethodsAndHandsAlipayOnWithThePayId() throws Exception {
        // One group holding a single method, so that method is picked without any dialog and the
        // next button pays with it at once.
        api.answer("/order/payOrderDetail", "{\"code\":0,\"data\":{\"payid\":\"P9\",\"ordertype\":\"4\",\"housename\":\"Kings Court\","
                + "\"roomtitle\":\"Studio\",\"pay_method\":[{\"name\":\"Online\",\"pay_method\":[{\"name\":\"Alipay\","
                + "\"method_param\":\"alipay\",\"description\":\"d\"}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalPayActivity.class).putExtra("orderId", "O9");
        FinalPayActivity pay = MockVolley.open(FinalPayActivity.class, intent);

        assertEquals("O9", MockVolley.form(api.request("/order/payOrderDetail")).get("orderId"));
        // The order number label is the string resource followed by the payid, P9.
        assertEquals(pay.getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + "P9", ((TextView) MockVolley.top(pay, R.id.tv_order_num)).getText().toString());
        assertEquals("Studio", ((TextView) MockVolley.top(pay, R.id.tv_content1)).getText().toString());
        // One child for the one top-level group in pay_method.
        assertEquals(1, ((LinearLayout) pay.findViewById(R.id.ll_pay_method)).getChildCount());
        pay.findViewById(R.id.bt_next_step).performClick();
        Map<String, String> sent = MockVolley.form(api.request("/AppHousePay/pay"));
        assertEquals("P9", sent.get("payId"));
        assertEquals("alipay", sent.get("method"));
        // Nothing is paid by the stand-in: the screen stays open, no success screen starts.
        assertNull(Shadows.shadowOf(pay).getNextStartedActivity());
    }

    /** An option whose method list is shorter than the one picked before asks for a method again and pays with that one. */
    @Test
    public void finalPayAnotherOptionAsksForItsOwnMethod() throws Exception {
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication()); // the method dialog shows icons
        // A nested tree: the Online group holds two options, Card with Worldpay and PayPal and
        // China with Alipay, so no method is picked by default.
        api.answer("/order/payOrderDetail", "{\"code\":0,\"data\":{\"payid\":\"P9\",\"ordertype\":\"4\",\"pay_method\":[{\"name\":\"Online\","
                + "\"pay_method\":[{\"name\":\"Card\",\"pay_method\":[{\"name\":\"Worldpay\",\"method_param\":\"worldpay\"},"
                + "{\"name\":\"PayPal\",\"method_param\":\"paypal\"}]},{\"name\":\"China\",\"pay_method\":[{\"name\":\"Alipay\","
                + "\"method_param\":\"alipay\"}]}]}]}}");
        FinalPayActivity pay = MockVolley.open(FinalPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinalPayActivity.class).putExtra("orderId", "O9"));
        // Waits until the detail reply has been handled, so the method list and next button are
        // built.
        api.settle();
        View next = pay.findViewById(R.id.bt_next_step);
        // Next stays disabled until a method is picked.
        assertFalse(next.isEnabled());
        pickInLatestDialog(1); // Card: PayPal
        assertTrue(next.isEnabled());

        // The option rows inside the first, and only, group.
        ViewGroup options = ((ViewGroup) pay.findViewById(R.id.ll_pay_method)).getChildAt(0).findViewById(R.id.ll_pay_type);
        options.getChildAt(1).findViewById(R.id.ll_pay).performClick(); // China
        // China has only one method, so the index 1 picked under Card does not exist there; the
        // choice is cleared and next is disabled again.
        assertFalse(next.isEnabled());
        pickInLatestDialog(0); // China: Alipay
        next.performClick();
        // The payment goes out with Alipay, the method picked after the switch, not PayPal.
        assertEquals("alipay", MockVolley.form(api.request("/AppHousePay/pay")).get("method"));
    }

    /**
     * Clicks the row at this index in the most recent dialog's method list.
     */
    private static void pickInLatestDialog(int row) {
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_method);
        rows.getChildAt(row).findViewById(R.id.ll_all).performClick();
    }

    /** An adviser's consultation answered without data: its rows can be tapped without a crash and open nothing. */
    @Test
    public void consultDetailWithoutDataKeepsItsRowsHarmless() throws Exception {
        // A success code with no data at all.
        api.answer("/order/consultDetail", "{\"code\":0}");
        AdvisoryDetailActivity detail = MockVolley.open(AdvisoryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvisoryDetailActivity.class).putExtra("object", "A1"));
        // The "object" extra is sent to the server as oppSfId.
        assertEquals("A1", MockVolley.form(api.request("/order/consultDetail")).get("oppSfId"));

        detail.findViewById(R.id.rl_sf_phone).performClick();
        detail.findViewById(R.id.rl_sf_wechat).performClick();
        detail.findViewById(R.id.tv_service_rating).performClick();
        // Null means none of the three taps started an activity.
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void depositPayAsksForTheOrderAndPaysWithItsDefaultMethodAndPayId() throws Exception {
        // ordertype "1" with a single Alipay method, so the pay button needs no method choice.
        api.answer("/House/orderDetail", "{\"code\":0,\"data\":{\"payid\":\"P4\",\"ordertype\":\"1\",\"support_citcon\":0,"
                + "\"pay_method\":[{\"name\":\"Online\",\"pay_method\":[{\"name\":\"Alipay\",\"method_param\":\"alipay\"}]}]}}");
        DingDan order = new DingDan();
        order.orderId = "O4";
        order.orderType = "1";
        // The order goes in as a Parcelable DingDan; its id and type are echoed in the detail
        // request.
        ZhiFuDingJinActivity deposit = MockVolley.open(ZhiFuDingJinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhiFuDingJinActivity.class).putExtra("object", order));

        Map<String, String> sent = MockVolley.form(api.request("/House/orderDetail"));
        assertEquals("O4", sent.get("orderId"));
        assertEquals("1", sent.get("orderType"));
        deposit.findViewById(R.id.payBtn).performClick();
        Map<String, String> pay = MockVolley.form(api.request("/AppHousePay/pay"));
        assertEquals("P4", pay.get("payId"));
        assertEquals("alipay", pay.get("method"));
    }

    @Test
    public void depositPayForABuyOrderShowsTheHouseSummary() throws Exception {
        // ordertype "2" marks a purchase; the abstract field is what the summary shows.
        api.answer("/House/orderDetail", "{\"code\":0,\"data\":{\"payid\":\"P2\",\"ordertype\":\"2\",\"roomtitle\":\"Studio\",\"abstract\":\"3 rooms\","
                + "\"pay_method\":[{\"name\":\"Online\",\"pay_method\":[{\"name\":\"Alipay\",\"method_param\":\"alipay\"}]}]}}");
        DingDan order = new DingDan();
        order.orderId = "O2";
        order.orderType = "2";
        ZhiFuDingJinActivity deposit = MockVolley.open(ZhiFuDingJinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhiFuDingJinActivity.class).putExtra("object", order));
        assertNotNull(api.request("/House/orderDetail"));
        // The house-type view shows the abstract text, "3 rooms".
        assertEquals("3 rooms", ((TextView) deposit.findViewById(R.id.houseType)).getText().toString());
    }

    @Test
    public void serviceReviewNeedsStarsThenSendsThemAndClosesWhenAccepted() throws Exception {
        api.answer("/order/serviceComment", "{\"code\":0,\"message\":\"ok\"}");
        OrderEvaluateActivity review = MockVolley.open(OrderEvaluateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class).putExtra("orderId", "O3").putExtra("houseName", "Kings Court"));
        // Submitting without stars sends nothing: the server has still seen no request at all.
        review.findViewById(R.id.evaluate_submit).performClick();
        assertEquals(0, api.server.getRequestCount());

        ((RatingBar) review.findViewById(R.id.recommend_ratingBar)).setRating(4);
        // Four stars show the four-star label under the bar.
        assertEquals(review.getString(R.string.Recommend_four_star), ((TextView) review.findViewById(R.id.recommend_comment)).getText().toString());
        review.findViewById(R.id.evaluate_submit).performClick();
        Map<String, String> sent = MockVolley.form(api.request("/order/serviceComment"));
        assertEquals("O3", sent.get("orderId"));
        // The rating is sent as a float's string form, so 4 becomes "4.0".
        assertEquals("4.0", sent.get("recommend_star"));
        // The screen closes after the reply with code 0.
        assertTrue(review.isFinishing());
    }

    /** An adviser's service rated with two photos from the album: both photos' URLs go out with the scores. */
    @Test
    public void serviceRatingSendsBothPickedPhotos() throws Exception {
        api.answer("/order/submitComment", "{\"code\":0,\"message\":\"ok\"}");
        ServiceRatingActivity rating = MockVolley.open(ServiceRatingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceRatingActivity.class).putExtra("oppSfId", "SF1").putExtra("orderid", "O5"));
        ArrayList<String> paths = new ArrayList<>();
        // Two three-byte photos are written to the cache directory so that their paths can be
        // returned as the album's pick.
        for (String name : new String[] {"desk.jpg", "door.jpg"}) {
            File photo = new File(rating.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[] {1, 2, 3});
            }
            paths.add(photo.getPath());
        }
        GridView grid = rating.findViewById(R.id.image_grid_view);
        // Tapping the first grid cell opens a dialog whose first item starts the album for a
        // result.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_pic).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = Shadows.shadowOf(rating).getNextStartedActivityForResult().intent;
        // The picked paths are returned under "select_result".
        Shadows.shadowOf(rating).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // The grid must reach three cells once both photos are added; MockApi.await waits for this
        // instead of checking once.
        MockApi.await(() -> grid.getAdapter().getCount() == 3);

        // All three score bars are set to 5 so that the submission is not blocked by a missing
        // score.
        for (int id : new int[] {R.id.scaleratingbar1, R.id.scaleratingbar2, R.id.scaleratingbar3}) {
            ((ScaleRatingBar) rating.findViewById(id)).setRating(5);
        }
        rating.findViewById(R.id.tv_submit).performClick();
        String body = api.request("/order/submitComment").getBody().readUtf8();
        // "%5B%5D" is the URL-encoded "[]"; with limit -1, split keeps trailing empty parts, so
        // the part count minus one equals the number of imageList entries starting with http,
        // which must be 2.
        assertEquals(body, 2, body.split("imageList%5B%5D=http", -1).length - 1);
    }

    /** Correcting a refused pay-rent order resubmits it with the amount typed in. */
    @Test
    public void payRentCorrectionResubmitsTheTypedAmount() throws Exception {
        api.answer("/order/createPayRentOrder", "{\"code\":0,\"data\":{\"orderid\":\"O10\"}}");
        // modify_data true with modifyType 1 opens the screen as a correction of order O9, with
        // "£" as the currency sign.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PayRentPaymentInforActivity.class)
                .putExtra("modify_data", true).putExtra("orderId", "O9").putExtra("modifyType", 1).putExtra("modifySign", "£");
        PayRentPaymentInforActivity screen = MockVolley.open(PayRentPaymentInforActivity.class, open);
        ((EditText) screen.findViewById(R.id.et_input_money)).setText("500");
        screen.findViewById(R.id.tv_next_step).performClick();
        Map<String, String> sent = MockVolley.form(api.request("/order/createPayRentOrder"));
        // The typed 500 is sent as the amount, and the corrected order's id O9 rather than the
        // reply's O10.
        assertEquals("500", sent.get("amount"));
        assertEquals("O9", sent.get("orderId"));
    }

    @Test
    public void payRentBrokerSearchPickOpensPaymentInfoWithTheBroker() throws Exception {
        api.answer("/payrent/brokerSearch", "{\"code\":0,\"data\":[{\"hid\":\"0\",\"bid\":\"B3\",\"title\":\"Acme Lettings\"}]}");
        // Three earlier picks, newest first.
        SPUtils.getInstance().put("PAYRENT_SRARCH_HISTORY_LIST", "[{\"bid\":\"a\"},{\"bid\":\"b\"},{\"bid\":\"c\"}]");
        PayRentListActivity list = MockVolley.open(PayRentListActivity.class, null);
        // The list screen loads the existing pay-rent orders first.
        assertNotNull(api.request("/order/payRentOrder"));

        ((EditText) list.findViewById(R.id.search_text)).setText("Acme");
        // Typing into the search box sends the broker search with the text as searchkey.
        assertEquals("Acme", MockVolley.form(api.request("/payrent/brokerSearch")).get("searchkey"));
        ListView results = list.findViewById(R.id.lv_search_result);
        assertEquals(1, results.getAdapter().getCount());
        // A FrameLayout built on the activity serves as the row's parent view.
        View row = results.getAdapter().getView(0, null, new FrameLayout(list));
        row.findViewById(R.id.ll_item_result).performClick();
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PayRentPaymentInforActivity.class.getName(), next.getComponent().getClassName());
        // Picking a broker result opens payment info with payrent_type 1.
        assertEquals(1, next.getIntExtra("payrent_type", 0));
        PayRentSearchApartmentResult.DataBean broker = next.getParcelableExtra("payrent_search_partner_bean");
        assertEquals("B3", broker.bid);
        // The pick comes first and the oldest goes.
        JSONArray history = new JSONArray(SPUtils.getInstance().getString("PAYRENT_SRARCH_HISTORY_LIST"));
        // The history stays at three: [a, b, c] becomes [B3, a, b], so c is dropped and b ends up
        // last.
        assertEquals(3, history.length());
        assertEquals("B3", history.getJSONObject(0).getString("bid"));
        assertEquals("b", history.getJSONObject(2).getString("bid"));
    }
}
