// Stand-in for a missing part of the document engine: only what its callers use.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public static void a(ProcessLifecycleOwner a0) {
    }
}
