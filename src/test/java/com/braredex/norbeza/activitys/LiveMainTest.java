/*
 * Exercises the live home and the publish screen ShortVideoMain2Activity. The static fields
 * userState and isShowTab0 carry state from one screen, and one test, to the next, which is why
 * setUp and tearDown reset them. The live-standing tests give MockApi a customerInfo answer, wait
 * until userState changes, and then read the first page in the publish screen's private list by
 * reflection. The album tests register a fake media store provider. The recorder tests open the
 * video tab and reach the recorder's private fields and methods by reflection.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.braredex.norbeza.MockApi;
import com.braredex.norbeza.R;
import com.braredex.norbeza.fragments.MultipleChoiceImageFragment;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.evnora.activity.ScanPicActivity;
import com.evnora.activity.ShortVideoMain2Activity;
import com.evnora.data.MediaItem;
import com.evnora.fragment.PublishLiveApplyFragment;
import com.evnora.fragment.PublishLiveApplyPassFragment;
import com.evnora.recorder.AlivcIMixRecorderInterface;
import com.evnora.view.AliyunSVideoRecordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The live home reads the user's live standing, which picks the publish screen's live page. */
@RunWith(RobolectricTestRunner.class)
public class LiveMainTest {

    /**
     * Created only by tests that need the network, hence the null check in tearDown.
     */
    private MockApi api;

