// Stand-in for a renamed internal of the ByteDance APM SDK (its work task): only what the glue code calls.
package work;

/**
 * A unit of background work.
 */
public abstract class WorkTask implements Runnable {
    public static void execute(WorkTask task) {
        task.run();
    }
}
