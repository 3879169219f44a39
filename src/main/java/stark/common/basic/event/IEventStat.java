/*
 * The ad events are numbered rather than named, and callers choose by number: 1 and 5 fill a
 * container, and 4 reports back through the callback.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The event (ad) service behind {@link EventStatProxy}: each event shows the kind of ad it stands
 * for.
 */
public interface IEventStat {

    /**
     * Shows an ad in the container.
     */
    void statEvent1(Activity activity, ViewGroup container);

    /**
     * Shows a rewarded ad and calls the callback once it is finished.
     */
    void statEvent4(Activity activity, IStatEventCallback callback);

    /**
     * Shows an ad in the container, or over the screen when the container is null.
     */
    void statEvent5(Activity activity, ViewGroup container);

    /**
     * Called when the event is done, so the action behind it may run.
     */
    interface IStatEventCallback {

        /**
         * Takes no arguments: it only signals that the caller may go on.
         */
        void onStatOKCb();
    }
}
