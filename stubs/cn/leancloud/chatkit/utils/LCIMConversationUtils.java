// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.utils.LCIMConversationUtils: the other
// member of a two-person conversation, and a conversation's display name and icon.
package cn.leancloud.chatkit.utils;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;

import java.util.List;

public class LCIMConversationUtils {

    /** The member other than the current user in a two-member conversation, else "". */
    public static String getConversationPeerId(AVIMConversation conversation) {
        if (conversation == null) {
            return "";
        }
        List<String> members = conversation.getMembers();
        String self = LCChatKit.getInstance().getCurrentUserId();
        if (members.size() == 2) {
            String first = members.get(0);
            return first.equals(self) ? members.get(1) : first;
        }
        return "";
    }

    /** The peer's name in a two-member conversation; otherwise the conversation's name (or its members). */
    public static void getConversationName(AVIMConversation conversation, final AVCallback<String> callback) {
        if (conversation == null) {
            callback.internalDone(null, new AVException(AVException.INVALID_PARAMETER, "conversation can not be null"));
            return;
        }
        if (conversation.getMembers().size() == 2) {
            LCIMProfileCache.getInstance().getUserName(getConversationPeerId(conversation), callback);
            return;
        }
        String name = conversation.getName();
        if (name == null || name.isEmpty()) {
            name = String.join(",", conversation.getMembers());
        }
        callback.internalDone(name, null);
    }

    /** The peer's avatar URL in a two-member conversation; "" for other conversations. */
    public static void getConversationPeerIcon(AVIMConversation conversation, final AVCallback<String> callback) {
        if (conversation == null) {
            callback.internalDone(null, new AVException(AVException.INVALID_PARAMETER, "conversation can not be null"));
            return;
        }
        if (conversation.getMembers().size() == 2) {
            LCIMProfileCache.getInstance().getCachedUser(getConversationPeerId(conversation), new AVCallback<LCChatKitUser>() {
                @Override
                protected void internalDone0(LCChatKitUser user, AVException e) {
                    callback.internalDone(user == null ? null : user.getAvatarUrl(), e);
                }
            });
            return;
        }
        callback.internalDone("", null);
    }
}
