// Stand-in for a renamed internal of the maker's user and splash libraries (a result router): only what the glue code calls.
package callback;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * Passes a result or the end of a step on to its target; the kind says which step it is.
 */
public class CallbackRouter implements INewReqRetCallback<Object> {
    public final Object target;
    public final int kind;

    public CallbackRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A request's result ends the step. */
    @Override
    public void onResult(int code, String msg, Object data) {
        proceed();
    }

    /** The step is over: a Runnable target goes on. */
    public void proceed() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
