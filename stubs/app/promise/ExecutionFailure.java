// Stand-in for a renamed internal of the Play services tasks library (RuntimeExecutionException): only what the glue code calls.
package app.promise;

/**
 * A task's failure, thrown by result() with the failure as its cause.
 */
public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
