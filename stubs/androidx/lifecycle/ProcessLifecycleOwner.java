// Stand-in for a renamed internal of androidx.lifecycle's lifecycle-process (its delayed pause step): only what the glue code calls.
package androidx.lifecycle;

/**
 * The process lifecycle: a() is the delayed step that pauses and stops it once no activity has
 * resumed or started. Nothing observes the process lifecycle here, so there is no one to tell.
 */
public class ProcessLifecycleOwner {
    public static void a(ProcessLifecycleOwner owner) {
    }
}
