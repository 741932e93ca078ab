/*
 * Drives the landlord's listing screens against a MockVolley server that returns canned JSON for
 * each endpoint path, so each test registers its answers before the screen that calls them is
 * opened. The tests then read the captured request form, the activities the screens start, the
 * text on screen, or the MyHouseEvent posts that this class collects as an EventBus subscriber.
 * setUp starts a fresh server and registers the subscriber, and tearDown undoes both.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.HouseInfoResult;
import com.braredex.norbeza.model.bean.HouseInfo;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/** A landlord's listings by status; editing a listing's title; the saved house goes back to the listing screens. */
@RunWith(RobolectricTestRunner.class)
public class ListingEditTest {

    /**
     * Started anew in each setUp on the application context and stopped in tearDown, so answers
     * and captured requests never carry across tests.
     */
    private MockVolley server;
    /**
     * Filled by onEvent in posting order, so index 0 is the first house a save posted.
     */
    private final List<MyHouseEvent> events = new ArrayList<>();

    /**
     * This EventBus version finds subscriber methods by the name onEvent and the parameter type,
     * so each posted MyHouseEvent lands here once this object is registered.
     */
    public void onEvent(MyHouseEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        server = new MockVolley().start(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // EventBus keeps a reference to each registered object, so without this an old test
        // instance would keep collecting events posted in later tests.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * Opens the title editor on house H1 as a live listing, types the text and taps preview to
     * send the save. It leaves the response unsettled so each caller decides whether the reply is
     * handled.
     */
    private EditTitleActivity editTitle(String typed) {
        HouseInfo house = new HouseInfo();
        house.hid = "H1";
        house.houseInfoResult = new HouseInfoResult();
        house.houseInfoResult.data = new HouseInfoResult.DataEntity();
        // The count the editor starts from; a first title is expected to lower it by one, from 3
        // to 2.
        house.houseInfoResult.data.diff = 3;
        // status 2: the listing is live, so a saved edit asks for it to stay published.
        Intent in = new Intent().putExtra("object", house).putExtra("object1", 2);
        // setup() runs create, start and resume, so the input view exists before text is typed.
        EditTitleActivity screen = Robolectric.buildActivity(EditTitleActivity.class, in).setup().get();
        screen.input.setText(typed);
        screen.findViewById(R.id.previewBtn).performClick();
        return screen;
    }

    @Test
    public void savedTitleIsSentAndPublished() throws Exception {
        // Registered before editTitle, because the tap on preview sends the request at once.
        server.answer("customer/saveTitleAbout", "{\"code\":0}");
        EditTitleActivity screen = editTitle("Sunny room ");

        // MockVolley.form turns the captured request body into a field map.
        Map<String, String> form = MockVolley.form(server.request("customer/saveTitleAbout"));
        assertEquals("H1", form.get("hid"));
        // The text was typed as "Sunny room " with a trailing space, and the saved title is
        // expected without it.
        assertEquals("Sunny room", form.get("title"));
        // The status extra 2 (live) is expected to be sent as status 1, asking for the listing to
        // stay published.
        assertEquals("1", form.get("status"));
        // Lets the reply be handled first, because the MyHouseEvent is posted only after the
        // response arrives.
        server.settle();
        MyHouseEvent saved = events.get(0);
        assertEquals("Sunny room", saved.houseInfo.houseInfoResult.data.title);
        // A first title completes one of the missing items.
        assertEquals(2, saved.houseInfo.houseInfoResult.data.diff);
        assertTrue(saved.houseInfo.isEdited);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedSaveKeepsEditing() throws Exception {
        // A non-zero code (3 here) is the refusal case.
        server.answer("customer/saveTitleAbout", "{\"code\":3}");
        EditTitleActivity screen = editTitle("Sunny room");
        // Read only to be sure the save was sent before the screen is checked.
        server.request("customer/saveTitleAbout");
        assertTrue(events.isEmpty());
        assertFalse(screen.isFinishing());
    }

    /** A title editor handed another listing shows its title and saves to that listing. */
    @Test
    public void titleEditorHandedAnotherListingSavesToIt() throws Exception {
        server.answer("customer/saveTitleAbout", "{\"code\":0}");
        // Started on H1 with no status extra, then handed H2 through onNewIntent on the same
        // activity instance.
        ActivityController<EditTitleActivity> controller = Robolectric.buildActivity(EditTitleActivity.class, listing("H1")).setup();
        controller.newIntent(listing("H2"));
        EditTitleActivity screen = controller.get();
        // The title shown must come from the second intent, "Title H2", not from the first.
        assertEquals("Title H2", screen.input.getText().toString());
        screen.input.setText("Garden flat");
        screen.findViewById(R.id.previewBtn).performClick();

        assertEquals("H2", MockVolley.form(server.request("customer/saveTitleAbout")).get("hid"));
    }

    /**
     * A minimal house whose title is derived from its id, for example "H2" gives "Title H2".
     */
    private static Intent listing(String hid) {
        HouseInfo house = new HouseInfo();
        house.hid = hid;
        house.houseInfoResult = new HouseInfoResult();
        house.houseInfoResult.data = new HouseInfoResult.DataEntity();
        house.houseInfoResult.data.title = "Title " + hid;
        return new Intent().putExtra("object", house);
    }

    /** Lease times the server refused are asked for again from the error view's reload button. */
    @Test
    public void refusedLeaseTimesLoadAgainOnReload() throws Exception {
        server.answer("customer/getLeaseTime", "{\"code\":3,\"message\":\"Busy\"}");
        RentSetActivity screen = MockVolley.open(RentSetActivity.class, listing("H1"));
        server.request("customer/getLeaseTime");
        // Runs main-thread work queued up to 200 ms ahead, so the error view with its reload
        // button is in place before the click.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        // A new answer for the same path replaces the refused one, so only the reload sees
        // success.
        server.answer("customer/getLeaseTime", "{\"code\":0,\"data\":{\"generalnotice\":\"No%20pets\"}}");
        screen.findViewById(R.id.zzFrameLayout).findViewById(R.id.reload_btn).performClick();
        server.settle();
        // The server sent "No%20pets", and the field is expected to show it decoded as "No pets".
        assertEquals("No pets", screen.input.getText().toString());
    }

    /** The landlord's listings load from the start, and each status opens its own screen. */
    @Test
    public void listingsOpenByStatus() throws Exception {
        // Gives the active network the internet capability, so the list screen sees the device as
        // online and sends its request.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        server.answer("customer/houseList", "{\"code\":0,\"data\":[{\"id\":\"h1\",\"status\":1},"
                + "{\"id\":\"h3\",\"status\":3},{\"id\":\"h5\",\"status\":5}]}");
        FyListActivity list = Robolectric.buildActivity(FyListActivity.class).setup().get();
        // The first page is asked for with cursor "0".
        assertEquals("0", MockVolley.form(server.request("customer/houseList")).get("cursor"));
        server.settle();

        // Rows follow the list's header row.
        list.onItemClick(null, null, 1, 1);
        // getNextStartedActivity takes the oldest unread started intent, so each check sees only
        // the intent from the click just made.
        Intent preview = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(YulanFangyuanActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("h1", ((HouseInfo) preview.getParcelableExtra("object")).hid);
        list.onItemClick(null, null, 2, 2);
        Intent edit = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(FyEditHouseInfoActivity.class.getName(), edit.getComponent().getClassName());
        // For the edit screen the listing goes as an id string with its status as an int, not as a
        // HouseInfo parcel.
        assertEquals("h3", edit.getStringExtra("object"));
        assertEquals(3, edit.getIntExtra("object1", 0));
        list.onItemClick(null, null, 3, 3);
        Intent resubmit = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(FySubmitHouseInfoActivity.class.getName(), resubmit.getComponent().getClassName());
        assertEquals("h5", resubmit.getStringExtra("object"));
    }

    /** The listing's point is looked up, and its one address fills the address field. */
    @Test
    public void singleGeocodedAddressIsFilled() throws Exception {
        // An answer with status OK and exactly one result, whose formatted_address is expected in
        // the address field.
        server.answer("map/info", "{\"status\":\"OK\",\"results\":[{\"formatted_address\":\"1 Kings Rd, London\","
                + "\"address_components\":[{\"long_name\":\"United Kingdom\",\"short_name\":\"GB\",\"types\":[\"country\"]}]}]}");
        HouseInfo house = new HouseInfo();
        house.houseInfoResult = new HouseInfoResult();
        house.houseInfoResult.data = new HouseInfoResult.DataEntity();
        // Coordinates are set so the screen has a point to look up through map/info.
        house.houseInfoResult.data.posx = "51.5";
        house.houseInfoResult.data.posy = "-0.12";
        SetAddressAndschoolActivity screen = MockVolley.open(SetAddressAndschoolActivity.class, new Intent().putExtra("object", house));
        server.request("map/info");
        assertEquals("1 Kings Rd, London", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
    }

    /** A school picked from the suggestions typed for it fills the city field with that school's city. */
    @Test
    public void pickedSchoolFillsItsCity() throws Exception {
        server.answer("houseSearch/keySearch", "{\"code\":0,\"data\":{\"city\":[],\"school\":["
                + "{\"englishname\":\"University of Oxford\",\"englishcity\":\"Oxford\"},"
                + "{\"englishname\":\"Oxford Brookes University\",\"englishcity\":\"Oxford\"}]}}");
        HouseInfo house = new HouseInfo();
        house.hid = "H1";
        // The app's language is English.
        com.braredex.norbeza.MyConstants.isZh = false;
        // The finally block sets isZh back to true even when an assertion fails, so later tests
        // run with that value.
        try {
            SetAddressSchoollDetailActivity screen = MockVolley.open(SetAddressSchoollDetailActivity.class, new Intent().putExtra("object", house));
            TextView school = screen.findViewById(R.id.tv_school);
            school.requestFocus();
            school.setText("Oxf");
            server.request("houseSearch/keySearch");

            // The suggestions are read from the latest popup window, whose content view is a
            // ListView.
            android.widget.ListView suggestions = (android.widget.ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Row 0 is "University of Oxford"; its row view is built and its rl_cityschool area is
            // clicked, as a user tap would.
            suggestions.getAdapter().getView(0, null, suggestions).findViewById(R.id.rl_cityschool).performClick();
            assertEquals("University of Oxford", school.getText().toString());
            assertEquals("Oxford", ((TextView) screen.findViewById(R.id.tv_city)).getText().toString());
        } finally {
            com.braredex.norbeza.MyConstants.isZh = true;
        }
    }
}
