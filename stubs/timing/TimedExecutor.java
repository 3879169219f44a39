// Stand-in for a renamed internal of the Pangle SDK (its timed executor): only what the glue code calls.
package timing;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task on a worker thread and waits for it up to the timeout; the result is null when the
 * task fails or takes longer.
 */
public final class TimedExecutor {
    public static Object runWithTimeout(int threads, long timeout, TimeUnit unit, Object owner, Callable<?> task,
                                        boolean daemon, long keepAlive, TimeUnit keepAliveUnit, Object tag, boolean log) {
        ExecutorService executor = Executors.newFixedThreadPool(threads);
        try {
            Future<?> future = executor.submit(task);
            return future.get(timeout, unit);
        } catch (Exception e) {
            return null;
        } finally {
            executor.shutdownNow();
        }
    }
}
