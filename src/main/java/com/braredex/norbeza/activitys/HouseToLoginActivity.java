/*
 * Closes this Weex page when a FinishHouseToLoginEvent arrives and ignores every other IEvent.
 */
package com.braredex.norbeza.activitys;

import com.braredex.norbeza.events.FinishHouseToLoginEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.weexbase.WXPageActivity;

/**
 * The Weex login page opened from a house page (MyMoudle.houseToLogin starts it with ACTION_VIEW,
 * category "com.houseToLogin2.android.intent.category.WEEX" and the login page's url). It renders
 * like any Weex page; MyMoudle looks for it on the activity stack so a login finished here stays
 * on the house page instead of going to MainActivity, and finishHouseToLoginActivity closes it
 * through FinishHouseToLoginEvent.
 */
public class HouseToLoginActivity extends WXPageActivity {

    /**
     * The method name follows the EventBus convention for delivery on the main thread, so finish()
     * is called from the UI thread.
     */
    public void onEventMainThread(IEvent event) {
        if (event instanceof FinishHouseToLoginEvent) {
            finish();
        }
    }
}
