// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Context2 {
    public ByteState color;

    public float[] offset;
}
