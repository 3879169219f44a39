// Stand-in for a renamed internal of the ByteDance APM SDK (a task for a handler): only what the glue code calls.
package dispatch;

import android.os.Handler;

public class HandlerTask implements Runnable {
    public Handler handler;
    public Runnable action;

    @Override
    public void run() {
        if (action != null) {
            action.run();
        }
    }
}
