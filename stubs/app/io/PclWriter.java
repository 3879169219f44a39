// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PclWriter extends MathUtil {
    public document.model.ParseContext context;

    public Object graphicsState;

    public PclOptions options;

    public ByteWriter output;

    public Object pageState;

    public PclWriter(int a0) {
    }
}
