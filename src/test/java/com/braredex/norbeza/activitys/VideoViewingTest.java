/*
 * Checks under Robolectric that a region's TV list sends its rid, and that opening a listed video
 * hands its id to the detail screen. The detail screen's own request then carries both of that
 * video's ids. setUp prepares the third-party SDK, starts a MockVolley server and gives the active
 * network the internet capability, all before any screen is built.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Map;

/** The TV list of a region opens a video's detail, which asks for that video. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewingTest {

    /**
     * Local server for this class, started in setUp and stopped in tearDown.
     */
    private MockVolley server;

    @Before
    public void setUp() throws Exception {
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        server = new MockVolley().start(RuntimeEnvironment.getApplication());
        // The active network gets the internet capability, so screens that check connectivity go
        // on and send their requests.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void listedVideoOpensItsDetail() throws Exception {
        server.answer("video/videoList", "{\"code\":0,\"data\":[{\"hid\":\"H1\",\"videoid\":\"V9\",\"title\":\"Tour\"}]}");
        NorbezaTvListActivity list = Robolectric.buildActivity(NorbezaTvListActivity.class,
                new Intent().putExtra("rid", "r1")).setup().get();
        // The list reads rid from its intent and sends it in the videoList form.
        assertEquals("r1", MockVolley.form(server.request("video/videoList")).get("rid"));
        // Settling lets the list reply fill the adapter before a row is built from it.
        server.settle();

        ListView videos = list.findViewById(R.id.listView_norbeza_tv);
        // The row is built straight from the adapter with a throwaway parent; the click is wired
        // on the row's image view.
        View row = videos.getAdapter().getView(0, null, new FrameLayout(list));
        row.findViewById(R.id.iv_video_iamge).performClick();
        Intent open = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(VideoPlayDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("V9", open.getStringExtra("videoId"));

        server.answer("video/videoDetail", "{\"code\":1}");
        Robolectric.buildActivity(VideoPlayDetailActivity.class, open).setup();
        Map<String, String> detail = MockVolley.form(server.request("video/videoDetail"));
        // The detail request carries the intent's videoId and the hid the list reply gave that
        // video. Its code 1 reply is never checked.
        assertEquals("V9", detail.get("videoId"));
        assertEquals("H1", detail.get("hid"));
    }
}
