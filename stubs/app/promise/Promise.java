// Stand-in for a renamed internal of the Play services tasks library (Task): only what the glue code calls.
package app.promise;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * The result of an asynchronous step.
 */
public abstract class Promise {
    /**
     * The result; throws RuntimeExecutionException when the step failed.
     */
    public abstract Object result();

    public abstract Promise addSuccessListener(Executor executor, OnSuccessListener<Object> listener);
}
