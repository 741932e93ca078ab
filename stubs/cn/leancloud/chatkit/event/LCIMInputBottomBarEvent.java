// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.event.LCIMInputBottomBarEvent: an action
// of the chat input bar, with its tag and extra data.
package cn.leancloud.chatkit.event;

public class LCIMInputBottomBarEvent {
    public int eventAction;
    public Object tag;

    public LCIMInputBottomBarEvent(int action, Object tag) {
        this.eventAction = action;
        this.tag = tag;
    }
}
