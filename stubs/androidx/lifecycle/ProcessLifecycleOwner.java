// Stand-in for a renamed internal of androidx.lifecycle's lifecycle-process (its delayed pause step): only what the glue code calls.
package androidx.lifecycle;

/**
 * The process lifecycle: a() is the delayed step that marks it paused and stopped once no
 * activity has resumed or started.
 */
public class ProcessLifecycleOwner {
    public int resumedCounter;
    public int startedCounter;
    public boolean paused;
    public boolean stopped;

    public static void a(ProcessLifecycleOwner owner) {
        if (owner.resumedCounter == 0) {
            owner.paused = true;
        }
        if (owner.startedCounter == 0 && owner.paused) {
            owner.stopped = true;
        }
    }
}
