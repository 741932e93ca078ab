/*
 * Drives the flight, insurance, baggage and airport car screens under Robolectric against a local
 * MockVolley server that answers each path with canned JSON. Each test checks the form fields a
 * screen posts and the screen it opens next. setUp marks the policy agreed, starts the server on
 * the application, signs in a user with two tokens and an empty profile, and asserts isLogin;
 * tearDown stops the server. Screens are opened with MockVolley.open, often with the intent the
 * previous screen started, so one test walks a chain of activities. EventBus posts deliver what a
 * city or passenger picker would send back, and the main looper is idled so the screen's
 * subscriber runs before the next step.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avoscloud.leanchatlib.event.CheckValuesAddedServiceOrderEvent;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.JpAirBagsSelectCityEvent;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** More travel services: flight booking, flight insurance, baggage shipping and the pickup destination, for a logged-in user, served locally. */
@RunWith(RobolectricTestRunner.class)
public class TravelMoreTest {

    /**
     * Created afresh in every setUp and stopped in tearDown.
     */
    private MockVolley server;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        ZZApplication app = (ZZApplication) RuntimeEnvironment.getApplication();
        // start returns the MockVolley itself, so it can be assigned in the same statement.
        server = new MockVolley().start(app);
        LoginData login = new LoginData();
        login.access_token = "token-a";
        login.norbeza_token = "token-n";
        app.setLoginData(login);
        app.setUserInfo(new UserBaseInforBean());
        // Fails here if the two tokens and the empty profile do not count as logged in, before any
        // screen is opened.
        assertTrue(app.isLogin());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * givenname repeats the id, so two passengers never look the same; the id is also the value
     * that later shows up in the comma-joined passengers form field.
     */
    private static com.braredex.norbeza.model.bean.JiPiaoChengkeEntity passenger(String id) {
        com.braredex.norbeza.model.bean.JiPiaoChengkeEntity p = new com.braredex.norbeza.model.bean.JiPiaoChengkeEntity();
        p.id = id;
        p.ageType = "0";
        p.surname = "Li";
        p.givenname = id;
        return p;
    }

    /** A pickup's destination is searched in the car service and goes back to the pickup with its coordinates. */
    @Test
    public void pickupDestinationGoesBackWithItsCoordinates() throws Exception {
        // The first place's name, vicinity, lat and lng are exactly what the pickup screen is
        // expected to hold after row 0 is chosen.
        server.answer("/car/searchPlace", "{\"code\":0,\"data\":{\"places\":[{\"name\":\"Kings Cross\",\"vicinity\":\"London N1\",\"lat\":\"51.53\",\"lng\":\"-0.12\"},"
                + "{\"name\":\"Kings Road\",\"vicinity\":\"London SW3\",\"lat\":\"51.49\",\"lng\":\"-0.16\"}]}}");
        PickUpAirportActivity pickup = MockVolley.open(PickUpAirportActivity.class, null);
        // Clicking songdadi starts the place picker, and the intent it started is handed to open
        // so the picker gets the same extras.
        pickup.findViewById(R.id.songdadi).performClick();
        SelectPlaceActivity place = MockVolley.open(SelectPlaceActivity.class, Shadows.shadowOf(pickup).getNextStartedActivity());
        ((EditText) place.findViewById(R.id.search_text)).setText("Kings");
        // Typing is enough to send the search; the searchKey field must equal the typed text.
        assertEquals("Kings", MockVolley.form(server.request("/car/searchPlace")).get("searchKey"));
        ListView found = place.findViewById(R.id.place_list);
        assertEquals(2, found.getAdapter().getCount());
        // A null view and id 0 are enough to choose row 0, Kings Cross.
        found.performItemClick(null, 0, 0);
        // Lets the picker's result reach the pickup screen before its fields are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Kings Cross", ((TextView) pickup.findViewById(R.id.songdadi)).getText().toString());
        // endGps is lat and lng joined by a comma: "51.53" + "," + "-0.12".
        assertEquals("51.53,-0.12", pickup.endGps);
        assertEquals("London N1", pickup.vicinity);
        assertTrue(place.isFinishing());
    }

