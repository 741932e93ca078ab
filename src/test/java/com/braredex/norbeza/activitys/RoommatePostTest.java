/*
 * Robolectric tests for publishing a roommate post, run against a MockVolley server started fresh
 * for each test. Each test registers canned JSON replies by path with answer, drives a screen with
 * clicks, and then reads what was sent with request and MockVolley.form. The post being built
 * lives in ZZApplication.getInstance().rmBean, which the screens read, so each test sets it before
 * it builds the activity. The house path goes from the step screens to the submit screen, while
 * the seeker path saves the profile first and posts only if that save succeeds; both end on the
 * success screen.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braredex.norbeza.MockApi;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.bean.FindRoommateSubmitBean;
import com.braredex.norbeza.utils.OssImageHelper;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/** Publishing a roommate post with a house (filled steps, its photos) and without one (profile then post). */
@RunWith(RobolectricTestRunner.class)
public class RoommatePostTest {

    /**
     * Created and started in setUp and stopped in tearDown, so no reply or recorded request
     * carries over from one test to the next.
     */
    private MockVolley server;

    @Before
    public void setUp() throws Exception {
        // Set before anything else runs, so every later call in the test, including initApp in
        // pastMapStep, sees the policy as agreed.
        ThirdPartySdkManager.setPolicyAgreed(true);
        server = new MockVolley().start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Builds a post with every step filled in and a photo count of one. The URL in slot 1 of
     * imageMap is what the submit test expects to see sent as thumbUrl.
     */
    private static FindRoommateSubmitBean filledSteps() {
        FindRoommateSubmitBean b = new FindRoommateSubmitBean();
        b.latitude = 51.5;
        b.longitude = -0.12;
        b.address = "1 High St";
        b.cityId = "12";
        b.zipcode = "E1";
        b.price = "900";
        b.deposit = "900";
        b.checkInTime = "2026-01-01";
        b.leaseTerm = "12";
        b.facilityIds = "1,3";
        b.about = "quiet";
        b.title = "Room near campus";
        b.photoNum = 1;
        b.imageMap = new HashMap<>();
        b.imageMap.put(0, "");
        b.imageMap.put(1, "http://img/1.jpg");
        return b;
    }

    @Test
    public void houseOfferSubmitsStepsAndOpensSuccess() throws Exception {
        // The reply is registered before the click, because the click is what sends
        // customerRoommate/submit.
        server.answer("customerRoommate/submit", "{\"code\":0,\"data\":{\"cust_roommate_id\":\"88\"}}");
        ZZApplication.getInstance().rmBean = filledSteps();
        // setup() runs the activity through create, start and resume, and the activity reads the
        // rmBean set on the line above.
        FindRoomMateSubmitActivity screen = Robolectric.buildActivity(FindRoomMateSubmitActivity.class).setup().get();

        View submit = screen.tvSubmit;
        // The submit view is selected only when the post is complete; the next test shows it
        // unselected once photoNum is 0.
        assertTrue(submit.isSelected());
        submit.performClick();

        // The recorded form body is parsed into a map. latlng joins latitude and longitude with a
        // comma, so 51.5 and -0.12 become "51.5,-0.12". roommateType "2" marks a house offer,
        // where the seeker test expects "1".
        Map<String, String> form = MockVolley.form(server.request("/wechatapp/customerRoommate/submit"));
        assertEquals("51.5,-0.12", form.get("latlng"));
        assertEquals("2", form.get("roommateType"));
        assertEquals("http://img/1.jpg", form.get("thumbUrl"));
        assertEquals("900", form.get("price"));
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(FindRoomMateReleaseSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("custRoommateId"));
        // A successful post also sets is_publish_roommate to 1 on the user info held by the
        // application.
        assertEquals(1, ZZApplication.getInstance().mUserInfo.is_publish_roommate);
    }

    @Test
    public void houseOfferWithoutPhotosCannotBeSent() throws Exception {
        FindRoommateSubmitBean b = filledSteps();
        // Only the photo count differs from the full bean, so the unselected button and the
        // missing request come from photoNum being 0.
        b.photoNum = 0;
        ZZApplication.getInstance().rmBean = b;
        FindRoomMateSubmitActivity screen = Robolectric.buildActivity(FindRoomMateSubmitActivity.class).setup().get();

        View submit = screen.tvSubmit;
        assertFalse(submit.isSelected());
        submit.performClick();
        // request returns null when nothing was sent to that path, which shows the click sent no
        // post.
        assertNull(server.request("customerRoommate/submit"));
    }

    /** Opens the steps for post b in country 4 and passes the map step with "Gower St", the area answering London. */
    private FindRoommateStepActivity pastMapStep(FindRoommateSubmitBean b) {
        // The area reply gives city 12 at 51.52, -0.13, and the map step copies these values into
        // the bean.
        server.answer("customerRoommate/locationCity", "{\"code\":0,\"data\":{\"cityname\":\"London\",\"city_id\":\"12\",\"lat\":51.52,\"lng\":-0.13}}");
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        // countryId is set before the step screen is built, and it comes back as the countryId
        // field of the locationCity form.
        b.countryId = "4";
        ZZApplication.getInstance().rmBean = b;
        FindRoommateStepActivity steps = Robolectric.buildActivity(FindRoommateStepActivity.class).setup().get();
        ((android.widget.TextView) steps.findViewById(R.id.et_address)).setText("Gower St");
        // Lookup from the activity finds the map step's own next button, and clicking it sends the
        // typed address to customerRoommate/locationCity.
        steps.findViewById(R.id.tv_next_step).performClick();
        return steps;
    }

    /**
     * The map step looks up the post's country (loaded at the start) as an address is typed; "next" checks the
     * address with the service area (customerRoommate/locationCity), keeps it with the area's place and moves on.
     */
    @Test
    public void mapStepTakesTypedAddress() throws Exception {
        FindRoommateSubmitBean b = filledSteps();
        FindRoommateStepActivity steps = pastMapStep(b);

        Map<String, String> form = MockVolley.form(server.request("customerRoommate/locationCity"));
        assertEquals("Gower St", form.get("address"));
        assertEquals("4", form.get("countryId"));
        assertEquals("Gower St", b.address);
        // 51.52 from the area reply has replaced the 51.5 from filledSteps, so the bean now holds
        // the area's place.
        assertEquals(51.52, b.latitude, 0);
        // The paging view has moved from index 0 to 1, which is the step after the map.
        assertEquals(1, ((com.braredex.norbeza.views.CanotSlidingViewpager) steps.findViewById(R.id.find_roommate_type_pager)).getCurrentItem());
    }

    /** On the roommate step, an age band picked and then taken back leaves no age range, not the one shown before. */
    @Test
    public void agesAllTakenBackLeaveNoAgeRange() throws Exception {
        FindRoommateSubmitBean b = filledSteps();
        FindRoommateStepActivity steps = pastMapStep(b);
        // The map step's request is taken here but not checked.
        server.request("customerRoommate/locationCity");

        android.widget.ListView ages = steps.findViewById(R.id.lv_age);
        // The page is the list's parent. Its own tv_next_step is clicked below, because a lookup
        // from the activity returns the first match, which is the map step's button.
        View page = (View) ages.getParent();
        // getView builds the row for position 1. The first click picks that age band and the
        // second click takes it back.
        ages.getAdapter().getView(1, null, ages).findViewById(R.id.rl_age).performClick();
        ages.getAdapter().getView(1, null, ages).findViewById(R.id.rl_age).performClick();
        page.findViewById(R.id.tv_next_step).performClick();
        // No age range is kept, and no entry in selectAgeMap is left true.
        assertEquals("", b.ageRange);
        assertFalse(b.selectAgeMap.containsValue(true));
    }

    private FindRoommatePerfectInforActivity noHouseProfile() {
        // The launch extras carry the name, image, price, city and findRoommateSex "1". The screen
        // then clicks iv_girl and moves on with next.
        Intent in = new Intent().putExtra("username", "Ann").putExtra("profileimgurl", "http://img/a.jpg")
                .putExtra("price", "700").putExtra("cityId", "12").putExtra("findRoommateSex", "1");
        FindRoommatePerfectInforActivity screen = Robolectric.buildActivity(FindRoommatePerfectInforActivity.class, in).setup().get();
        screen.findViewById(R.id.iv_girl).performClick();
        screen.findViewById(R.id.tv_next_step).performClick();
        return screen;
    }

    @Test
    public void seekerSavesProfileThenPostsAndOpensSuccess() throws Exception {
        // answer returns the server, so replies can be chained. Here the profile save succeeds and
        // the post returns id 91.
        server.answer("manage/saveUserBaseInfo", "{\"code\":0}")
                .answer("customerRoommate/submit", "{\"code\":0,\"data\":{\"cust_roommate_id\":\"91\"}}");
        FindRoommatePerfectInforActivity screen = noHouseProfile();

        // The profile is saved first with sex "1" and the name Ann; only after that is the post
        // sent, with roommateType "1" for a seeker.
        Map<String, String> profile = MockVolley.form(server.request("manage/saveUserBaseInfo"));
        assertEquals("1", profile.get("sex"));
        assertEquals("Ann", profile.get("username"));
        Map<String, String> form = MockVolley.form(server.request("customerRoommate/submit"));
        assertEquals("1", form.get("roommateType"));
        assertEquals("700", form.get("price"));
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(FindRoomMateReleaseSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("91", next.getStringExtra("custRoommateId"));
        // The image URL from the launch intent is passed through to the success screen.
        assertEquals("http://img/a.jpg", next.getStringExtra("profileimgurl"));
    }

    @Test
    public void refusedProfileSaveStopsThePost() throws Exception {
        // A non-zero code is a refusal, so the flow stops after the profile save: no post is sent
        // and no screen is opened.
        server.answer("manage/saveUserBaseInfo", "{\"code\":1,\"message\":\"bad name\"}");
        FindRoommatePerfectInforActivity screen = noHouseProfile();

        assertEquals("Ann", MockVolley.form(server.request("manage/saveUserBaseInfo")).get("username"));
        assertNull(server.request("customerRoommate/submit"));
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    /**
     * The post's photos picked from the album go to the app's OSS bucket and fill the post's slots with their CDN URLs.
     * Two at once, each time into a bucket that has no folders yet, so both uploads make the same folders together.
     */
    @Test
    public void pickedPhotosUploadedToBucket() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // Two three-byte files are written to the cache folder, and the same two paths are picked
        // in every round.
        for (String name : new String[] {"room.jpg", "hall.jpg"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[] {1, 2, 3});
            }
            paths.add(photo.getPath());
        }
        // A fresh bean starts the count at zero, so photoNum goes 2, 4, and so on up to 18.
        ZZApplication.getInstance().rmBean = new FindRoommateSubmitBean();
        AddPhotoActivity screen = Robolectric.buildActivity(AddPhotoActivity.class).setup().get();
        // Uploaded objects land under this folder at bucketName followed by the URL path.
        File oss = new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss");
        // Nine rounds run, with photos taking the values 2, 4, up to 18.
        for (int photos = 2; photos <= 18; photos += 2) { // two at a time, up to the post's 18 slots
            screen.findViewById(R.id.tv_add_photo).performClick();
            // The add-photo click starts the picker for a result, and the reply returns both paths
            // under "select_result".
            Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
            Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(paths)));
            final int expected = photos;
            // The uploads finish off the test thread, so the test waits until the count reaches
            // this round's total.
            MockApi.await(() -> ZZApplication.getInstance().rmBean.photoNum == expected);

            // Only this round's slots are checked; for example, when photos is 4 the loop checks
            // slots 2 and 3.
            for (int i = photos - 2; i < photos; i++) {
                String url = ZZApplication.getInstance().rmBean.imageMap.get(i);
                assertTrue(url, url.startsWith("http://" + OssImageHelper.HOST + "/uhouzzpic/"));
                // The stored object has length 3, which matches the three bytes written for each
                // photo.
                assertEquals(3, new File(oss, MyConstants.bucketName + Uri.parse(url).getPath()).length());
            }
            // The walk is sorted in reverse, so each file comes before its folder and each folder
            // is empty when it is deleted. This leaves the bucket with no folders for the next
            // round.
            Files.walk(oss.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
