/*
 * Robolectric tests that open house screens against replies served by a local server and check
 * both the requests each screen sends and what it then shows. Each test registers its replies on
 * the shared MockVolley before opening a screen, because the screen asks for its data while it
 * opens. Some ids go out as URL query parameters and others as form fields, so tests read them
 * with getRequestUrl or with MockVolley.form. Checks on netErrorView come after idling the main
 * looper for a second, so that delayed work has run before the view is inspected.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.HouseVideo;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.model.bean.TagsEntity;
import com.braredex.norbeza.model.bean.Video;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** A house detail, its about page and the enquiry form, answered by a local server. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own MockVolley,
     * which setUp starts and tearDown stops.
     */
    private final MockVolley api = new MockVolley();

    @Before
    public void setUp() throws Exception {
        // Set before the server starts and before any screen opens, so every screen in these tests
        // sees the flag already true.
        ThirdPartySdkManager.setPolicyAgreed(true);
        api.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after each test so the server of one test does not outlive it.
        api.stop();
    }

    /**
     * Explicit intent built from the application context; tests chain putExtra calls on it to pass
     * ids and objects.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A house with tags shows its detail and its tags, not the network-error view. */
    @Test
    public void houseDetailAsksForItsHouseAndShowsNameAndNumber() throws Exception {
        // Both replies are registered before the screen opens. The title carries spaces on both
        // sides, so the later check on fyName shows they are trimmed. Each housetag entry brings
        // its own colour.
        api.answer("/House/houseDetail", "{\"code\":0,\"data\":{\"id\":\"H5\",\"title\":\" Kings Court \",\"sku\":\"SK9\","
                + "\"posx\":\"51.5\",\"posy\":\"-0.12\",\"furniture\":\"1\",\"thumburl\":\"http://img/h5.jpg\","
                + "\"housetag\":[{\"tagname\":\"New\",\"tag_color\":\"#FF5A5F\"},{\"tagname\":\"Gym\",\"tag_color\":\"#1E88E5\"}]}}")
                .answer("/house/nearBySchoolByHid", "{\"code\":0,\"data\":{\"top\":{\"count\":\"2\",\"data\":[{\"name\":\"UCL\"},{\"name\":\"KCL\"}]},"
                        + "\"college\":{\"count\":\"0\"},\"middle\":{\"count\":\"0\"},\"elementary\":{\"count\":\"0\"}}}");
        // The id extra "H5" is what the screen sends as the house id.
        XQBuyAndRentActivity detail = MockVolley.open(XQBuyAndRentActivity.class, intent(XQBuyAndRentActivity.class).putExtra("type", "1").putExtra("id", "H5"));

        RecordedRequest sent = api.request("/House/houseDetail");
        // Here the id travels as the hid query parameter of the URL, not in a form body.
        assertEquals("H5", sent.getRequestUrl().queryParameter("hid"));
        assertEquals("Kings Court", ((TextView) MockVolley.top(detail, R.id.fyName)).getText().toString());
        // The expected text is the string resource formatted with the sku, so "SK9" is checked
        // inside its surrounding wording.
        assertEquals(String.format(detail.getString(R.string.dingdan_bianhao_text_activity_liuxue_ddxq), "SK9"),
                ((TextView) MockVolley.top(detail, R.id.fyNum)).getText().toString());
        // The nearby top schools are listed a row each.
        ListView schools = MockVolley.top(detail, R.id.school_list);
        // Row 1 is the second of the two top schools in the reply, KCL.
        assertEquals("KCL", ((TextView) schools.getAdapter().getView(1, null, schools).findViewById(R.id.name0)).getText().toString());
        // Each tag shows its own name on its own colour.
        TextView tag = (TextView) ((ViewGroup) detail.findViewById(R.id.container_label)).getChildAt(0);
        assertEquals("New", tag.getText().toString());
        // The tag's fill must equal the reply's "#FF5A5F" parsed by Color.parseColor, compared as
        // the drawable's default colour.
        assertEquals(Color.parseColor("#FF5A5F"), ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor());
        // Running a second of the main looper lets posted work finish before the error view is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Null means the error view was never created.
        assertNull(((ZZFrameLayout) detail.findViewById(R.id.zzFrameLayout)).netErrorView);
    }

    /** A listing preview whose reply holds a broker rating that is no number ends in the network-error view, not a page left loading. */
    @Test
    public void previewOfAMalformedReplyShowsTheErrorView() throws Exception {
        // The broker's star is "five", which cannot be read as a number, and similarHouses is
        // empty.
        api.answer("/House/houseDetail", "{\"code\":0,\"data\":{\"id\":\"H9\",\"title\":\"Oak House\",\"sign\":\"£\",\"price\":\"700\","
                + "\"broker\":{\"id\":\"B1\",\"star\":\"five\",\"info\":\"Agent|London\"},\"similarHouses\":[]}}");
        // Only hid is set; the preview gets the whole object as its "object" extra and sends that
        // hid.
        HouseInfo house = new HouseInfo();
        house.hid = "H9";
        YulanFangyuanActivity preview = MockVolley.open(YulanFangyuanActivity.class, intent(YulanFangyuanActivity.class).putExtra("object", house));

        assertEquals("H9", api.request("/House/houseDetail").getRequestUrl().queryParameter("hid"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Not null here: the malformed reply must lead to the error view being built.
        assertNotNull(((ZZFrameLayout) preview.findViewById(R.id.zzFrameLayout)).netErrorView);
    }

    /** A house the server sends without coordinates still shows the rest of its page, not the network-error view. */
    @Test
    public void houseWithoutCoordinatesStillShowsItsPage() throws Exception {
        // No posx or posy is given, and the schools reply holds a code with no data.
        api.answer("/House/houseDetail", "{\"code\":0,\"data\":{\"id\":\"H6\",\"title\":\"Park Lodge\",\"sku\":\"SK6\",\"furniture\":\"1\",\"about\":\"Quiet street\"}}")
                .answer("/house/nearBySchoolByHid", "{\"code\":0}");
        XQBuyAndRentActivity detail = MockVolley.open(XQBuyAndRentActivity.class, intent(XQBuyAndRentActivity.class).putExtra("type", "1").putExtra("id", "H6"));

        assertEquals("H6", api.request("/House/houseDetail").getRequestUrl().queryParameter("hid"));
        // The about text from the reply must still reach abaut_des even though the coordinates are
        // absent.
        assertEquals("Quiet street", ((TextView) detail.findViewById(R.id.abaut_des)).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(((ZZFrameLayout) detail.findViewById(R.id.zzFrameLayout)).netErrorView);
    }

    /** A video whose tag colour lacks its '#' still opens and lists the tag. */
    @Test
    public void videoWithAnUnreadableTagColourStillOpens() throws Exception {
        TagsEntity tag = new TagsEntity();
        tag.tagname = "Campus";
        // Color.parseColor rejects a value like this, since it needs a leading '#' or a known
        // colour name.
        tag.color = "FF5A5F";
        Video video = new Video();
        video.title = "Kings Court tour";
        video.tags = new ArrayList<>(Arrays.asList(tag));
        // No server reply is needed; the video comes entirely from the intent, and setup runs the
        // screen through create, start and resume.
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, intent(VideoPlayActivity.class).putExtra("object", video)).setup().get();

        TextView shown = (TextView) ((ViewGroup) play.findViewById(R.id.tag)).getChildAt(0);
        assertEquals("Campus", shown.getText().toString());
    }

    private static HouseVideo houseVideo(int houseId, String title) {
        HouseVideo video = new HouseVideo();
        video.house_id = houseId;
        video.title = title;
        video.video = new HouseVideo.VideoEntity();
        video.video.video_url = "http://video/" + houseId + ".mp4";
        return video;
    }

    /** A house video screen handed another house's video shows that house, the one its share buttons send. */
    @Test
    public void houseVideoHandedAnotherHouseShowsThatHouse() throws Exception {
        // The screen is fully set up with house 5 before the second intent arrives.
        ActivityController<DisHouseVideoActivity> controller = Robolectric.buildActivity(DisHouseVideoActivity.class,
                intent(DisHouseVideoActivity.class).putExtra("object", houseVideo(5, "Kings Court"))).setup();
        // newIntent hands the second video, house 6, to the same screen instance that already
        // shows house 5.
        controller.newIntent(intent(DisHouseVideoActivity.class).putExtra("object", houseVideo(6, "Park Lodge")));

        DisHouseVideoActivity screen = controller.get();
        assertEquals("Park Lodge", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Both the video title and the house title must switch to the second house.
        assertEquals("Park Lodge", ((TextView) screen.findViewById(R.id.house_title)).getText().toString());
    }

    /** An apartment (type "3") opens XQApartmentActivity through the app's router and shows the house with its labels. */
    @Test
    public void apartmentDetailOpensFromTheRouterAndShowsItsLabels() throws Exception {
        // These replies go through api.retrofit(). The detail, video and roommate requests are all
        // answered before the screen opens, and the tags carry no colour.
        api.retrofit().answer("/House/houseDetail", "{\"code\":0,\"data\":{\"id\":\"A7\",\"title\":\"Kings Hall\",\"rent_status\":\"0\","
                + "\"roomstatus\":\"1\",\"housetag\":[{\"tagname\":\"Gym\"},{\"tagname\":\"Wifi\"}]}}")
                .answer("/House/getHouseVideos", "{\"code\":0}").answer("/customerRoommate/getList", "{\"code\":0}");
        // A bare activity serves as the caller, so the intent the router starts can be read back
        // from its shadow.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        JumpDetatilUtil.toHouseDetail(list, "3", "A7", null);
        // Robolectric records started intents rather than launching them, so the test opens the
        // captured intent itself.
        Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
        XQApartmentActivity detail = MockVolley.open(XQApartmentActivity.class, opened);

        TextView name = MockVolley.top(detail, R.id.name);
        // Waits for the reply to land, since the name is set only after the request returns.
        MockVolley.until(() -> "Kings Hall".contentEquals(name.getText()));
        assertEquals("A7", api.request("/House/houseDetail").getRequestUrl().queryParameter("hid"));
        // Two housetag entries in the reply give two label children.
        assertEquals(2, ((TagFlowLayout) MockVolley.top(detail, R.id.container_label)).getChildCount());
    }

    /**
     * The about screen sends hid as a form field, indents the about text, and keeps each section
     * hidden until its title is tapped.
     */
    @Test
    public void aboutApartmentShowsTheSectionWhoseTitleIsTapped() throws Exception {
        api.answer("/House/houseAbout", "{\"code\":0,\"data\":{\"about\":\"Quiet flat\",\"transportation\":\"Bus 9\"}}");
        AboutApartmentActivity about = MockVolley.open(AboutApartmentActivity.class, intent(AboutApartmentActivity.class).putExtra("object", "H5"));

        assertEquals("H5", MockVolley.form(api.request("/House/houseAbout")).get("hid"));
        TextView text = MockVolley.top(about, R.id.fyjs);
        // Two U+3000 ideographic spaces are put in front of the about text.
        assertEquals("\u3000\u3000Quiet flat", text.getText().toString());
        assertEquals(View.GONE, text.getVisibility());
        // Tapping the about title shows only that section; the transportation section stays
        // hidden.
        MockVolley.top(about, R.id.fyjs_title).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.GONE, MockVolley.top(about, R.id.wzhjt).getVisibility());
    }

    /**
     * The enquiry form is sent only when it holds a comment. The area code comes from an EventBus
     * event, and the screen closes and empties its fields once the server accepts.
     */
    @Test
    public void enquirySendsTheFormWithThePickedAreaCodeAndClosesWhenAccepted() throws Exception {
        api.answer("/House/houseQuery", "{\"code\":0,\"message\":\"ok\"}");
        LeaveMessageActivity leave = MockVolley.open(LeaveMessageActivity.class, intent(LeaveMessageActivity.class).putExtra("object", "H5"));
        // The area code is picked by posting a QuHaoEvent on the default bus, so the open screen
        // must be subscribed by now.
        QuHaoEvent picked = new QuHaoEvent();
        picked.listEntity = new QuHaoData.ListEntity(44, "+44", "UK", "英国", "GB");
        EventBus.getDefault().post(picked);
        ((EditText) leave.findViewById(R.id.fk_name)).setText("Ann");
        ((EditText) leave.findViewById(R.id.fk_phone)).setText("7700900123");
        // First send is made with a name and phone but no comment.
        leave.findViewById(R.id.fk_send).performClick();
        // Without a comment nothing is sent.
        assertEquals(0, api.server.getRequestCount());

        ((EditText) leave.findViewById(R.id.fk_yijian)).setText("Is it free in May?");
        // Second send, now with a comment, produces the houseQuery request.
        leave.findViewById(R.id.fk_send).performClick();
        Map<String, String> sent = MockVolley.form(api.request("/House/houseQuery"));
        assertEquals("H5", sent.get("hid"));
        assertEquals("Ann", sent.get("name"));
        assertEquals("7700900123", sent.get("contact"));
        // "+44" comes from the posted event, not from any field the user typed.
        assertEquals("+44", sent.get("countryCode"));
        assertEquals("Is it free in May?", sent.get("comment"));
        // A code of 0 in the reply makes the screen finish.
        assertTrue(leave.isFinishing());
        // The name field is left empty after a successful send.
        assertFalse(((EditText) leave.findViewById(R.id.fk_name)).getText().length() > 0);
    }

    /** A roommate house without photos shows its detail, not the network-error view, and its heart shows the favourite state. */
    @Test
    public void roommateHouseWithoutPhotosShowsItsDetailAndFavouriteState() throws Exception {
        // The reply has no photo fields at all. The favourite reply's isfavourite of 1 should mark
        // the heart.
        api.answer("/House/houseDetail", "{\"code\":0,\"data\":{\"id\":\"H8\",\"cust_id\":\"C2\",\"title\":\"Elm Flat\",\"sign\":\"£\",\"price\":\"650\","
                + "\"deposit\":\"650\",\"shareurl\":\"h8.html\"}}")
                .answer("/Favourite/isFavouriteHouse", "{\"code\":0,\"data\":{\"isfavourite\":1}}")
                .answer("/House/getSimilarHouses", "{\"code\":0,\"data\":{\"similarHouses\":[]}}").answer("/customerRoommate/getList", "{\"code\":0}");
        FindRoommateHouseDetailActivity detail = MockVolley.open(FindRoommateHouseDetailActivity.class,
                intent(FindRoommateHouseDetailActivity.class).putExtra("hid", "H8"));

        // For this screen hid goes in the form body, unlike the query parameter used by
        // XQBuyAndRentActivity.
        assertEquals("H8", MockVolley.form(api.request("/House/houseDetail")).get("hid"));
        assertEquals("Elm Flat", ((TextView) MockVolley.top(detail, R.id.name)).getText().toString());
        View heart = MockVolley.top(detail, R.id.heart);
        // The favourite answer arrives on its own request, so the test waits for the heart to
        // become selected.
        MockVolley.until(heart::isSelected);
        assertEquals("H8", MockVolley.form(api.request("/Favourite/isFavouriteHouse")).get("hid"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(((ZZFrameLayout) detail.findViewById(R.id.zzFrameLayout)).netErrorView);
    }

    /** A document the server failed once is fetched again when the photo browser opens it again, and can then be opened. */
    @Test
    public void documentThatFailedOnceDownloadsWhenOpenedAgain() throws Exception {
        // The image URL points at the local server's /lease.pdf, which has no reply yet, so the
        // first download cannot succeed.
        String json = "{\"index\":0,\"images\":[\"" + api.server.url("/lease.pdf") + "\"]}";
        MockVolley.open(ViewPicActivity.class, intent(ViewPicActivity.class).putExtra("object", json));
        // Waits until the latest toast shows exactly this text.
        MockVolley.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));

        // The document is served only from here on, for the second opening.
        api.answer("/lease.pdf", "%PDF-1.4");
        ViewPicActivity again = MockVolley.open(ViewPicActivity.class, intent(ViewPicActivity.class).putExtra("object", json));
        MockVolley.until(() -> again.findViewById(R.id.tv_open).getVisibility() == View.VISIBLE);
        // Exactly two requests in all, the failed one and the retry, so the second opening fetched
        // again rather than reusing the earlier failure.
        assertEquals(2, api.server.getRequestCount());
    }
}
