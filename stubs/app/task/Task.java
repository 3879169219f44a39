// Stand-in for a missing part of the document engine: only what its callers use.
package app.task;

public class Task {
    public long apply(FieldEndNode a0) {
        return 0;
    }
}
