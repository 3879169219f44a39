// Stand-in for a renamed internal of the Play services tasks library (its task implementation): only what the glue code calls.
package app.promise;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A promise completed by a call to setResult, setError or cancel; its listeners run once it is
 * complete.
 */
public class SettablePromise extends Promise {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    private boolean complete;
    private boolean canceled;
    private Object value;
    private Exception error;

    public static final class ListenerQueue {
        private final Queue<TaskCallback> callbacks = new ArrayDeque<>();

        public synchronized void enqueue(TaskCallback callback) {
            callbacks.add(callback);
        }

        synchronized TaskCallback poll() {
            return callbacks.poll();
        }
    }

    public synchronized void setResult(Object result) {
        // A second completion is ignored here, where the Play services task throws
        // IllegalStateException.
        if (!complete) {
            complete = true;
            value = result;
        }
        flushListeners();
    }

    public void setError(Exception e) {
        synchronized (this) {
            // This stub also ignores a later error, while setException in Play services throws on
            // a task that is already complete.
            if (!complete) {
                complete = true;
                error = e;
            }
        }
        flushListeners();
    }

    public void cancel() {
        synchronized (this) {
            if (!complete) {
                complete = true;
                canceled = true;
            }
        }
        flushListeners();
    }

    @Override
    public synchronized Object result() {
        // An incomplete promise gives its null value here, while the Play services task throws
        // IllegalStateException.
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (error != null) {
            throw new RuntimeExecutionException(error);
        }
        return value;
    }

    @Override
    public Promise addSuccessListener(Executor executor, OnSuccessListener<Object> listener) {
        listenerQueue.enqueue(new TaskCallback(executor, listener));
        flushListeners();
        return this;
    }

    /**
     * Hands the waiting listeners their outcome, once the promise is complete.
     */
    public void flushListeners() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        TaskCallback callback;
        while ((callback = listenerQueue.poll()) != null) {
            callback.deliver(this, canceled, error);
        }
    }
}
