package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** Job 114: a landlord edits a listing's title; the saved house goes back to the listing screens. */
@RunWith(RobolectricTestRunner.class)
public class ListingEditTest {

    private MockVolley server;
    private final List<MyHouseEvent> events = new ArrayList<>();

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
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private EditTitleActivity editTitle(String typed) {
        HouseInfo house = new HouseInfo();
        house.hid = "H1";
        house.houseInfoResult = new HouseInfoResult();
        house.houseInfoResult.data = new HouseInfoResult.DataEntity();
        house.houseInfoResult.data.diff = 3;
        // status 2: the listing is live, so a saved edit asks for it to stay published.
        Intent in = new Intent().putExtra("object", house).putExtra("object1", 2);
        EditTitleActivity screen = Robolectric.buildActivity(EditTitleActivity.class, in).setup().get();
        screen.input.setText(typed);
        screen.findViewById(R.id.previewBtn).performClick();
        return screen;
    }

    @Test
    public void savedTitleIsSentAndPublished() throws Exception {
        server.answer("customer/saveTitleAbout", "{\"code\":0}");
        EditTitleActivity screen = editTitle("Sunny room ");

        Map<String, String> form = MockVolley.form(server.request("customer/saveTitleAbout"));
        assertEquals("H1", form.get("hid"));
        assertEquals("Sunny room", form.get("title"));
        assertEquals("1", form.get("status"));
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
        server.answer("customer/saveTitleAbout", "{\"code\":3}");
        EditTitleActivity screen = editTitle("Sunny room");
        server.request("customer/saveTitleAbout");
        assertTrue(events.isEmpty());
        assertFalse(screen.isFinishing());
    }
}
