// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.cache.LCIMProfileCache: chat user profiles
// kept in memory; a profile not cached is asked of the app's profile provider.
package cn.leancloud.chatkit.cache;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfileProvider;
import cn.leancloud.chatkit.LCChatProfilesCallBack;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LCIMProfileCache {
    private static final LCIMProfileCache INSTANCE = new LCIMProfileCache();
    /**
     * Profiles live only in this map; ChatKit's cache also stores them in a local database and
     * reads them from there before asking the provider.
     */
    private final Map<String, LCChatKitUser> users = new HashMap<>();

    private LCIMProfileCache() {
    }

    public static LCIMProfileCache getInstance() {
        return INSTANCE;
    }

    public synchronized void cacheUser(LCChatKitUser user) {
        if (user != null && user.getUserId() != null) {
            users.put(user.getUserId(), user);
        }
    }

    /** The cached profile, else the provider's; null with an exception when neither has it. */
    public void getCachedUser(final String id, final AVCallback<LCChatKitUser> callback) {
        LCChatKitUser user;
        synchronized (this) {
            user = users.get(id);
        }
        if (user != null) {
            callback.internalDone(user, null);
            return;
        }
        LCChatProfileProvider provider = LCChatKit.getInstance().getProfileProvider();
        if (provider == null) {
            callback.internalDone(null, new AVException(AVException.OTHER_CAUSE, "no profile of " + id + " and no profile provider"));
            return;
        }
        provider.fetchProfiles(Collections.singletonList(id), new LCChatProfilesCallBack() {
            @Override
            public void done(List<LCChatKitUser> userList, Exception exception) {
                LCChatKitUser found = null;
                if (userList != null) {
                    for (LCChatKitUser u : userList) {
                        cacheUser(u);
                        if (u != null && id != null && id.equals(u.getUserId())) {
                            found = u;
                        }
                    }
                }
                if (found != null) {
                    callback.internalDone(found, null);
                } else if (exception != null) {
                    callback.internalDone(null, exception instanceof AVException ? (AVException) exception : new AVException(exception));
                } else {
                    callback.internalDone(null, new AVException(AVException.OBJECT_NOT_FOUND, "no profile of " + id));
                }
            }
        });
    }

    public void getUserName(String id, final AVCallback<String> callback) {
        getCachedUser(id, new AVCallback<LCChatKitUser>() {
            @Override
            protected void internalDone0(LCChatKitUser user, AVException e) {
                callback.internalDone(user == null ? null : user.getName(), e);
            }
        });
    }

}
