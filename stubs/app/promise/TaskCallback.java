// Stand-in for a renamed internal of the Play services tasks library (its listener and continuation holders): only what the glue code calls.
package app.promise;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A listener or continuation waiting on a promise. payload is the listener or step, delegate the
 * promise a continuation completes; a holder made for a listener takes the listener as delegate.
 */
public class TaskCallback implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Executor executor;
    public final Object payload;
    public final Object delegate;

    public TaskCallback(Executor executor, Object payload, Object delegate) {
        this.executor = executor;
        this.payload = payload;
        this.delegate = delegate;
    }

    public TaskCallback(Executor executor, Object listener) {
        this(executor, new Object(), listener);
    }

    void deliver(final SettablePromise promise, final boolean canceled, final Exception error) {
        executor.execute(() -> {
            if (canceled && delegate instanceof OnCanceledListener) {
                ((OnCanceledListener) delegate).onCanceled();
            } else if (!canceled && error != null && delegate instanceof OnFailureListener) {
                ((OnFailureListener) delegate).onFailure(error);
            } else if (!canceled && error == null && delegate instanceof OnSuccessListener) {
                ((OnSuccessListener<Object>) delegate).onSuccess(promise.result());
            }
        });
    }

    @Override
    public void onSuccess(Object result) {
        ((SettablePromise) delegate).setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        fail(e);
    }

    @Override
    public void onCanceled() {
        cancel();
    }

    public void fail(Exception e) {
        ((SettablePromise) delegate).setError(e);
    }

    public void cancel() {
        ((SettablePromise) delegate).cancel();
    }
}
