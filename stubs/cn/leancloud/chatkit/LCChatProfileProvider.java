// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.LCChatProfileProvider: the app's source of
// user profiles for chat.
package cn.leancloud.chatkit;

import java.util.List;

public interface LCChatProfileProvider {
    void fetchProfiles(List<String> userIdList, LCChatProfilesCallBack profilesCallBack);

    List<LCChatKitUser> getAllUsers();
}
