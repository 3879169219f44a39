// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PendingValueTask implements java.util.concurrent.Callable<Object> {
    public PendingValueTask(Object a0) {
    }

    public Object call() {
        return null;
    }
}
