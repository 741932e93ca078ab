/*
 * Checks PdfScanActivity's two outcomes. With a "json" extra carrying share data, its right button
 * is visible. Clicking it starts TransparentActivity on the shareCover script, passing the share
 * message, the event name and a full-screen flag. With only a "link" that cannot be fetched, the
 * screen shows its retry view and exactly one toast.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** A PDF opened with share data offers sharing through the shareCover page. */
@RunWith(RobolectricTestRunner.class)
public class PdfPreviewTest {

    @Before
    public void setUp() {
        ThirdPartySdkManager.setPolicyAgreed(true);
    }

    @Test
    public void sharedPdfOpensShareCoverWithItsMessage() {
        // share_msg is expected in the cover's "msg" entry, checked only for containing its title,
        // and share_type_event_name in "eventName".
        String json = "{\"share_msg\":{\"title\":\"Lease\"},\"share_type_event_name\":\"pdfShare\"}";
        PdfScanActivity pdf = Robolectric.buildActivity(PdfScanActivity.class,
                new Intent().putExtra("title", "Lease").putExtra("json", json)).setup().get();
        View share = pdf.findViewById(R.id.rightBtn);
        assertEquals(View.VISIBLE, share.getVisibility());

        share.performClick();
        Intent cover = Shadows.shadowOf(pdf).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), cover.getComponent().getClassName());
        // Compared as an exact string, so the data URI must match character for character,
        // including its single slash.
        assertEquals("http:/dist/js/shareCover.js", cover.getDataString());
        HashMap<?, ?> message = (HashMap<?, ?>) cover.getSerializableExtra("message");
        assertTrue(String.valueOf(message.get("msg")).contains("Lease"));
        assertEquals("pdfShare", message.get("eventName"));
        assertTrue(cover.getBooleanExtra("isFull", false));
    }

    @Test
    public void failedDownloadOffersRetryAfterOneMessage() throws Exception {
        PdfScanActivity pdf = Robolectric.buildActivity(PdfScanActivity.class,
                new Intent().putExtra("link", "http://127.0.0.1:1/lease.pdf")).setup().get();
        View retry = pdf.findViewById(R.id.tv_retry);
        // Polls until the failure handling has made the retry view visible.
        MockVolley.until(() -> retry.getVisibility() == View.VISIBLE);
        // The pause and the following looper drain give any late second toast time to be posted
        // and shown, so the count of 1 proves only one message appears.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
