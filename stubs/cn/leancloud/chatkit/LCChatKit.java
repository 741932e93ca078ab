// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.LCChatKit: the signed-in chat user, its
// client of the (in-memory) IM service, and the app's profile provider.
package cn.leancloud.chatkit;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

public final class LCChatKit {
    private static final LCChatKit INSTANCE = new LCChatKit();

    private LCChatProfileProvider profileProvider;
    private String currentUserId;

    private LCChatKit() {
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    public void setProfileProvider(LCChatProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    public LCChatProfileProvider getProfileProvider() {
        return profileProvider;
    }

    /** Opens the client of the user; on success it becomes the current user. */
    public void open(final String userId, final AVIMClientCallback callback) {
        if (userId == null || userId.isEmpty()) {
            if (callback != null) {
                callback.internalDone(null, new AVIMException(AVException.INVALID_PARAMETER, "userId can not be empty!"));
            }
            return;
        }
        AVIMClient.getInstance(userId).open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                // On success this stub only records the current user, while ChatKit's LCChatKit
                // also sets up that user's profile and conversation caches before it calls back.
                if (e == null) {
                    currentUserId = userId;
                }
                if (callback != null) {
                    callback.internalDone(client, e);
                }
            }
        });
    }

    public void close(final AVIMClientCallback callback) {
        if (currentUserId == null) {
            if (callback != null) {
                callback.internalDone(null, null);
            }
            return;
        }
        AVIMClient.getInstance(currentUserId).close(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                currentUserId = null;
                if (callback != null) {
                    callback.internalDone(client, e);
                }
            }
        });
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** The current user's client, or null when no user is signed in. */
    public AVIMClient getClient() {
        return currentUserId == null ? null : AVIMClient.getInstance(currentUserId);
    }
}
