/*
 * Drives the flight, airport, visa, payment and service-hub screens under Robolectric against a
 * local server wrapped by MockVolley, started fresh for each test. Each test stubs or queues a
 * JSON body before it builds a screen, because screens send their request while starting. The test
 * then reads the recorded request's path and form, and waits for the views to show the reply.
 * Screens hand results on through started intents or EventBus posts, which the tests read back
 * from shadows or catch with their own onEvent. setUp must run before any screen is built, and
 * tearDown stops the server so each test starts clean.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.events.ChuFaSongDaEvent;
import com.braredex.norbeza.events.JpSelectCityEvent;
import com.braredex.norbeza.events.JpSelectInfoEvent;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.bean.TiaoJian;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** Travel services, served from a local server. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    /**
     * One server per test, created in setUp and stopped in tearDown; every request the screens
     * send in this class lands here.
     */
    private MockVolley local;

    @Before
    public void setUp() throws Exception {
        // Set before the server starts and before any screen is built, so every screen created in
        // the tests already sees it on.
        ThirdPartySdkManager.setPolicyAgreed(true);
        local = new MockVolley().start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Stopping here keeps a leftover server from answering the next test's requests.
        local.stop();
    }

    /** Search needs an arrival city; the picked city goes to the result screen, which asks ticket/search for it and sorts the flights its popup offers. */
    @Test
    public void flightSearchCarriesPickedCityToTicketSearch() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first click.
        JiPiaoActivity search = Robolectric.buildActivity(JiPiaoActivity.class).setup().get();
        search.findViewById(R.id.sousuo_btn).performClick();
        // With no arrival city the search stops at this toast and starts no screen.
        assertEquals(search.getString(R.string.arrive_palce_cant_be_empty), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(search).getNextStartedActivity());

        JpSelectCityEvent picked = new JpSelectCityEvent();
        picked.type = "1";
        picked.mCity = "London";
        picked.mCityCode = "LON";
        // Type "1" marks the pick as the arrival. The screen takes the post on the main looper, so
        // the looper is idled before the city text is read.
        EventBus.getDefault().post(picked);
        ShadowLooper.idleMainLooper();
        assertEquals("London", ((TextView) search.findViewById(R.id.end_city)).getText().toString());
        search.findViewById(R.id.sousuo_btn).performClick();
        Intent results = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(JiPiaoListResultActivity.class.getName(), results.getComponent().getClassName());
        // The search conditions travel as the parcelable extra "object", and the result screen
        // builds its request from them.
        TiaoJian query = results.getParcelableExtra("object");
        assertEquals("LON", query.endCityCode);

        // Stubbed before the result screen is built, because that screen sends ticket/search while
        // starting. The flights come back unsorted: f1 at 300 first, then f2 at 120.
        local.answer("/ticket/search", "{\"code\":0,\"data\":{\"asynStatus\":\"E\",\"list\":[{\"_id\":\"f1\",\"sortPrice\":300},{\"_id\":\"f2\",\"sortPrice\":120}]}}");
        JiPiaoListResultActivity list = Robolectric.buildActivity(JiPiaoListResultActivity.class, results).setup().get();
        RecordedRequest sent = local.next();
        // The recorded path has a prefix in front of the stubbed path, so the full path is
        // asserted.
        assertEquals("/airticket3.4/AirTicket/ticket/search", sent.getPath());
        Map<String, String> form = MockVolley.form(sent);
        assertEquals(query.startCityCode, form.get("fromCity"));
        assertEquals("LON", form.get("toCity"));
        // The date goes out without dashes, so a go time of the form yyyy-MM-dd is sent as
        // yyyyMMdd.
        assertEquals(query.goTime.replace("-", ""), form.get("fromDate"));

        // The result screen's sort popup orders the loaded flights by price.
        local.settle();
        // The reply has to be settled into the list first, or the sort would run over an empty
        // list.
        list.paixuTiaojian.performClick();
        // The popup is read from the application's shadow, not the activity's.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sort_min_price).performClick();
        assertEquals(list.getString(R.string.min_price), list.sortText.getText().toString());
        ListView flights = list.pullRefreshList.getRefreshableView();
        // Sorting by lowest price puts f2 (120) ahead of f1 (300). The index adds the header view
        // count so it lands on the first flight row.
        assertEquals("f2", ((FlightEntity) flights.getItemAtPosition(flights.getHeaderViewsCount()))._id);
    }

    /** A past search picked again keeps its cities' kinds: a domestic departure (region 1) and an abroad arrival. */
    @Test
    public void pastSearchKeepsDomesticDepartureAndAbroadArrival() {
        JiPiaoActivity search = Robolectric.buildActivity(JiPiaoActivity.class).setup().get();
        JpSelectInfoEvent past = new JpSelectInfoEvent();
        past.type = "0";
        past.fromCityZh = "天津";
        past.fromCity = "TSN";
        // Departure region "1" is expected to come out as start type "0", and arrival region "2"
        // as end type "1".
        past.fromRegionType = "1";
        past.toCityZh = "伦敦";
        past.toCity = "LON";
        past.toRegionType = "2";
        past.time = "2030-05-01";
        EventBus.getDefault().post(past);
        // Idling delivers the posted past search before the search button is clicked.
        ShadowLooper.idleMainLooper();

        search.findViewById(R.id.sousuo_btn).performClick();
        // No city event is posted in this test, so the conditions come only from the past search.
        TiaoJian query = Shadows.shadowOf(search).getNextStartedActivity().getParcelableExtra("object");
        assertEquals("LON", query.endCityCode);
        assertEquals("0", query.startCityType);
        assertEquals("1", query.endCityType);
    }

    /**
     * Collects ChuFaSongDaEvent posts while the test is registered. JUnit makes a new instance for
     * each test, so the list starts empty every time.
     */
    private final List<ChuFaSongDaEvent> picks = new ArrayList<>();

    /**
     * This EventBus finds subscriber methods by the name onEvent and the event's parameter type,
     * so the name and signature must stay as they are.
     */
    public void onEvent(ChuFaSongDaEvent event) {
        picks.add(event);
    }

    /** The airport list comes from car/searchAirport; a pick is recorded and handed back as the departure. */
    @Test
    public void airportPickRecordedAndReturnedAsDeparture() throws Exception {
        // Two bodies are queued in order: this one answers the airport search sent on start, and
        // the next one answers the record request sent after the pick.
        local.reply("{\"code\":0,\"data\":{\"historyList\":[],\"currentList\":[],\"commandList\":[{\"cityName\":\"London\","
                + "\"airportName\":\"Heathrow\",\"terminalName\":\"T5\",\"airportCode\":\"LHR\",\"termialGps\":\"51.47,-0.45\"}]}}");
        // Answers recordSelectAirport after the click. Only code 0 is given, because nothing else
        // from it is checked.
        local.reply("{\"code\":0}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectAirportActivity.class)
                .putExtra("jieSongType", "1").putExtra("cityCode", "LON");
        SelectAirportActivity screen = Robolectric.buildActivity(SelectAirportActivity.class, open).setup().get();
        RecordedRequest sent = local.next();
        assertEquals("/airticket3.4/AirTicket/car/searchAirport", sent.getPath());
        // The city code from the intent goes out under the lowercase key citycode.
        assertEquals("LON", MockVolley.form(sent).get("citycode"));
        ListView recommended = screen.findViewById(R.id.listView1);
        // The one recommended airport makes the adapter count two rows. The test waits for that
        // count, then clicks row 1.
        MockVolley.until(() -> recommended.getAdapter().getCount() == 2);

        // Registered only around the click, so just the pick's post is caught. Unregistering in
        // finally keeps this instance off the default bus even if the click throws.
        EventBus.getDefault().register(this);
        try {
            recommended.getAdapter().getView(1, null, recommended).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        RecordedRequest record = local.next();
        assertEquals("/airticket3.4/AirTicket/car/recordSelectAirport", record.getPath());
        assertEquals("LHR", MockVolley.form(record).get("airportCode"));
        assertEquals(1, picks.size());
        // The departure text joins the city, two spaces, the airport name and the terminal with no
        // space between them, so London, Heathrow and T5 give "London  HeathrowT5".
        assertEquals("London  HeathrowT5", picks.get(0).chufadi);
        assertEquals("51.47,-0.45", picks.get(0).startGps);
        // Handing the pick back also finishes the screen.
        assertTrue(screen.isFinishing());
    }

    /** Country and type chosen lead to booking, which shows the country's price and the type's processing time. */
    @Test
    public void visaChoiceShowsCountryTerms() throws Exception {
        VisaActivity choose = Robolectric.buildActivity(VisaActivity.class).setup().get();
        choose.findViewById(R.id.country_uk).performClick();
        choose.findViewById(R.id.next_step).performClick();
        // A country alone is not enough: next_step opens nothing until a visa type is chosen.
        assertNull(Shadows.shadowOf(choose).getNextStartedActivity());
        choose.findViewById(R.id.visa_type_business).performClick();
        choose.findViewById(R.id.next_step).performClick();
        Intent booking = Shadows.shadowOf(choose).getNextStartedActivity();
        // The UK choice is passed as "GB" and the business type as "2", the two extras the booking
        // screen reads.
        assertEquals("GB", booking.getStringExtra("object"));
        assertEquals("2", booking.getStringExtra("object1"));

        // One body answers the country lookup; it holds a price and a processing time for each
        // visa type.
        local.reply("{\"code\":0,\"data\":{\"price\":\"900\",\"travel\":\"15 days\",\"business\":\"10 days\",\"relative\":\"20 days\"}}");
        VisaBookingActivity screen = Robolectric.buildActivity(VisaBookingActivity.class, booking).setup().get();
        RecordedRequest sent = local.next();
        assertEquals("/airticket3.4/AirTicket/visa/getCountryVisaInfo", sent.getPath());
        assertEquals("GB", MockVolley.form(sent).get("country"));
        TextView time = screen.findViewById(R.id.apply_visa_time);
        // Business was chosen, so its "10 days" is shown rather than the travel or relative time.
        MockVolley.until(() -> "10 days".contentEquals(time.getText()));
        // The price gets a ¥ prefix, so "900" shows as "¥900".
        assertEquals("¥900", ((TextView) screen.findViewById(R.id.price_per)).getText().toString());
    }

    /** Paying a flight order by WeChat asks AirTicket/pay/pay for it; with no WeChat on the device the order stays unpaid. */
    @Test
    public void flightOrderWeChatPayStaysUnpaid() throws Exception {
        // The pay screen asks for the balance and the order detail while starting. Both are
        // stubbed so neither hangs, and the detail is refused with code 1.
        local.answer("/Wallet/myBalance", "{\"code\":0,\"data\":{\"balance\":\"0\",\"maxWithdraw\":0}}");
        local.answer("/order/orderDetail", "{\"code\":1,\"message\":\"later\"}");
        local.answer("/pay/pay", "{\"code\":0,\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":1,\"sign\":\"s\"}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JiPiaoAllPayActivity.class)
                .putExtra("orderId", "88").putExtra("orderType", "10");
        JiPiaoAllPayActivity screen = Robolectric.buildActivity(JiPiaoAllPayActivity.class, open).setup().get();
        TextView balance = screen.findViewById(R.id.text_yue);
        // A balance of "0" is shown as "¥0".
        MockVolley.until(() -> "¥0".contentEquals(balance.getText()));
        // The two startup requests are taken off the server here, so the next request read is the
        // pay request.
        local.server.takeRequest();
        local.server.takeRequest();

        screen.findViewById(R.id.weixin).performClick();
        screen.findViewById(R.id.zhifu_btn).performClick();
        RecordedRequest pay = local.next();
        assertEquals("/airticket3.4/AirTicket/pay/pay", pay.getPath());
        Map<String, String> form = MockVolley.form(pay);
        // The order id from the intent is sent as payId, and the chosen method as "wechat".
        assertEquals("88", form.get("payId"));
        assertEquals("wechat", form.get("method"));
        // Ten rounds of idling with short sleeps give the pay reply time to arrive and be handled
        // on the main looper before anything is checked.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // No screen is started and the pay screen stays open after the pay reply.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** A card payment sends the given name as the holder's first name and the surname as the last name. */
    @Test
    public void cardPaymentSendsGivenNameAsFirstName() throws Exception {
        // The payment is refused with code 1; the test reads only the form the screen sent.
        local.answer("/pay/pay", "{\"code\":1,\"message\":\"declined\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PayCreditActivity.class)
                .putExtra("object", "88").putExtra("object1", "10");
        PayCreditActivity screen = Robolectric.buildActivity(PayCreditActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.creditNum)).setText("4111111111111111");
        ((EditText) screen.findViewById(R.id.xing)).setText("Li");
        ((EditText) screen.findViewById(R.id.ming)).setText("Wei");
        ((EditText) screen.findViewById(R.id.creditValidMonth)).setText("12");
        ((EditText) screen.findViewById(R.id.creditValidYear)).setText("2030");
        ((EditText) screen.findViewById(R.id.creditCode)).setText("123");
        ((EditText) screen.findViewById(R.id.email)).setText("wei@mail.example");
        screen.findViewById(R.id.payBtn).performClick();
        Map<String, String> form = MockVolley.form(local.next());
        // The given-name field is sent as cardHolderFirstName and the surname field as
        // cardHolderLastName, each in upper case.
        assertEquals("WEI", form.get("cardHolderFirstName"));
        assertEquals("LI", form.get("cardHolderLastName"));
    }

    /** Without ads the hub shows its default banner (opening popular items); baggage needs a signed-in user. */
    @Test
    public void otherServicesHubRoutes() throws Exception {
        // The hub falls back to its default banner when the ad list is empty.
        local.answer("/Ads/adlist", "{\"code\":0,\"data\":[]}");
        OtherServiceActivity hub = Robolectric.buildActivity(OtherServiceActivity.class).setup().get();
        RecordedRequest ads = local.next();
        // The ad request goes to a different prefix from the flight services, and the hub asks for
        // ad position "8".
        assertEquals("/app3.7/index.php/wechatapp/Ads/adlist", ads.getPath());
        assertEquals("8", MockVolley.form(ads).get("position"));
        android.view.View banner = hub.findViewById(R.id.default_ad);
        // The banner turns visible only after the empty reply is handled, so the test waits for it
        // before clicking.
        MockVolley.until(() -> banner.getVisibility() == android.view.View.VISIBLE);
        banner.performClick();
        Intent ad = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(ADDetailActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("adlink").contains("region/popularItem"));

        hub.findViewById(R.id.item2).performClick();
        // With no user signed in, item2 opens nothing.
        assertNull(Shadows.shadowOf(hub).getNextStartedActivity());
        hub.findViewById(R.id.item0).performClick();
        // item0 opens the visa screen without any sign-in check.
        assertEquals(VisaActivity.class.getName(), Shadows.shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