    /** A drop-off starts at the searched place and ends at the picked airport; the car order (car/generateOrder) departs from the place. */
    @Test
    public void dropOffOrderDepartsFromPickedPlace() throws Exception {
        // The second place has no coordinates; only the first is chosen, so its lat and lng become
        // startGps below.
        server.answer("/car/searchPlace", "{\"code\":0,\"data\":{\"places\":[{\"name\":\"Kings Cross\",\"lat\":\"51.53\",\"lng\":\"-0.12\"},{\"name\":\"Kings Road\"}]}}")
                .answer("/car/searchAirport", "{\"code\":0,\"data\":{\"historyList\":[],\"currentList\":[],\"commandList\":[{\"cityName\":\"London\",\"airportName\":\"Heathrow\","
                        + "\"terminalName\":\"T5\",\"airportCode\":\"LHR\",\"termialGps\":\"51.47,-0.45\"},{\"cityName\":\"London\",\"airportName\":\"Gatwick\"}]}}")
                .answer("/car/queryCarPrice", "{\"code\":0,\"data\":{\"cars\":[{\"catTitle\":\"Saloon\",\"price\":60,\"seatNumber\":\"4\",\"luggageNumber\":\"2\"},{\"catTitle\":\"Van\",\"price\":90}]}}")
                .answer("/car/generateOrder", "{\"code\":0,\"data\":{\"orderId\":\"car-3\"}}");
        PickUpAirportActivity pickup = MockVolley.open(PickUpAirportActivity.class, null);
        // songji_btn switches to drop-off, and chufadi then opens the place picker for the start
        // of the trip.
        pickup.findViewById(R.id.songji_btn).performClick();
        pickup.findViewById(R.id.chufadi).performClick();
        SelectPlaceActivity place = MockVolley.open(SelectPlaceActivity.class, Shadows.shadowOf(pickup).getNextStartedActivity());
        ((EditText) place.findViewById(R.id.search_text)).setText("Kings");
        ListView found = place.findViewById(R.id.place_list);
        // The search answer arrives asynchronously, so the test waits until both places are listed
        // before clicking.
        MockVolley.until(() -> found.getAdapter().getCount() == 2);
        found.performItemClick(null, 0, 0);
        pickup.findViewById(R.id.songdadi).performClick();
        SelectAirportActivity airports = MockVolley.open(SelectAirportActivity.class, Shadows.shadowOf(pickup).getNextStartedActivity());
        ListView recommended = airports.findViewById(R.id.listView1);
        // Two commandList airports and empty history and current lists give three rows; the row at
        // position 1 is the one that yields Heathrow in arrAddress below.
        MockVolley.until(() -> recommended.getAdapter().getCount() == 3);
        recommended.getAdapter().getView(1, null, recommended).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) pickup.findViewById(R.id.hangbanNum)).setText("BA117");
        // Two days are 2 × 86,400,000 = 172,800,000 ms ahead, so the time is safely in the future;
        // determineTime is called directly instead of going through the picker dialog.
        pickup.determineTime(new java.util.Date(System.currentTimeMillis() + 2 * 86400000L)); // the time picker's answer
        pickup.findViewById(R.id.nextStep).performClick();

        // nextStep opens the car info screen, which asks queryCarPrice on start.
        UseCarInfoActivity car = MockVolley.open(UseCarInfoActivity.class, Shadows.shadowOf(pickup).getNextStartedActivity());
        // Waits until the first car from queryCarPrice, Saloon, is shown, so commit_order has a
        // car to book.
        MockVolley.until(() -> "Saloon".equals(((TextView) car.findViewById(R.id.catTitle)).getText().toString()));
        ((EditText) car.findViewById(R.id.name)).setText("Ann Li");
        ((EditText) car.findViewById(R.id.phone)).setText("7700900123");
        car.findViewById(R.id.commit_order).performClick();
        Map<String, String> form = MockVolley.form(server.request("/car/generateOrder"));
        // A drop-off order is sent with orderType "2".
        assertEquals("2", form.get("orderType"));
        assertEquals("Kings Cross", form.get("depAddress"));
        // arrAddress is the city, two spaces, then airport name and terminal with no space
        // between, as "London" + "  " + "Heathrow" + "T5".
        assertEquals("London  HeathrowT5", form.get("arrAddress"));
        // startGps comes from the place chosen at the start, not from the airport's termialGps.
        assertEquals("51.53,-0.12", form.get("startGps"));
    }

    /** A city chosen for the car place is the city the place picker then searches in. */
    @Test
    public void pickedCityGoesToThePlacePicker() {
        PickUpAirportActivity pickup = MockVolley.open(PickUpAirportActivity.class, null);
        com.braredex.norbeza.events.ChuFaSongDaCityEvent city = new com.braredex.norbeza.events.ChuFaSongDaCityEvent();
        city.city = "London";
        city.cityCode = "LON";
        // Posted after the screen is open so its subscriber can receive it; the idle delivers it.
        EventBus.getDefault().post(city);
        ShadowLooper.idleMainLooper();
        pickup.findViewById(R.id.songdadi).performClick();
        // The city code from the event is passed on to the place picker as its cityCode extra.
        assertEquals("LON", Shadows.shadowOf(pickup).getNextStartedActivity().getStringExtra("cityCode"));
    }

    /** A drop-off time picked on a 10-minute mark is booked as picked. */
    @Test
    public void dropOffKeepsATimeOnATenMinuteMark() {
        PickUpAirportActivity pickup = MockVolley.open(PickUpAirportActivity.class, null);
        // Switching to drop-off first means the time is checked in that mode.
        pickup.findViewById(R.id.songji_btn).performClick();
        java.util.Calendar picked = java.util.Calendar.getInstance();
        picked.add(java.util.Calendar.DAY_OF_YEAR, 2);
        picked.set(java.util.Calendar.HOUR_OF_DAY, 14);
        // Minute 10 already falls on a ten-minute mark, so the shown time should equal the picked
        // one; seconds are left as they are, and only HH:mm is compared.
        picked.set(java.util.Calendar.MINUTE, 10);
        pickup.determineTime(picked.getTime()); // the time picker's answer
        assertEquals("14:10", ((TextView) pickup.findViewById(R.id.time)).getText().toString());
    }

    /** Ticking a second passenger and saving orders insurance for both (insurance/generateOrder), then opens the order. */
    @Test
    public void insuranceOrderForTickedPassengers() throws Exception {
        server.answer("/insurance/generateOrder", "{\"code\":0,\"message\":\"ok\",\"data\":{\"orderId\":\"ins-9\"}}");
        // object2 carries both passengers and object the ids already ticked (p1 only); orderId is
        // the ticket order the insurance is bought for.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JipiaoInsuranceSelectPersonActivity.class)
                .putExtra("object2", new com.braredex.norbeza.model.bean.JPChengJiRenList(Arrays.asList(passenger("p1"), passenger("p2"))))
                .putStringArrayListExtra("object", new ArrayList<>(Arrays.asList("p1")))
                .putExtra("object3", "30").putExtra("isBuy", true).putExtra("orderId", "t-7");
        JipiaoInsuranceSelectPersonActivity screen = MockVolley.open(JipiaoInsuranceSelectPersonActivity.class, open);
        ListView rows = screen.findViewById(R.id.chengjirenlistView);
        // Ticking row 1 adds p2 to the already ticked p1.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.check).performClick();
        MockVolley.top(screen, R.id.save).performClick();

        Map<String, String> form = MockVolley.form(server.request("/insurance/generateOrder"));
        assertEquals("t-7", form.get("ticketOrderId"));
        // Ticked ids are joined with a comma in list order: p1 then p2.
        assertEquals("p1,p2", form.get("passengers"));
        Intent order = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(JiPiaoInsuranceOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The detail screen gets the insurance order id from the answer, ins-9, not the ticket
        // order t-7.
        assertEquals("ins-9", order.getStringExtra("orderId"));
    }

    /** The fare is revalidated (ticket/validatePrice); with a passenger and contact the order (ticket/generateOrder) leads to payment. */
    @Test
    public void flightOrderGoesToPayment() throws Exception {
        server.answer("/ticket/validatePrice", "{\"code\":0,\"data\":{\"maxSeats\":9,\"sessionId\":\"s1\",\"insuranceUnitPrice\":\"20\","
                + "\"lifeInsuranceUnitPrice\":\"10\",\"flight\":{\"data\":\"F-DATA\",\"priceType\":0,\"finalPrice\":\"100\",\"adultTax\":\"20\","
                + "\"childPrice\":\"50\",\"childTax\":\"10\",\"fromSegments\":[{\"depTime\":\"2030-01-02 10:00:00\",\"arrTime\":\"2030-01-02 12:00:00\","
                + "\"cabinZh\":\"Y\",\"depCityZh\":\"A\",\"arrCityZh\":\"B\"}]}}}")
                .answer("/ticket/generateOrder", "{\"code\":0,\"data\":{\"orderId\":\"o-5\"}}");
        com.braredex.norbeza.model.bean.TiaoJian search = new com.braredex.norbeza.model.bean.TiaoJian();
        search.jpType = "0";
        // The object extra is the flight data string sent back for revalidation; object1 carries
        // the search conditions with jpType "0".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JiPiaoDingDanActivity.class)
                .putExtra("object", "F-DATA").putExtra("object1", search);
        JiPiaoDingDanActivity screen = MockVolley.open(JiPiaoDingDanActivity.class, open);
        // Opening the screen is enough to post validatePrice, with data equal to the object extra.
        assertEquals("F-DATA", MockVolley.form(server.request("/ticket/validatePrice")).get("data"));

        com.braredex.norbeza.events.AddChengJiRenEvent added = new com.braredex.norbeza.events.AddChengJiRenEvent();
        added.entities = new ArrayList<>(Arrays.asList(passenger("p1")));
        // Delivers one passenger as if chosen in the passenger picker; the idle lets the screen
        // add it before the contact fields are filled.
        EventBus.getDefault().post(added);
        ShadowLooper.idleMainLooper();
        MockVolley.<EditText>top(screen, R.id.lianxiren_edit).setText("Ann");
        MockVolley.<EditText>top(screen, R.id.phone_edit).setText("123456");
        MockVolley.<EditText>top(screen, R.id.email_edit).setText("ann@b.example");
        MockVolley.top(screen, R.id.go_pay).performClick();

        Map<String, String> form = MockVolley.form(server.request("/ticket/generateOrder"));
        // The sessionId from validatePrice is carried into generateOrder, so the revalidation must
        // have been answered before go_pay is clicked.
        assertEquals("s1", form.get("sessionId"));
        assertEquals("p1", form.get("passengers"));
        assertEquals("ann@b.example", form.get("contactEmail"));
        Intent pay = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(JiPiaoAllPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o-5", pay.getStringExtra("orderId"));
        // Payment is opened with the new order id and orderType "10".
        assertEquals("10", pay.getStringExtra("orderType"));
    }

    /**
     * Collects the CheckValuesAddedServiceOrderEvent posts seen while this test object is
     * registered.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus finds this public onEvent by its name and parameter type once the test registers
     * itself.
     */
    public void onEvent(CheckValuesAddedServiceOrderEvent event) {
        events.add(event);
    }

    /** A baggage order for the picked city (baggage/generateOrder) leads to the success screen, whose "check order" goes home and asks for the orders. */
    @Test
    public void baggageOrderThenCheckOrders() throws Exception {
        // The baggage answer has a code but no data; success alone opens the next screen.
        server.answer("/baggage/generateOrder", "{\"code\":0,\"message\":\"ok\"}");
        JiPiaoAirBagsActivity screen = MockVolley.open(JiPiaoAirBagsActivity.class, new Intent());
        JpAirBagsSelectCityEvent city = new JpAirBagsSelectCityEvent();
        // mCityType "1" sets the destination city; fromCity is asserted as "BJS" below even though
        // the test never sets it.
        city.mCityType = "1";
        city.mCity = "London";
        city.mCityCode = "LON";
        EventBus.getDefault().post(city);
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.contact_name)).setText("Ann");
        ((EditText) screen.findViewById(R.id.contact_phone)).setText("123456");
        ((EditText) screen.findViewById(R.id.contact_email)).setText("ann@b.example");
        screen.findViewById(R.id.commit_order).performClick();

        Map<String, String> form = MockVolley.form(server.request("/baggage/generateOrder"));
        assertEquals("BJS", form.get("fromCity"));
        assertEquals("LON", form.get("toCity"));
        assertEquals("ann@b.example", form.get("contactEmail"));
        Intent success = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(JiPiaoAirBagsGenerateOrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The order screen finishes once the success screen has been started.
        assertTrue(screen.isFinishing());

        JiPiaoAirBagsGenerateOrderSuccessActivity done = MockVolley.open(JiPiaoAirBagsGenerateOrderSuccessActivity.class, success);
        // Registered only around the click, so events counts just what that click posts.
        EventBus.getDefault().register(this);
        try {
            done.findViewById(R.id.check_order).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // check_order posts exactly one event for the order list besides starting MainActivity.
        assertEquals(1, events.size());
        assertTrue(done.isFinishing());
    }
}
