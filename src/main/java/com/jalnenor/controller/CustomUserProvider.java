/*
 * Supplies chat user profiles to the chat UI kit from one static in-memory list, held by a lazily
 * created singleton. Lookups and the full-list query both read that list, which starts empty.
 */
package com.jalnenor.controller;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfileProvider;
import cn.leancloud.chatkit.LCChatProfilesCallBack;

import java.util.ArrayList;
import java.util.List;

public class CustomUserProvider implements LCChatProfileProvider {

    private static CustomUserProvider customUserProvider;
    /**
     * Static and shared by every caller; getAllUsers hands out this same list object.
     */
    private static List<LCChatKitUser> partUsers = new ArrayList<>();

    public static synchronized CustomUserProvider getInstance() {
        if (customUserProvider == null) {
            customUserProvider = new CustomUserProvider();
        }
        return customUserProvider;
    }

    private CustomUserProvider() {
    }

    @Override
    public void fetchProfiles(List<String> list, LCChatProfilesCallBack callBack) {
        // For each requested id, the first user with that id is taken and the others are skipped;
        // ids with no match are left out, so the result can be shorter. E.g. ids [a, x] against
        // users [a, b] give [a].
        List<LCChatKitUser> userList = new ArrayList<>();
        for (String userId : list) {
            for (LCChatKitUser user : partUsers) {
                if (user.getUserId().equals(userId)) {
                    userList.add(user);
                    break;
                }
            }
        }

        // Always reports success with a null error, even when nothing matched.
        callBack.done(userList, null);
    }

    @Override
    public List<LCChatKitUser> getAllUsers() {
        return partUsers;
    }
}
