// Stand-in for a renamed internal of kotlinx.coroutines (its state symbols): only what the glue code calls.
package app.coroutines;

public final class Markers {
    /** The coroutine still waits for its children. */
    public static final Object PENDING = new Object();
}
