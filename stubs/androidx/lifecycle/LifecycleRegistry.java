// Stand-in for Google's androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, not served): the
// Lifecycle an owner drives by handing it its events. Observers added late are brought up to the
// current state; each observer hears the events (through lifecycle-common's Lifecycling adapters,
// so @OnLifecycleEvent methods are called).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    /**
     * Held strongly here, whereas the library keeps only a WeakReference to its owner.
     */
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, Entry> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    private static final class Entry {
        final GenericLifecycleObserver callback;
        State state;

        Entry(LifecycleObserver observer, State state) {
            this.callback = Lifecycling.getCallback(observer);
            this.state = state;
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        Entry entry = new Entry(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        bring(entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = after(event);
        // Because the loop walks a copy, an observer removed by another observer's callback still
        // hears this pass, and observers go in insertion order even when the state moves down. The
        // library skips removed observers and moves down newest first.
        for (Entry entry : new ArrayList<>(observers.values())) bring(entry);
    }

    private void bring(Entry entry) {
        while (entry.state != state) {
            Event event = entry.state.compareTo(state) < 0 ? up(entry.state) : down(entry.state);
            if (event == null) { entry.state = state; break; }
            entry.state = after(event);
            entry.callback.onStateChanged(owner, event);
        }
    }

    private static State after(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: return State.CREATED;
            case ON_START: case ON_PAUSE: return State.STARTED;
            case ON_RESUME: return State.RESUMED;
            case ON_DESTROY: return State.DESTROYED;
            default: throw new IllegalArgumentException("Unexpected event " + event);
        }
    }

    private static Event up(State s) {
        switch (s) {
            case INITIALIZED: case DESTROYED: return Event.ON_CREATE;
            case CREATED: return Event.ON_START;
            case STARTED: return Event.ON_RESUME;
            default: return null;
        }
    }

    private static Event down(State s) {
        switch (s) {
            case RESUMED: return Event.ON_PAUSE;
            case STARTED: return Event.ON_STOP;
            case CREATED: return Event.ON_DESTROY;
            default: return null;
        }
    }
}
