// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface TextEventHandler {
    char[] buffer = null;

    default String getLabel() {
        return null;
    }

    default int getStartAt() {
        return 0;
    }

    default String getText() {
        return null;
    }

    int offset = 0;

    public static interface Path {
    }

    String path = null;

    default void place(ChildList a0, int a1) {
    }

    app.io.RawSource reader = null;

    void readPropertyChange(app.io.RawSource a0, int a1, int a2);

    default Object refresh() {
        return null;
    }

    public static class Sink {
        public boolean write(byte[] a0, int a1, int a2) {
            return false;
        }
    }

    byte[] sink = null;

    FieldBlock source = null;

    default boolean usesSecondaryNumbering() {
        return false;
    }

    Object value = null;

    void visitColumnBreak();
}
