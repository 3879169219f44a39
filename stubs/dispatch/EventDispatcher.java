// Stand-in for a renamed internal of the ByteDance APM SDK (its event dispatcher): only what the glue code calls.
package dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the events queued for a source once they may go out.
 */
public final class EventDispatcher {
    public final Object source;
    public final List<Runnable> pending = new ArrayList<>();

    private EventDispatcher(Object source) {
        this.source = source;
    }

    public static EventDispatcher from(Object source) {
        return new EventDispatcher(source);
    }

    public void dispatchPending() {
        List<Runnable> events = new ArrayList<>(pending);
        pending.clear();
        for (Runnable event : events) {
            event.run();
        }
    }
}
