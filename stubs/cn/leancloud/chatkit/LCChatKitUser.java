// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.LCChatKitUser: a chat user's id, name and
// avatar, and the user's identity flag the app keeps with it (norbeza_flag).
package cn.leancloud.chatkit;

public class LCChatKitUser {
    public String userId;
    public String avatarUrl;
    public String name;
    public int norbeza_flag;

    public LCChatKitUser() {
    }

    public LCChatKitUser(String userId, String userName, String avatarUrl) {
        this.userId = userId;
        this.name = userName;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNorbeza_flag() {
        return norbeza_flag;
    }

    public void setNorbeza_flag(int norbeza_flag) {
        this.norbeza_flag = norbeza_flag;
    }
}
