// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.LCChatProfilesCallBack: the profiles fetched by a provider.
package cn.leancloud.chatkit;

import java.util.List;

public interface LCChatProfilesCallBack {
    void done(List<LCChatKitUser> userList, Exception exception);
}
