// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class VectorData {
    public Object x;

    public int y;

    public Object z;
}
