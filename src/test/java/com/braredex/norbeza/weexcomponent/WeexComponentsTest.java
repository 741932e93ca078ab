/*
 * Builds the app's custom weex components as the renderer would, without a bundle declaring them.
 * create looks the class up by tag in WXSDKEngine's registry, fills a BasicComponentData with
 * string attributes, constructs the component for a freshly opened page's instance and makes its
 * view. Tests then act on the host view, such as tapping a span, pressing delete in an adapter row
 * or reading a WebView's loaded URL. They check what the component sends back over the bridge or
 * reports.
 */
package com.braredex.norbeza.weexcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.views.UploadImageVideo;
import com.braredex.norbeza.views.WeexRingView;
import com.braredex.norbeza.weexbase.WXPageActivity;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.bridge.WXBridgeManager;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXVContainer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app's weex components, placed on a page by their registered names. */
@RunWith(RobolectricTestRunner.class)
public class WeexComponentsTest {

    /** As the renderer creates a component for a tag on a page: the class registered under the name, with the tag's attributes. */
    private static WXComponent<?> create(String tag, String ref, String... keysAndValues) throws Exception {
        // Each create opens its own page, so components made in one test belong to different
        // instances.
        ThirdPartySdkManager.setPolicyAgreed(true);
        ThirdPartySdkManager.getInstance().initApp(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPageActivity.class)
                .setData(Uri.parse(WXPageActivity.WEEX_BASE_URL + "registeOrLogin.js"));
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Cleared after the page has opened, so get(0) in the tests is the component's own
        // message.
        WXBridgeManager.getInstance().clearSentMessages();

        // An unregistered tag gives null here, and the getConstructor call below then throws
        // NullPointerException.
        Class<? extends WXComponent> type = WXSDKEngine.getRegisteredComponents().get(tag);
        BasicComponentData data = new BasicComponentData(ref, tag, null);
        Map<String, Object> attrs = new LinkedHashMap<>();
        // Arguments come as key, value pairs; an odd count makes keysAndValues[i + 1] throw
        // ArrayIndexOutOfBoundsException. LinkedHashMap keeps the order the test gave.
        for (int i = 0; i < keysAndValues.length; i += 2) attrs.put(keysAndValues[i], keysAndValues[i + 1]);
        data.addAttr(attrs);
        // Uses the three-argument constructor; the parent is null since the component is placed
        // alone.
        WXComponent<?> c = type.getConstructor(WXSDKInstance.class, WXVContainer.class, BasicComponentData.class)
                .newInstance(page.weexInstance, null, data);
        // createView makes the host view that the tests then read.
        c.createView();
        return c;
    }

    /** A page's link-text: the link inside the text is tappable and its action goes back to the page as richClick. */
    @Test
    public void linkTextReportsTappedLink() throws Exception {
        // linkText lists the tappable parts and their actions; originalStyle gives the full text
        // and its look.
        WXComponent<?> link = create("link-text", "lt1", "linkText", "[{\"text\":\"terms\",\"action\":\"openTerms\"}]",
                "originalStyle", "{\"text\":\"I accept the terms of use\",\"color\":\"#333333\",\"fontSize\":\"28\",\"isClick\":true}");

        TextView text = link.getHostView().findViewById(R.id.my_text);
        Spanned shown = (Spanned) text.getText();
        assertEquals("I accept the terms of use", shown.toString());
        ClickableSpan[] spans = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(13, shown.getSpanStart(spans[0]));
        // Tapping the span sends a richClick event for the component's ref, carrying the link's
        // action.
        spans[0].onClick(text);

        WXBridgeManager.JSMessage sent = WXBridgeManager.getInstance().getSentMessages().get(0);
        assertEquals("richClick", sent.name);
        assertEquals("lt1", sent.ref);
        assertEquals("openTerms", ((Map<?, ?>) sent.data).get("action"));
    }

    /** A link-text whose style gives no colour still shows its text. */
    @Test
    public void linkTextWithoutColourShows() throws Exception {
        // No color in originalStyle; the text must still be set.
        WXComponent<?> link = create("link-text", "lt2", "originalStyle", "{\"text\":\"Read the terms\",\"fontSize\":\"28\"}");
        assertEquals("Read the terms", ((TextView) link.getHostView().findViewById(R.id.my_text)).getText().toString());
    }

    /** An upload-media-view's preset file, deleted after the page sent its pickerInfo again, is no longer reported. */
    @Test
    public void deletedPresetFileIsNotReported() throws Exception {
        // One preset file, given by URL.
        String info = "{\"list\":[{\"url\":\"https://f/1.jpg\"}]}";
        WXComponent<?> c = create("upload-media-view", "u1", "pickerInfo", info);
        // The same pickerInfo arrives again as a page update, and the deletion is checked after
        // this second delivery.
        c.updateAttrs(Collections.singletonMap("pickerInfo", (Object) info));
        UploadImageVideo v = (UploadImageVideo) c.getHostView();
        // Presses the delete control in the first adapter row.
        v.getAdapter().getView(0, null, v).findViewById(R.id.rl_delete).performClick();
        // An uploadCount of 0 means the deleted file is no longer counted.
        assertEquals(0, v.getUploadData().get("uploadCount"));
    }

    /** A page's ring-view and post-listing-map are made for the page's instance; the map loads at its coordinates. */
    @Test
    public void ringAndListingMapAreMadeForAPage() throws Exception {
        // Ring data arrives as one JSON string attribute.
        WXComponent<?> ring = create("ring-view", "r1", "data", "{\"colorarr\":[\"#ff0000\",\"#00ff00\"],\"dataarr\":[\"1\",\"3\"]}");
        assertTrue(ring.getHostView() instanceof WeexRingView);
        WXComponent<?> map = create("post-listing-map", "m1", "posx", "51.5", "posy", "-0.12");
        // The map's WebView is the host layout's first child, and it loads the bundled
        // google-maps.html asset.
        WebView web = (WebView) ((ViewGroup) map.getHostView()).getChildAt(0);
        assertEquals("file:///android_asset/google-maps.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /** A post-listing-map told to move its marker before its coordinates arrive ignores the call. */
    @Test
    public void listingMapMoveBeforeCoordinatesIsIgnored() throws Exception {
        ((WeexPostListingMap) create("post-listing-map", "m2")).updateAttributes("{\"posx\":\"51.5\",\"posy\":\"-0.12\"}");
    }
}
