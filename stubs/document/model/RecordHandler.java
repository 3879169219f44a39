// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface RecordHandler {
    Object closedMarks = null;

    public static interface CursorValue {
        default String attribute(String a0, String a1) {
            return null;
        }

        default int size() {
            return 0;
        }

        default boolean skip() {
            return false;
        }

        default void skipElement() {
        }
    }

    default void finish(LayoutUtils a0) {
    }

    default boolean handleRecord(int a0, int a1, int a2, app.io.RawSource a3) {
        return false;
    }

    Object inlineSdts = null;

    Object markEnds = null;

    Object openMarks = null;

    default void recoverMark(ContentItem a0) {
    }

    Object sdtState = null;

    default void write(app.io.RawSource a0, int a1, int a2) {
    }
}
