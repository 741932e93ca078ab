/*
 * Eager singleton that turns a chat profile into a row of the local user table, merging in fields
 * already stored for that id.
 */
package com.avoscloud.leanchatlib.utils;

import com.braredex.norbeza.db.GreenDaoUtil;
import com.braredex.norbeza.db.ThirdPartUser;

/**
 * Keeps chat profiles before a chat opens, so the chat screen can show names and avatars: they go
 * to the local user table (GreenDaoUtil), which com.braredex.norbeza.db.ThirdPartUserUtils reads.
 * A remark name or identity flag already stored for the user is kept.
 */
public class ThirdPartDataCache {

    private static final ThirdPartDataCache INSTANCE = new ThirdPartDataCache();

    private ThirdPartDataCache() {
    }

    public static ThirdPartDataCache getInstance() {
        return INSTANCE;
    }

    public void cacheUser(String id, ThirdPartUserUtils.ThirdPartUser user) {
        if (id == null || user == null) {
            return;
        }
        // The existing row is read first so its remark name and identity flag survive the
        // overwrite; a new user gets null and 0.
        ThirdPartUser cached = GreenDaoUtil.getCachedUser(id);
        String memoName = cached != null ? cached.getMemoname() : null;
        int identityFlag = cached != null ? cached.getNorbeza_identity_flag() : 0;
        // Name and avatar always come from the new profile, and the id argument, not user.userId,
        // keys the row.
        GreenDaoUtil.cacheUser(new ThirdPartUser(id, user.name, memoName, user.avatarUrl, identityFlag));
    }
}
