// Stand-in for a renamed internal of the Kotlin standard library (Result.Failure): only what the glue code calls.
package result;

/**
 * A failed result and its exception.
 */
public final class Failure {
    /**
     * Identity equality here, unlike Kotlin.
     */
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