    @Before
    public void setUp() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        // -5 acts as a marker that no customerInfo answer has been handled yet; livePageAfter
        // waits until it changes.
        ShortVideoMain2Activity.userState = -5;
        // The album and recorder helpers set this to false, so it is put back here for each test.
        ShortVideoMain2Activity.isShowTab0 = true;
    }

    @After
    public void tearDown() throws Exception {
        if (api != null) api.shutdown();
        // Put back to 0 so a standing set by one test does not pick the live page in the next.
        ShortVideoMain2Activity.userState = 0;
    }

    /**
     * Answers customerInfo with the given live object, opens the live home on page 1 and waits
     * until userState changes. It checks that the request asked for data_type live, then opens a
     * fresh publish screen and returns the first entry in its private list.
     */
    private Object livePageAfter(String live) throws Exception {
        api = new MockApi(Collections.singletonMap("buser/api/customer/customerInfo",
                "{\"error_code\":0,\"data\":{\"live\":" + live + "}}"));
        LiveMainActivity home = Robolectric.buildActivity(LiveMainActivity.class,
                new Intent().putExtra("postion", 1)).setup().get();
        assertEquals(1, home.viewPager.getCurrentItem());
        MockApi.await(() -> ShortVideoMain2Activity.userState != -5);
        // The regex keeps only the data_type value; for example, "a=1&data_type=live&b=2" becomes
        // "live".
        assertEquals("live", api.request("customer/customerInfo").getBody().readUtf8().replaceAll(".*data_type=(\\w+).*", "$1"));

        // Built only after userState is set, so the screen picks its page from the new standing.
        ShortVideoMain2Activity publish = Robolectric.buildActivity(ShortVideoMain2Activity.class).setup().get();
        Field f = ShortVideoMain2Activity.class.getDeclaredField("list");
        f.setAccessible(true);
        return ((List<?>) f.get(publish)).get(0);
    }

    @Test
    public void anchorGetsThePassPage() throws Exception {
        // is_live_anchor 1 is expected to give userState 2 and the pass page.
        assertTrue(livePageAfter("{\"is_live_anchor\":1,\"partner_status\":-1}") instanceof PublishLiveApplyPassFragment);
        assertEquals(2, ShortVideoMain2Activity.userState);
    }

    @Test
    public void partnerUnderReviewGetsTheApplyPage() throws Exception {
        // A non-anchor with partner_status 1 is expected to give userState 3 and the apply page.
        assertTrue(livePageAfter("{\"is_live_anchor\":0,\"partner_status\":1}") instanceof PublishLiveApplyFragment);
        assertEquals(3, ShortVideoMain2Activity.userState);
    }

    /** An anchor who opens the publish screen before the live standing is known gets the pass page when it comes. */
    @Test
    public void anchorOpeningFirstGetsThePassPage() throws Exception {
        // 0 rather than the -5 marker, so the publish screen opens before any standing is known.
        ShortVideoMain2Activity.userState = 0;
        api = new MockApi(Collections.singletonMap("buser/api/customer/customerInfo",
                "{\"error_code\":0,\"data\":{\"live\":{\"is_live_anchor\":1,\"partner_status\":-1}}}"));
        ShortVideoMain2Activity publish = Robolectric.buildActivity(ShortVideoMain2Activity.class).setup().get();
        Field f = ShortVideoMain2Activity.class.getDeclaredField("list");
        f.setAccessible(true);
        MockApi.await(() -> ShortVideoMain2Activity.userState == 2);
        Object livePage = ((List<?>) f.get(publish)).get(0);
        assertTrue(livePage instanceof PublishLiveApplyPassFragment);
        // The pass page must be attached to the fragment manager, not just placed in the list.
        assertTrue(((PublishLiveApplyPassFragment) livePage).isAdded());
    }

    /** The media store answers two photos, a.jpg and b.jpg, to an app allowed to read them. */
    private static void phoneHasTwoPhotos() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        final MatrixCursor photos = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE});
        // DATA is given as NUL-terminated bytes, and albumTabListsThePhotos expects the path read
        // back without the NUL.
        photos.addRow(new Object[]{"/sdcard/DCIM/Camera/a.jpg\0".getBytes(), "a.jpg", 10L});
        photos.addRow(new Object[]{"/sdcard/DCIM/Camera/b.jpg\0".getBytes(), "b.jpg", 20L});
        // Registered under the media store authority; only the external images URI gets the
        // cursor, and every other URI gets null.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                return uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? photos : null;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /** The publish screen's album tab, once it lists the phone's two photos. */
    private static GridView albumTab() {
        ShortVideoMain2Activity.isShowTab0 = false;
        phoneHasTwoPhotos();

        ShortVideoMain2Activity publish = Robolectric.buildActivity(ShortVideoMain2Activity.class).setup().get();
        GridView grid = publish.findViewById(R.id.gridView);
        // The grid gets its adapter only after the media query finishes, so this polls instead of
        // checking at once.
        MockApi.await(() -> grid.getAdapter() != null);
        return grid;
    }

    /** The album tab lists the phone's photos from the media store. */
    @Test
    public void albumTabListsThePhotos() throws Exception {
        GridView grid = albumTab();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("/sdcard/DCIM/Camera/a.jpg", ((MediaItem) grid.getAdapter().getItem(0)).path);
    }

    /** A photo tapped in the album opens the preview on it, also when the preview starts late. */
    @Test
    public void tappedPhotoOpensInThePreview() throws Exception {
        GridView grid = albumTab();
        // Position 1 is b.jpg, so the preview should open on the second page.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.rl_item).performClick();
        // The grid's context is the publish activity, which started the preview.
        Intent open = Shadows.shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a busy phone starts the preview a second later
        ViewPager pages = Robolectric.buildActivity(ScanPicActivity.class, open).setup().get().findViewById(R.id.viewPager);
        // A missing adapter counts as 0 pages, so the test fails on the count instead of throwing.
        assertEquals(2, pages.getAdapter() == null ? 0 : pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
    }

    /** The multiple-choice album lists the phone's photos in its grid, and picking one readies "next". */
    @Test
    public void multipleChoiceAlbumPicksAPhoto() throws Exception {
        phoneHasTwoPhotos();

        MultipleChoiceImageFragment album = MultipleChoiceImageFragment.newInstance(false, new ArrayList<>(), true);
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, album).commitNow();
        GridView grid = album.rootView.findViewById(R.id.gridView);
        MockApi.await(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // Row 0 is a.jpg; tapping its select area is expected to mark "next" as selected.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.rl_select_num).performClick();
        assertTrue(album.rootView.findViewById(R.id.tv_next).isSelected());
    }

    /** The publish screen on its video recorder tab, with the camera allowed. */
    private static ActivityController<ShortVideoMain2Activity> recorderTab() {
        ShortVideoMain2Activity.isShowTab0 = false;
        // Camera and audio are granted so the recorder tab can open its preview.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<ShortVideoMain2Activity> screen = Robolectric.buildActivity(ShortVideoMain2Activity.class).setup();
        screen.get().findViewById(R.id.rl_video).performClick();
        return screen;
    }

    /** The recorder's ratio button steps 3:4, 1:1, 16:9, and the preview takes that shape. */
    @Test
    public void ratioButtonShapesThePreview() throws Exception {
        ShortVideoMain2Activity publish = recorderTab().get();
        // Starting from 3:4, two taps step through 1:1 to 16:9.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(510); // taps closer than 500 ms are ignored
            publish.findViewById(R.id.iv_change_resolution).performClick();
        }
        ViewGroup record = (ViewGroup) ((ViewGroup) publish.findViewById(R.id.rl_cantainer)).getChildAt(0);
        for (int i = 0; i < record.getChildCount(); i++) {
            if (record.getChildAt(i) instanceof SurfaceView) {
                ViewGroup.LayoutParams preview = record.getChildAt(i).getLayoutParams();
                // 16:9 is about 1.78 as height over width, for example 1920 over 1080, so the
                // preview is expected to be in portrait.
                assertEquals(16f / 9, (float) preview.height / preview.width, 0.01f);
            }
        }
    }

    /** Leaving the recorder while it merges the clips releases the recorder only after the merge. */
    @Test
    public void leavingWhileMergingReleasesAfterTheMerge() throws Exception {
        ActivityController<ShortVideoMain2Activity> screen = recorderTab();
        AliyunSVideoRecordView record = (AliyunSVideoRecordView) ((ViewGroup) screen.get().findViewById(R.id.rl_cantainer)).getChildAt(0);
        Field field = AliyunSVideoRecordView.class.getDeclaredField("recorder");
        field.setAccessible(true);
        // The real recorder is kept so the proxy can forward every call to it.
        Object recorder = field.get(record);
        // merging signals that finishRecording has been reached, and merged is counted down by the
        // test to let it return.
        CountDownLatch merging = new CountDownLatch(1), merged = new CountDownLatch(1);
        // Calls may come from more than one thread, hence a thread-safe list that keeps call
        // order.
        List<String> calls = new CopyOnWriteArrayList<>();
        field.set(record, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AlivcIMixRecorderInterface.class}, (p, m, a) -> {
            if (m.getName().equals("finishRecording")) {
                merging.countDown();
                while (merged.getCount() > 0) Thread.onSpinWait(); // a merge does not stop on interrupt
            }
            // Only these two calls are recorded, in the order they happen.
            if (m.getName().matches("finishRecording|release")) calls.add(m.getName());
            return m.invoke(recorder, a);
        }));
        Method next = AliyunSVideoRecordView.class.getDeclaredMethod("finishRecording");
        next.setAccessible(true);
        // The next lines run only if this call returns while the proxy is spinning, so the view
        // must hand the merge to another thread.
        next.invoke(record);
        assertTrue(merging.await(5, TimeUnit.SECONDS));
        // The screen is torn down while the merge is still held.
        screen.pause().stop().destroy();
        merged.countDown();
        // Waits for both calls; release must come after finishRecording, even though destroy came
        // first.
        MockApi.await(() -> calls.size() == 2);
        assertEquals(Arrays.asList("finishRecording", "release"), calls);
    }

    /** A launch from another screen (from_type 1) hides the live tab there only; the next plain launch shows it. */
    @Test
    public void liveTabShowsAgainAfterOtherLaunch() {
        // Built and left in place only for what it changes; the plain launch after it must show
        // the live tab again.
        Robolectric.buildActivity(ShortVideoMain2Activity.class, new Intent().putExtra("from_type", 1)).setup();
        ShortVideoMain2Activity publish = Robolectric.buildActivity(ShortVideoMain2Activity.class).setup().get();
        assertEquals(View.VISIBLE, publish.findViewById(R.id.rl_live).getVisibility());
    }
}
