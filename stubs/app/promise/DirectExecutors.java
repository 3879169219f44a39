// Stand-in for a renamed internal of the Play services tasks library (TaskExecutors): only what the glue code calls.
package app.promise;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    /** Runs each listener at once on the calling thread. */
    public static final Executor DIRECT = Runnable::run;
}
