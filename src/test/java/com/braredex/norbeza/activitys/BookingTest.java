/*
 * Robolectric tests that drive the rent, buy and homestay booking screens through their views.
 * Each test checks the form fields that a screen posts to the local MockVolley server, and the
 * screen it starts next. Canned JSON answers are registered with api before a screen opens. The
 * recorded request body is then read back as a map of form fields. Some tests hand off to the
 * profile screen or post EventBus events to act as a user's picks, then pause and resume the
 * booking screen so it takes them in.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.HouseDetailResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import de.greenrobot.event.EventBus;

/** Booking a rented house and the homestay form, answered by a local server. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own MockVolley
     * object.
     */
    private final MockVolley api = new MockVolley();

    @Before
    public void setUp() throws Exception {
        // Set for every test before any activity is built, so every screen below runs with policy
        // consent given.
        ThirdPartySdkManager.setPolicyAgreed(true);
        // Started with the same Robolectric application context that the tests use to build their
        // intents.
        api.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this even after a failed test, so a server from one test is not left running
        // into the next.
        api.stop();
    }

    /**
     * Searches the view tree depth-first and returns the first Button whose label equals text. The
     * root is checked before its children, in index order. It returns null when nothing matches,
     * so a missing button shows up as a NullPointerException at the caller's performClick.
     */
    private static Button button(View root, String text) {
        // contentEquals compares against the CharSequence label directly, so a styled label still
        // matches.
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Types a contact with WeChat id ann_wx on the profile screen and saves it. */
    private static void saveContact(PersonalInfoActivity profile) {
        ((TextView) profile.findViewById(R.id.surname)).setText("Li");
        ((TextView) profile.findViewById(R.id.contact_name)).setText("Ann");
        ((TextView) profile.findViewById(R.id.contact_phone)).setText("7700900123");
        ((TextView) profile.findViewById(R.id.contact_email)).setText("ann@mail.example");
        ((TextView) profile.findViewById(R.id.contact_wechat)).setText("ann_wx");
        // Confirm saves the typed fields. Callers then pause and resume the booking screen, and
        // their orders expect these values.
        profile.findViewById(R.id.confirm).performClick();
    }

    /**
     * Walks the whole rent flow in order: pick a period, check the price request, fill in the stay
     * and contact details, confirm, then check the order request and the deposit screen that
     * opens.
     */
    @Test
    public void rentBookingPricesThePeriodCreatesTheOrderAndOpensDepositPay() throws Exception {
        // Both answers are registered up front, because the price request goes out as soon as a
        // period is picked, before the order is sent.
        api.answer("/Order/getHouseCountMoney", "{\"code\":0,\"data\":{\"totalAmount\":300,\"servicePrice\":20}}");
        api.answer("/Order/createOrder", "{\"code\":0,\"message\":\"ok\",\"data\":{\"orderId\":\"O1\",\"payid\":\"P1\"}}");
        HouseDetailResult house = new HouseDetailResult();
        house.hid = "H5";
        house.typeid = "1";
        house.title = "Kings Court";
        // The rentunit becomes the suffix of the period label that is checked below.
        house.rentunit = "月";
        house.maxrenttime = 12;
        // The object extra carries the house and object1 carries the order type; the 4 comes back
        // as orderType on the created DingDan.
        RentHouseBookingActivity booking = MockVolley.open(RentHouseBookingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RentHouseBookingActivity.class).putExtra("object", house).putExtra("object1", "4"));

        // Tapping the end-time row shows a period picker in a PopupWindow. Confirming it unchanged
        // gives a period of 1, which the label renders as 1 followed by rentunit.
        booking.findViewById(R.id.endTimeLayout).performClick();
        PopupWindow periods = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        button(periods.getContentView(), booking.getString(android.R.string.ok)).performClick();
        assertEquals("1月", ((TextView) booking.findViewById(R.id.rent_period)).getText().toString());
        // The period pick on its own triggers the price request, which carries the house id and
        // the period as rentTime.
        Map<String, String> price = MockVolley.form(api.request("/Order/getHouseCountMoney"));
        assertEquals("H5", price.get("hid"));
        assertEquals("1", price.get("rentTime"));

        ((TextView) booking.findViewById(R.id.check_in_date)).setText("2030-05-01");
        ((TextView) booking.findViewById(R.id.contact_name)).setText("Ann");
        ((TextView) booking.findViewById(R.id.contact_email)).setText("ann@mail.example");
        ((TextView) booking.findViewById(R.id.contact_phone)).setText("7700900123");
        booking.findViewById(R.id.commit_order).performClick();
        // Commit first shows a confirmation dialog, and the order request is checked only after
        // its queding button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();

        // The order repeats hid and rentTime from the period pick and takes fromDate and email
        // from the typed fields.
        Map<String, String> order = MockVolley.form(api.request("/Order/createOrder"));
        assertEquals("H5", order.get("hid"));
        assertEquals("1", order.get("rentTime"));
        assertEquals("2030-05-01", order.get("fromDate"));
        assertEquals("ann@mail.example", order.get("email"));
        // After createOrder succeeds, the booking screen starts deposit pay with a DingDan holding
        // the answer's orderId and payid, and then finishes itself.
        Intent pay = Shadows.shadowOf(booking).getNextStartedActivity();
        assertEquals(ZhiFuDingJinActivity.class.getName(), pay.getComponent().getClassName());
        DingDan created = pay.getParcelableExtra("object");
        assertEquals("O1", created.orderId);
        assertEquals("P1", created.payid);
        assertEquals("4", created.orderType);
        assertTrue(booking.isFinishing());
    }

    /** Contact details changed on the profile screen during a booking go out with the order. */
    @Test
    public void rentOrderCarriesTheContactDetailsEditedOnTheProfileScreen() throws Exception {
        // Same answers as the previous test, because this flow also prices a period and creates an
        // order.
        api.answer("/Order/getHouseCountMoney", "{\"code\":0,\"data\":{\"totalAmount\":300,\"servicePrice\":20}}");
        api.answer("/Order/createOrder", "{\"code\":0,\"message\":\"ok\",\"data\":{\"orderId\":\"O1\",\"payid\":\"P1\"}}");
        HouseDetailResult house = new HouseDetailResult();
        house.hid = "H5";
        house.typeid = "1";
        house.rentunit = "月";
        house.maxrenttime = 12;
        // Built through a controller rather than opened directly, so the test can pause and resume
        // it after the profile screen saves.
        ActivityController<RentHouseBookingActivity> screen = Robolectric.buildActivity(RentHouseBookingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RentHouseBookingActivity.class).putExtra("object", house).putExtra("object1", "4"));
        // online is applied to the built but not yet created activity, before setup runs its
        // lifecycle callbacks.
        MockVolley.online(screen.get());
        RentHouseBookingActivity booking = screen.setup().get();
        booking.findViewById(R.id.endTimeLayout).performClick();
        button(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), booking.getString(android.R.string.ok)).performClick();
        api.request("/Order/getHouseCountMoney");

        // Tapping the contact name starts the profile screen, and the test opens that started
        // intent as the real activity.
        booking.findViewById(R.id.contact_name).performClick();
        PersonalInfoActivity profile = MockVolley.open(PersonalInfoActivity.class, Shadows.shadowOf(booking).getNextStartedActivity());
        // The area-code pick arrives as a QuHaoEvent on the default EventBus. Posting it before
        // the save is what makes the order carry +44.
        QuHaoEvent picked = new QuHaoEvent();
        picked.listEntity = new QuHaoData.ListEntity(44, "+44", "UK", "UK", "GB");
        EventBus.getDefault().post(picked);
        saveContact(profile);
        // Pause then resume mimics coming back from the profile screen. The screen must reload the
        // saved contact here, since none of it is typed on this screen.
        screen.pause().resume();

        ((TextView) booking.findViewById(R.id.check_in_date)).setText("2030-05-01");
        // No contact fields are typed on this screen; phone, wechat and countryCode must all come
        // from the profile save.
        booking.findViewById(R.id.commit_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        Map<String, String> order = MockVolley.form(api.request("/Order/createOrder"));
        assertEquals("7700900123", order.get("phone"));
        assertEquals("ann_wx", order.get("wechat"));
        assertEquals("+44", order.get("countryCode"));
    }

    /** A user-info refresh on the profile screen keeps the typed phone and saves the user's area code. */
    @Test
    public void profileRefreshKeepsThePhoneAndSavesTheAreaCode() {
        // Opened with object2 set to refresh, then fed a refreshed user through
        // RefreshUserInfoEvent.
        PersonalInfoActivity profile = MockVolley.open(PersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class).putExtra("object2", "refresh"));
        UserInfo user = new UserInfo();
        user.username = "Ann";
        user.phone = "7700900123";
        user.phonenumberconfirmed = "1";
        // The countrycode is given without a plus, but the saved USERINFO_COUNTRYCODE is expected
        // as +61, so saving prefixes it.
        user.countrycode = "61";
        EventBus.getDefault().post(new RefreshUserInfoEvent(user));
        ((TextView) profile.findViewById(R.id.surname)).setText("Li");
        ((TextView) profile.findViewById(R.id.contact_email)).setText("ann@mail.example");
        // Only surname and email are typed. The stored phone is expected to be the posted user's
        // 7700900123.
        profile.findViewById(R.id.confirm).performClick();

        assertEquals("7700900123", SharedPreferencesUtils.getParam(profile, "USERINFO_PHONE", ""));
        assertEquals("+61", SharedPreferencesUtils.getParam(profile, "USERINFO_COUNTRYCODE", ""));
    }

    /** A contact edited on the personal-info screen while booking to buy goes out with the order. */
    @Test
    public void buyBookingSendsTheContactEditedMeanwhile() throws Exception {
        // No canned answer is registered, because only the request body is checked, not any reply.
        HouseDetailResult house = new HouseDetailResult();
        house.hid = "H6";
        house.title = "Kings Court";
        ActivityController<BuyHouseBokingActivity> booking = Robolectric.buildActivity(BuyHouseBokingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyHouseBokingActivity.class).putExtra("object", house));
        // As in the rent test, online is applied before setup creates the activity.
        MockVolley.online(booking.get());
        booking.setup();

        booking.get().findViewById(R.id.contact_name).performClick();
        saveContact(MockVolley.open(PersonalInfoActivity.class, Shadows.shadowOf(booking.get()).getNextStartedActivity()));
        // The resume lets the buy screen take in the contact saved on the profile screen.
        booking.pause().resume();

        // Commit sends createBuyHouseOrder with no confirmation dialog to click, unlike the rent
        // flow.
        booking.get().findViewById(R.id.commit_order).performClick();
        Map<String, String> order = MockVolley.form(api.request("/Order/createBuyHouseOrder"));
        assertEquals("H6", order.get("hid"));
        assertEquals("ann_wx", order.get("wechat"));
    }

    @Test
    public void homestayFormAsksThePriceWithoutGuardianAndShowsTheGuardianFee() throws Exception {
        // Opening the form is enough to send the price request, and the answer's guarder_amount
        // feeds the guardian fee label.
        api.answer("/order/getHomestyPersonalCountMoney", "{\"code\":0,\"data\":{\"amount\":900,\"servicePrice\":50,\"guarder_amount\":120}}");
        HomestayActivity homestay = MockVolley.open(HomestayActivity.class, null);

        // The first price request goes out with guarder 0 and type 1.
        Map<String, String> sent = MockVolley.form(api.request("/order/getHomestyPersonalCountMoney"));
        assertEquals("0", sent.get("guarder"));
        assertEquals("1", sent.get("type"));
        // The label is the guardian-service text followed by ¥ and guarder_amount as a double, so
        // 120 shows as 120.0.
        assertEquals(homestay.getString(R.string.jianhurenfuwu_text_activity_homestay) + "¥120.0",
                ((TextView) MockVolley.top(homestay, R.id.guarder_amount)).getText().toString());
    }

    /** The homestay form's welcome page: for a signed-in user "book" opens the homestay form, and the page closes cleanly. */
    @Test
    public void homestayWelcomeBookOpensFormAndCloses() {
        // Login data with both tokens makes the user count as signed in for the book button.
        LoginData login = new LoginData();
        login.access_token = "acc-1";
        login.norbeza_token = "nb-1";
        ZZApplication.getInstance().setLoginData(login);
        ActivityController<HomeStayWelActivity> welcome = Robolectric.buildActivity(HomeStayWelActivity.class).setup();
        welcome.get().findViewById(R.id.yuyue).performClick();

        // The book button starts HomestayActivity and finishes the welcome page.
        assertEquals(HomestayActivity.class.getName(), Shadows.shadowOf(welcome.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());
        // Running the rest of the lifecycle on the finished page checks that it closes without
        // throwing.
        welcome.pause().stop().destroy();
    }

    /** A signed-in user's homestay order goes out with the picked area code; the deposit screen shows the order's amount. */
    @Test
    public void homestayOrderIsSentWithAreaCodeAndDepositShowsItsAmount() throws Exception {
        // The amount is a string here; the deposit screen puts it into the text5 format string
        // checked below.
        api.answer("/House/homeStayOrder", "{\"code\":0,\"data\":{\"amount\":\"900\",\"payid\":\"P3\",\"homeStayOrderId\":\"O3\"}}");
        LoginData login = new LoginData();
        login.access_token = "acc-1";
        login.norbeza_token = "nb-1";
        ZZApplication.getInstance().setLoginData(login);
        HomestayActivity homestay = MockVolley.open(HomestayActivity.class, null);
        QuHaoEvent picked = new QuHaoEvent();
        picked.listEntity = new QuHaoData.ListEntity(44, "+44", "UK", "UK", "GB");
        // Posted after the form opens, so the form's subscriber takes +44 as the area code for the
        // order.
        EventBus.getDefault().post(picked);
        ((TextView) homestay.findViewById(R.id.need)).setText("Quiet room");
        ((TextView) homestay.findViewById(R.id.phone)).setText("7700900123");
        // Only need and phone are typed; the rest of the order comes from the form's own state.
        homestay.findViewById(R.id.commit).performClick();

        Map<String, String> order = MockVolley.form(api.request("/House/homeStayOrder"));
        assertEquals("+44", order.get("countryCode"));
        assertEquals("7700900123", order.get("phoneNumber"));
        // The deposit intent from a successful order is opened as a real activity to read its
        // money label.
        Intent deposit = Shadows.shadowOf(homestay).getNextStartedActivity();
        ZhiFuDingJinHomestayAndCustomActivity shown = MockVolley.open(ZhiFuDingJinHomestayAndCustomActivity.class, deposit);
        assertEquals(shown.getString(R.string.text5_activity_zhifu_dingjin_shuoming, "900"),
                ((TextView) shown.findViewById(R.id.money)).getText().toString());
    }

    /** A saved homestay draft (United Kingdom, female) goes out with that country's id and sex 2. */
    @Test
    public void homestayDraftIsSentWithItsRestoredCountryAndSex() throws Exception {
        api.answer("/House/homeStayOrder", "{\"code\":0,\"data\":{\"amount\":\"900\",\"payid\":\"P3\",\"homeStayOrderId\":\"O3\"}}");
        LoginData login = new LoginData();
        login.access_token = "acc-1";
        login.norbeza_token = "nb-1";
        ZZApplication.getInstance().setLoginData(login);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The country is saved in the language that isZh reports, so the restored name matches the
        // form's own list.
        SharedPreferencesUtils.setParam(app, HomestayActivity.HOMESTAY_COUNTRY, ZZApplication.getInstance().isZh() ? "英国" : "United Kingdom");
        SharedPreferencesUtils.setParam(app, HomestayActivity.HOMESTAY_SCHOOL, "UCL");
        SharedPreferencesUtils.setParam(app, HomestayActivity.HOMESTAY_NAME, "Ann");
        SharedPreferencesUtils.setParam(app, HomestayActivity.HOMESTAY_SEX, "2");
        SharedPreferencesUtils.setParam(app, HomestayActivity.HOMESTAY_BIRTHDAY, "1990-01-01");
        HomestayActivity homestay = MockVolley.open(HomestayActivity.class, null);
        // The two next-step buttons are clicked without edits, so the restored draft values go out
        // unchanged.
        homestay.findViewById(R.id.nextStep1).performClick();
        homestay.findViewById(R.id.nextStep2).performClick();
        ((TextView) homestay.findViewById(R.id.need)).setText("Quiet room");
        ((TextView) homestay.findViewById(R.id.phone)).setText("7700900123");
        homestay.findViewById(R.id.commit).performClick();

        Map<String, String> order = MockVolley.form(api.request("/House/homeStayOrder"));
        // The restored country goes out as rid 4, with the draft's sex and school alongside it.
        assertEquals("4", order.get("rid"));
        assertEquals("2", order.get("sex"));
        assertEquals("UCL", order.get("school"));
    }
}
