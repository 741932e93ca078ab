// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.cache.LCIMConversationItemCache: the
// conversations of the conversation list with their last-update time, newest first (in memory).
package cn.leancloud.chatkit.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LCIMConversationItemCache {
    private static final LCIMConversationItemCache INSTANCE = new LCIMConversationItemCache();

    private static final class Item {
        long updateTime;
    }

    /**
     * Kept only in memory and lost with the process; ChatKit's cache also writes its items to
     * local storage that is opened per client.
     */
    private final Map<String, Item> items = new HashMap<>();

    private LCIMConversationItemCache() {
    }

    public static LCIMConversationItemCache getInstance() {
        return INSTANCE;
    }

    /** Adds the conversation (or updates its time) as updated now. */
    public void insertConversation(String convId) {
        insertConversation(convId, System.currentTimeMillis());
    }

    /** Adds the conversation, or updates its time. */
    public synchronized void insertConversation(String convId, long updateTime) {
        if (convId == null) {
            return;
        }
        Item item = items.get(convId);
        if (item == null) {
            item = new Item();
            items.put(convId, item);
        }
        item.updateTime = updateTime;
    }

    public synchronized void deleteConversation(String convId) {
        items.remove(convId);
    }

    /** The conversation ids, most recently updated first. */
    public synchronized List<String> getSortedConversationList() {
        List<String> ids = new ArrayList<>(items.keySet());
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(items.get(b).updateTime, items.get(a).updateTime);
            }
        });
        return ids;
    }
}
