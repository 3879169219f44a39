// Stand-in for a missing part of the document engine: only what its callers use.
package app.render;

public class PatternContext {
    public Object addResource(byte[] a0, Object a1) {
        return null;
    }

    public int counter;

    public app.io.ContentWriter writer;
}
