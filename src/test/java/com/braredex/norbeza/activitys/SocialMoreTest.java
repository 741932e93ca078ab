/*
 * Drives three social screens under Robolectric against a local MockVolley server. The
 * find-friends screen fills its contact count and recommended schoolmate from a canned response.
 * The report screen refuses to submit until a reason is ticked. A number in chat text becomes a
 * clickable span whose dialog copies it to the clipboard. Canned answers are registered before
 * each screen is built, because the find-friends screen requests as soon as it opens.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MockVolley;
import com.braredex.norbeza.model.bean.ReportBean;
import com.braredex.norbeza.utils.SpannableStringUtil;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Find friends and reporting / copying content. */
@RunWith(RobolectricTestRunner.class)
public class SocialMoreTest {

    /**
     * A fresh local server is made for each test in setUp and stopped in tearDown, so canned
     * answers never carry between tests.
     */
    private MockVolley server;

    @Before
    public void setUp() throws Exception {
        // The policy flag is set first in every test, before the server starts or any screen is
        // built.
        ThirdPartySdkManager.setPolicyAgreed(true);
        server = new MockVolley().start(RuntimeEnvironment.getApplication()).retrofit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The screen asks Contacts/discoverFriend and shows the contact count and the recommended schoolmate. */
    @Test
    public void discoverFriendsShowsRecommendation() throws Exception {
        // contactNum arrives as the string "7", and the count label is later compared with
        // friends_num formatted with that same string.
        server.answer("/buser/api/Contacts/discoverFriend", "{\"code\":0,\"data\":{\"contactNum\":\"7\","
                + "\"school_cust\":{\"username\":\"Mia\",\"cust_id\":\"c3\",\"profileimgurl\":\"\"}}}");
        FindFriendsActivity screen = MockVolley.open(FindFriendsActivity.class, new Intent());
        TextView name = screen.findViewById(R.id.friend_name1);
        // The response is handled asynchronously, so the test waits until the name view shows the
        // stubbed username before asserting anything.
        MockVolley.until(() -> "Mia".contentEquals(name.getText()));
        assertNotNull(server.request("/buser/api/Contacts/discoverFriend"));
        assertEquals("Mia", name.getText().toString());
        assertEquals(screen.getString(R.string.friends_num, "7"),
                ((TextView) screen.findViewById(R.id.tv_contact_friends_num)).getText().toString());
    }

    /** A conversation report needs a reason; with one ticked it is sent and the screen closes. */
    @Test
    public void reportNeedsReason() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("ReportBeanDate", new ReportBean("conv", "m1", "u2", 1));
        ReportActivity screen = MockVolley.open(ReportActivity.class, open);
        // No reason checkbox is ticked yet, so this click must leave the screen open.
        screen.findViewById(R.id.submit).performClick();
        assertFalse(screen.isFinishing());
        ((CheckBox) screen.findViewById(R.id.cb2)).setChecked(true);
        // With cb2 ticked, the same click sends the report and finishes the activity.
        screen.findViewById(R.id.submit).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A number in a message offers call/copy; choosing copy puts the number on the clipboard. */
    @Test
    public void numberChoiceCopies() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // filterNumber must turn the single digit run in the text into exactly one ClickableSpan.
        SpannableStringBuilder text = SpannableStringUtil.filterNumber(chat, new SpannableStringBuilder("call 07712345678"));
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(new TextView(chat));
        // Idling the main looper lets any work queued by the click run before the latest dialog is
        // read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = dialog.findViewById(R.id.linearLayout1);
        // The dialog offers two rows, call and copy; row index 1 is the copy choice, and its btn1
        // is clicked.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).findViewById(R.id.btn1).performClick();
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("07712345678", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Choosing copy also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
