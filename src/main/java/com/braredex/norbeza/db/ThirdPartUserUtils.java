/*
 * Looks up display data for chat participants and groups from the local greenDAO cache through a
 * lazily created singleton, which also reports the signed-in user's status. Message-based lookups
 * first try the cached user for the sender id. When that cached value is empty, they build a user
 * from the message's attribute map and store it only if no row with that id exists. Group lookups
 * fall back to parsing the conversation's group attribute as JSON. Each cache read first checks
 * that a data provider is set, which the private constructor does.
 */
package com.braredex.norbeza.db;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.google.gson.Gson;
import com.braredex.norbeza.ZZApplication;

import java.lang.reflect.Method;
import java.util.Map;

public class ThirdPartUserUtils {

    /**
     * This field is static, so a provider set through setThirdPartUserProvider replaces the
     * constructor's provider for every caller.
     */
    private static ThirdPartDataProvider thirdPartDataProvider;
    private static ThirdPartUserUtils userUtils;

    private ThirdPartUserUtils() {
        final ZZApplication mApplication = ZZApplication.getInstance();
        setThirdPartUserProvider(new ThirdPartDataProvider() {
            @Override
            public int userStatus() {
                // Status codes are 0 when not logged in, 1 when logged in, and 2 when logged in
                // with is_shut_up equal to "1".
                int status = 0;
                if (mApplication.isLogin()) {
                    String is_shut_up = mApplication.mUserInfo.is_shut_up;
                    if (TextUtils.equals(is_shut_up, "1")) {
                        status = 2;
                    } else {
                        status = 1;
                    }
                } else {
                    status = 0;
                }
                return status;
            }
        });
    }

    /**
     * Synchronizing on the class means concurrent first calls still create a single instance.
     */
    public static synchronized ThirdPartUserUtils getInstance() {
        if (null == userUtils) {
            userUtils = new ThirdPartUserUtils();
        }
        return userUtils;
    }

    public static void setThirdPartUserProvider(ThirdPartDataProvider provider) {
        thirdPartDataProvider = provider;
    }

    public String getUserAvatar(String id) {
        ThirdPartUser friend = getFriend(id);
        // A user absent from the cache gives an empty string instead of a lookup failure.
        return friend != null ? friend.profile_img_url : "";
    }
    public String getUserMemoName(String id) {
        ThirdPartUser friend = getFriend(id);
        return friend != null ? friend.memoname : "";
    }

    public int getNorbeza_identity_flag(String id) {
        ThirdPartUser friend = getFriend(id);
        // A user absent from the cache reports flag 0.
        return friend != null ? friend.norbeza_identity_flag : 0;
    }

    public String getUserAvatar(AVIMTypedMessage message) {
        // The cached avatar wins; only an empty result falls through to the message attributes.
        String imgUrl = getUserAvatar(message.getFrom());
        if (!TextUtils.isEmpty(imgUrl))
            return imgUrl;

        ThirdPartUser friend = getFriend(message);
        return friend != null ? friend.profile_img_url : "";
    }

    public String getUserName(String id) {
        ThirdPartUser friend = getFriend(id);
        return friend != null ? friend.username : "";
    }

    public String getUserName(AVIMTypedMessage message) {
        // Same fallback as the avatar lookup: a non-empty cached name is returned, and otherwise
        // the message attributes supply the name.
        String name = getUserName(message.getFrom());
        if (!TextUtils.isEmpty(name))
            return name;

        ThirdPartUser friend = getFriend(message);
        return friend != null ? friend.username : "";
    }

    public String getGroupAvatar(AVIMConversation conversation) {
        ThirdPartGroup group = getGroup(conversation);
        return group != null ? group.avatar : "";
    }

    public String getGroupName(AVIMConversation conversation) {
        ThirdPartGroup group = getGroup(conversation);
        return group != null ? group.name : "";
    }

    ThirdPartGroup getGroup(AVIMConversation conversation) {
        ThirdPartGroup group = getGroup(conversation.getConversationId());
        if (null != group) {
            return group;
        }
        // If the attribute is missing, groupObj is null and toString throws. The catch turns that
        // into a null group, as it does for malformed JSON.
        Object groupObj = conversation.getAttribute("group");
        try {
            group = new Gson().fromJson(groupObj.toString(), ThirdPartGroup.class);
        } catch (Exception e) {
            group = null;
        }

        return group;
    }


    private ThirdPartGroup getGroup(String conversationId) {
        checkDataProvider();
        return GreenDaoUtil.getGroup(conversationId);
    }

    private ThirdPartUser getFriend(String id) {
        checkDataProvider();
        return GreenDaoUtil.getCachedUser(id);
    }

    /**
     * 本地没有缓存，用通知里的信息组装一个
     *
     * @param message
     * @return
     */
    @Nullable
    private ThirdPartUser getFriend(AVIMTypedMessage message) {
        try {
            // getAttrs is looked up by reflection on the runtime message class. A message type
            // without that method throws, and the method returns null.
            Method getAttrs = message.getClass().getMethod("getAttrs");
            Map<String, Object> attrs = (Map<String, Object>) getAttrs.invoke(message);
            // A map with fewer than three attributes is treated as having no usable sender info.
            if (attrs != null && attrs.size() >= 3) {
                Object id = attrs.get("userId");
                if (id == null) {
                    id = message.getFrom();
                }

                Object profile_img_url = attrs.get("userAvatar");
                if (profile_img_url == null) {
                    profile_img_url = "";
                }

                // There is no default here. A missing username makes toString throw inside the
                // try, so the method returns null.
                Object userName = attrs.get("username");

                final ThirdPartUser user = new ThirdPartUser(
                        id.toString(),
                        userName.toString(),
                        null,
                        profile_img_url.toString(),
                        0
                );

                // Only a non-empty id is written to the cache, and an existing row for that id is
                // kept as it is.
                if (!TextUtils.isEmpty(user.cust_id)) {
                    GreenDaoUtil.justNoExitCacheUser(user);
                }
                return user;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface ThirdPartDataProvider {

        int userStatus();
    }

    /**
     * Throws when no provider is set; the id-based getFriend and getGroup call this before each
     * cache read.
     */
    private void checkDataProvider() {
        if (null == thirdPartDataProvider) {
            throw new NullPointerException("thirdPartDataProvider is null，" +
                    "please setThirdPartUserProvider first!");
        }
    }

    /**
     * Delegates to the current provider. The values are the constructor's 0, 1 or 2 codes unless
     * another provider has been set.
     */
    public int userStatus() {
        return thirdPartDataProvider.userStatus();
    }

}
