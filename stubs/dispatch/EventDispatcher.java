// Stand-in for a renamed internal of the ByteDance APM SDK (its event dispatcher): only what the glue code calls.
package dispatch;

/**
 * Runs the events queued for a source once they may go out. The APM service is not here, so no
 * event is ever queued.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventDispatcher from(Object source) {
        return new EventDispatcher();
    }

    public void dispatchPending() {
    }
}
