/*
 * Bridges a city or school selection into the Weex search-list page and returns the user's pick to
 * the caller as an activity result. onCreate reads the UCRMData extra, closes at once when it is
 * empty, and otherwise opens searchHouseList with it. A TextEvent on the EventBus finishes every
 * cached WXPageActivity, returns the event text under UCRMData with RESULT_OK, and closes this
 * activity. The static page cache is filled through cacheActivity.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.weexbase.WXPageActivity;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import app.event.TextEvent;

public class UCRMBridgeTransparentActivity extends Activity {

    private String ucrmData; // 城市、学校地址的 json对象

    // 上个Activity跳转过来之后，Resume的次数
    private int resumeCount = 0;

    /**
     * A later call with the same dir replaces the earlier entry; soft references let the system
     * reclaim a page rather than the cache keeping it alive.
     */
    public static void cacheActivity(String dir, WXPageActivity activity) {
        lastActivityCache.put(dir, new SoftReference<>(activity));
    }

    private static Map<String, SoftReference<WXPageActivity>> lastActivityCache = new HashMap<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucrm_bridge_transparent);
        // Registering before the early return keeps this registration paired with the unregister
        // in onDestroy on every path.
        EventBus.getDefault().register(this);

        ucrmData = getIntent().getExtras().getString("UCRMData");

        if(CommonUtils.isNullOrEmpty(ucrmData)) {
            finish();
            return;
        }

        Map param = new HashMap<>();
        if(!CommonUtils.isNullOrEmpty(ucrmData)) {
            param.put("citySchoolData", ucrmData);
            param.put("isSendHouse", "true");
            WXPageActivity.startWeexPage(this, "searchHouseList", param);
        } else {
            param.put("isSendHouse", "true");
            WXPageActivity.startWeexPage(this, "searchBox", param);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(TextEvent event) {
        // Entries whose page has already been reclaimed return null and are skipped.
        for (SoftReference<WXPageActivity> softReference : lastActivityCache.values()) {
            if(softReference.get() != null) {
                softReference.get().finish();
            }
        }
        Intent intent = new Intent();
        // The chosen text goes back under the same UCRMData key this activity was started with.
        intent.putExtra("UCRMData", event.text);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // The first resume follows onCreate; a second means the user came back from the Weex page
        // without a TextEvent, e.g. by pressing back, so the bridge closes without a result.
        if (resumeCount >= 2) {
            finish();
        }
    }
}
