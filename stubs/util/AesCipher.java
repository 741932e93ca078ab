// Stand-in for the Meiqia customer-chat SDK's message manager, which the app's MQReceiver reaches
// under the name util.AesCipher: told of a new customer-service message (by id) and of a change of
// agent. There is no Meiqia service here, so it only keeps what it is told.
package util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AesCipher {
    private static AesCipher instance;

    private final List<String> newMessageIds = new ArrayList<>();
    private int agentChanges;

    private AesCipher() {
    }

    public static synchronized AesCipher getInstance(Context context) {
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    public synchronized void onNewMessage(String msgId) {
        if (msgId != null) {
            newMessageIds.add(msgId);
        }
    }

    public synchronized void onAgentChange() {
        agentChanges++;
    }

    public synchronized List<String> getNewMessageIds() {
        return new ArrayList<>(newMessageIds);
    }

    public synchronized int getAgentChangeCount() {
        return agentChanges;
    }
}
