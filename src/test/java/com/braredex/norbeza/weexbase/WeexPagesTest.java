/*
 * Robolectric tests that drive the weex page hosts: each builds an Intent, runs the activity
 * through setup, idles the main looper so posted work runs, then reads the host's weex instance
 * and views. The policy-agreed flag on ThirdPartySdkManager is set before every test. Between them
 * the tests cover a page started by name, the transparent overlay, the bottom sheet, the Glide
 * image adapter against the MockApi server, and the bridge that turns an EventBus text event into
 * an activity result.
 */
package com.braredex.norbeza.weexbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braredex.norbeza.MockApi;
import com.braredex.norbeza.activitys.BottomSheetWeexActivity;
import com.braredex.norbeza.activitys.TransparentActivity;
import com.braredex.norbeza.activitys.UCRMBridgeTransparentActivity;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXImageStrategy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;

import app.event.TextEvent;
import de.greenrobot.event.EventBus;

/** Weex pages opened by name, and the overlay hosts of weex pages. */
@RunWith(RobolectricTestRunner.class)
public class WeexPagesTest {

    /**
     * Runs before each test, so the flag is already set when any page or adapter below is built.
     */
    @Before
    public void consent() {
        ThirdPartySdkManager.setPolicyAgreed(true);
    }

    /**
     * Builds a one-entry map that the pages receive as the serializable "message" extra; its
     * entries then turn up among the weex instance's options, e.g. ("id", "77") is read back as
     * options.get("id") == "77".
     */
    private static HashMap<String, Object> message(String k, Object v) {
        HashMap<String, Object> m = new HashMap<>();
        m.put(k, v);
        return m;
    }

    /** A page opened by name renders dist/js/<name>.js with its message and the common params. */
    @Test
    public void pageByNameRendersBundleWithMessage() {
        // A bare host activity whose shadow records the Intent that startWeexPage starts, so the
        // test can read it without launching anything.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WXPageActivity.startWeexPage(from, "apartmentLayoutDetail", message("id", "77"));
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // The page name becomes a bundle URL under dist/js: apartmentLayoutDetail gives
        // http:/dist/js/apartmentLayoutDetail.js.
        assertEquals("http:/dist/js/apartmentLayoutDetail.js", intent.getDataString());

        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        // Lets work posted during setup run before the instance and container are read.
        ShadowLooper.idleMainLooper();
        WXSDKInstance instance = page.weexInstance;
        assertEquals("apartmentLayoutDetail", page.currentPageName);
        assertEquals("http:/dist/js/apartmentLayoutDetail.js", instance.getBundleUrl());
        assertEquals("77", instance.getOptions().get("id"));
        // Only the key is checked: LANGUAGE is one of the common params added next to the caller's
        // message.
        assertTrue(instance.getOptions().containsKey("LANGUAGE"));
        // One child in the container shows the rendered view was attached.
        assertEquals(1, page.container.getChildCount());
    }

    /** TransparentActivity renders the mask page and keeps back shielded when asked. */
    @Test
    public void transparentPageShieldsBack() {
        // The mask is started directly with a data URI rather than by name, and the message
        // carries isShieldBack=true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransparentActivity.class)
                .setData(Uri.parse("http:/dist/js/shareCover.js"))
                .putExtra("message", message("isShieldBack", true));
        TransparentActivity mask = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("http:/dist/js/shareCover.js", mask.weexInstance.getBundleUrl());
        // With back shielded, onBackPressed must leave the activity running instead of finishing
        // it.
        mask.onBackPressed();
        assertFalse(mask.isFinishing());
    }

    /** BottomSheetWeexActivity renders the sheet page with its params. */
    @Test
    public void bottomSheetRendersPage() {
        // heightPercent 60 goes in as an int extra; only the bundle URL and options are asserted,
        // not the sheet height.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottomSheetWeexActivity.class)
                .setData(Uri.parse("http:/dist/js/couponSheet.js"))
                .putExtra("message", message("orderId", "o9"))
                .putExtra("heightPercent", 60);
        BottomSheetWeexActivity sheet = Robolectric.buildActivity(BottomSheetWeexActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("http:/dist/js/couponSheet.js", sheet.weexInstance.getBundleUrl());
        assertEquals("o9", sheet.weexInstance.getOptions().get("orderId"));
    }

    /** A weex network image that fails to load shows the error image, and the page is told it failed. */
    @Test
    public void failedNetworkImageShowsErrorImage() throws Exception {
        // An empty route map, so /cover.png gets no configured body and the load is expected to
        // fail, as assertFalse checks below.
        MockApi api = new MockApi(Collections.emptyMap());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        WXImageStrategy strategy = new WXImageStrategy();
        // A one-slot array lets the lambda store the result; null means the listener has not fired
        // yet, which await polls for.
        Boolean[] loaded = {null};
        strategy.setImageListener((url, v, result, extra) -> loaded[0] = result);
        new GlideImageAdapter().setImage(api.server.url("/cover.png").toString(), view, null, strategy);
        MockApi.await(() -> loaded[0] != null);
        // The server is shut only after the listener fired, so the request was answered first.
        api.shutdown();
        assertFalse(loaded[0]);
        // A drawable present after a failed load is the error image the adapter set.
        assertNotNull(view.getDrawable());
    }

    /** UCRMBridgeTransparentActivity opens the search list and returns the chosen place as UCRMData. */
    @Test
    public void ucrmBridgeReturnsChosenPlace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UCRMBridgeTransparentActivity.class)
                .putExtra("UCRMData", "{\"city\":\"London\"}");
        UCRMBridgeTransparentActivity bridge = Robolectric.buildActivity(UCRMBridgeTransparentActivity.class, intent).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(bridge);
        // During create the bridge starts the search list page at once, forwarding UCRMData as
        // citySchoolData inside the message map.
        Intent search = shadow.getNextStartedActivity();
        assertEquals("http:/dist/js/searchHouseList.js", search.getDataString());
        assertEquals("{\"city\":\"London\"}", ((HashMap<?, ?>) search.getSerializableExtra("message")).get("citySchoolData"));

        // The chosen place arrives as a TextEvent on the default EventBus; the bridge puts its
        // text into the result Intent under UCRMData, sets RESULT_OK and finishes.
        EventBus.getDefault().post(new TextEvent("{\"school\":\"UCL\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("{\"school\":\"UCL\"}", shadow.getResultIntent().getStringExtra("UCRMData"));
        assertTrue(bridge.isFinishing());
    }
}
