// Stand-in for a renamed internal of kotlinx.coroutines (CompletedExceptionally): only what the glue code calls.
package app.coroutines;

public class Failure {
    public final Throwable exception;
    /**
     * The handled flag is final in this stub, so it cannot change after construction;
     * kotlinx.coroutines' CompletedExceptionally can later mark itself handled once, through
     * makeHandled().
     */
    public final boolean handled;

    public Failure(Throwable exception, boolean handled) {
        this.exception = exception;
        this.handled = handled;
    }
}
