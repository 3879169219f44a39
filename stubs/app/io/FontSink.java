// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontSink {
    public void setVersionTag(int a0) {
    }

    public void writeOut(DataStream a0) {
    }
}
