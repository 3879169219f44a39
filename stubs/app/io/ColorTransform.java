// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ColorTransform {
    public void applyTo(RenderTarget a0) {
    }

    public ByteState transform(ByteState a0) {
        return null;
    }
}
