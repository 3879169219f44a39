// Stand-in for a renamed internal of kotlinx.coroutines (ScopeCoroutine, as R8 left it): only what the glue code calls.
package kotlinx.coroutines.internal;

/**
 * A scoped coroutine; u() completes it with a state and returns the state it ends in.
 */
public class n<T> {
    public Object u(Object proposedState) {
        return proposedState;
    }
}
