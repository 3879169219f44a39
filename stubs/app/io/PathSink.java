// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface PathSink {
    boolean drawPath(PathEvent a0);

    boolean drawSegment(CubicSegment a0);

    default int entryLength(int a0) {
        return 0;
    }

    boolean finish(PathTerminator a0);

    void reset(PathTerminator a0);

    default void seekEntry(int a0) {
    }

    public static interface Tables {
        document.model.Document2.FontTableValue fontTable = null;

        Object resolution = null;

        Object styleTable = null;
    }

    app.io.PathSink.Tables tables = null;
}
