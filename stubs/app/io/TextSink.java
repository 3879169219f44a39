// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextSink {
    public long getLength() {
        return 0;
    }

    public double getPosition() {
        return 0;
    }
}
