/*
 * Walks the first start from end to end: the splash opens the consent dialog, consent is given
 * only through the dialog's own controls, and the main shell then shows its first tab. Each next
 * screen is built from the intent the previous one started. The fixed screen qualifiers give views
 * real sizes, so the layout checks can run.
 */
package com.braredex.norbeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.dialog.PrivacyTipsDialog;
import com.braredex.norbeza.fragments.HomeFragment;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.views.MyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The start: launcher, consent by the dialog's own button, then the main shell's first tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * w360dp-h640dp at xhdpi (2x) lays the window out at 720x1280 pixels, the size the height
     * check below depends on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void consentGivenOpensFirstTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent consent = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyTipsDialog.class.getName(), consent.getComponent().getClassName());
        // isAllAgreed is false before the dialog, so the true at the end can only come from the
        // clicks below.
        assertFalse(ThirdPartySdkManager.isAllAgreed());

        PrivacyTipsDialog dialog = Robolectric.buildActivity(PrivacyTipsDialog.class, consent).setup().get();
        ShadowLooper.idleMainLooper();
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        // The laid-out screen gives Agree room, so a person can see and press it.
        assertTrue(confirm.getWidth() > 0 && confirm.getHeight() > 0);
        // This first press happens while checkbox1 is still unticked.
        confirm.performClick();
        // Without the box ticked nothing is agreed.
        assertFalse(ThirdPartySdkManager.isPolicyAgreed());
        ((CheckBox) dialog.findViewById(R.id.checkbox1)).performClick();
        confirm.performClick();
        // Idling lets the dialog finish and the splash's start of MainActivity happen before that
        // intent is read.
        ShadowLooper.idleMainLooper();

        assertTrue(ThirdPartySdkManager.isAllAgreed());
        assertTrue(dialog.isFinishing());
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        MyViewPager pager = main.findViewById(R.id.norbezaViewPager);
        assertEquals(0, pager.getCurrentItem());
        // At 720x1280 the shown build's pager takes the room above its tabs; the other build's is hidden with its page.
        assertFalse(main.findViewById(R.id.velneniaViewPager).isShown());
        // 0.6 of a 1280-pixel decor view means the pager must be at least 768 pixels tall.
        assertTrue(pager.getHeight() >= 0.6 * main.getWindow().getDecorView().getHeight());
        // The first fragment must exist and be a HomeFragment, the page shown on tab 0.
        assertNotNull(main.getSupportFragmentManager().getFragments().get(0));
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }
}
