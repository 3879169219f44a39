// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TableSink {
    public void setCount(int a0) {
    }

    public int writeTo(ByteSink a0) {
        return 0;
    }
}
