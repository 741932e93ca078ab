/*
 * Invisible entry point opened from a push notification; it reads the pushed payload and routes
 * the user to the matching chat. initView takes the ext JSON from a Xiaomi MiPushMessage or,
 * failing that, from a plain ext extra. parsePushMessage turns that JSON into a conversation id,
 * and openChatPage decides how to open the chat. If MainActivity is not on the activity stack, the
 * id is cached in SharedPreferences and MainActivity is started, and the chat is also opened
 * through FlutterBridge if Flutter is already running; otherwise the chat opens through
 * FlutterBridge directly. Every failure path falls back to redirectToMain, and each route ends by
 * finishing this activity.
 */
package com.braredex.norbeza.chatmsgv2.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.FlutterContainer;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.utils.ActivityStack;

import java.util.Map;

import app.event.BaseEvent;

public class UhomeTransparentActivity extends BaseActivity {

    private static final String TAG = "UhomeTransparentActivity";
    private static final String CACHE_PREF_NAME = "push_message_cache";
    private static final String KEY_CONVERSATION_ID = "cached_conversation_id";
    private static final int TIMEOUT_MS = 15000;
    /**
     * Checked by onBackPressed; while it is false, back just closes this activity.
     */
    private boolean backToMain = false;
    private String conversationId;


    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // With no extras there is no payload to route, so the user is sent to MainActivity
        // instead.
        if (extras == null) {
            redirectToMain();
            return;
        }

        try {

            String ext = null;

            // Try Xiaomi push data first
            MiPushMessage miPushMessage = (MiPushMessage) extras.getSerializable("key_message");
            // getSerializable under key_message returns null when the push came from elsewhere; a
            // value of another type throws ClassCastException, which the catch below turns into a
            // redirect.
            if (miPushMessage != null) {
                Map<String, String> extraMap = miPushMessage.getExtra();
                if (extraMap != null) {
                    ext = extraMap.get("ext");
                }
                LogUtils.e("Received Xiaomi push data: " + ext);
            } else {
                // Fallback to Huawei push data
                ext = extras.getString("ext");
                LogUtils.e("Received Huawei push data: " + ext);
            }

            if (ext != null) {
                parsePushMessage(ext);
            } else {
                LogUtils.e("ext content is null");
                redirectToMain();
            }

        } catch (Exception e) {
            LogUtils.e("Exception while parsing push bundle", e);
            redirectToMain();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_velnenia_transparent;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int i) {
    }

    @Override
    public void onBackPressed() {
        if (backToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and delivers the intent to
            // it instead of recreating it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /**
     * Cache conversationId for push messages when app is inactive
     */
    private void cacheConversationId(String conversationId) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a reader in this process sees the id immediately.
        getSharedPreferences(CACHE_PREF_NAME, MODE_PRIVATE)
                .edit()
                .putString(KEY_CONVERSATION_ID, conversationId)
                .apply();
        LogUtils.e("Cached conversationId: " + conversationId);
    }

    /**
     * Clear cached conversationId
     */
    public static void clearCachedConversation(Context context) {
        context.getSharedPreferences(CACHE_PREF_NAME, MODE_PRIVATE)
                .edit()
                .remove(KEY_CONVERSATION_ID)
                .apply();
    }

    /**
     * Get cached conversationId from push message
     */
    public static String getCachedConversationId(Context context) {
        // Returns null when nothing has been cached or after clearCachedConversation has removed
        // the id.
        SharedPreferences prefs = context.getSharedPreferences(CACHE_PREF_NAME, MODE_PRIVATE);
        return prefs.getString(KEY_CONVERSATION_ID, null);
    }


    /**
     * Open chat page based on app state
     */
    private void openChatPage() {
        // App state is judged only by whether MainActivity is in ActivityStack; if the check
        // fails, the app counts as inactive.
        if (!isAppActive()) {
            // App is inactive -> Start MainActivity and cache conversationId
            LogUtils.e("App is inactive, caching message and starting MainActivity");
            cacheConversationId(conversationId);
            openMainActivity();

            // If the Flutter engine is already running, the chat is requested right away as well;
            // otherwise the cached id is the only record of the request.
            if (ZZApplication.getInstance().flutterStarted) {
                FlutterBridge.getInstance().openPushChat(conversationId);
            }
        } else {
            // App is active -> Open chat page directly
            LogUtils.e("App is active, directly opening chat page");

            // Existing FlutterContainer activities are finished before openPushChat is called; if
            // there are none, openChatWithSource is called with source push.
            if (ActivityStack.peekInstance().hasActivity(FlutterContainer.class)) {
                ActivityStack.peekInstance().finishActivitiesByClass(FlutterContainer.class);
                FlutterBridge.getInstance().openPushChat(conversationId);
            } else {
                FlutterBridge.getInstance().openChatWithSource(conversationId, "push");
            }
        }
        // Finishes on both branches, so this transparent screen never stays behind the chat.
        finish();
    }

    /**
     * Check if app is in active state (MainActivity exists)
     */
    private boolean isAppActive() {
        try {
            return ActivityStack.getInstance().hasActivity(MainActivity.class);
        } catch (Exception e) {
            LogUtils.e("Failed to check app activity state", e);
            return false;
        }
    }


    /**
     * Parse push message and handle chat opening
     */
    private void parsePushMessage(String pushData) {
        try {
            Gson gson = new Gson();
            // Gson returns null for empty input and throws on malformed JSON; both cases end in
            // redirectToMain, as does a payload without a conversation id.
            PushMessageBean pushMessage = gson.fromJson(pushData, PushMessageBean.class);

            if (pushMessage != null && pushMessage.getConversationId() != null) {
                this.conversationId = pushMessage.getConversationId();
                openChatPage();
            } else {
                LogUtils.e("Invalid PushMessageBean or missing conversationId");
                redirectToMain();
            }

        } catch (Exception e) {
            LogUtils.e("Failed to parse push message JSON", e);
            redirectToMain();
        }
    }

    /**
     * Open MainActivity
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // With NEW_TASK and CLEAR_TOP, if a MainActivity is already in the task, the activities
        // above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Redirect to MainActivity and close current activity
     */
    private void redirectToMain() {
        openMainActivity();
        finish();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
    }
}
