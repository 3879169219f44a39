// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TableBuilder extends TableSink {
    public int count;

    public void put(String a0, byte[] a1) {
    }

    public TableBuilder(int a0, byte a1) {
    }

    public int writeTo(StreamReader a0) {
        return 0;
    }
}
