// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GifEncoder {
    public void addFrame(android.graphics.Bitmap a0) {
    }

    public void finish() {
    }

    public Object firstFrame;

    public app.io.SwappedOutput.Out out;

    public Object sizeSet;

    public Object started;

    public Object usedEntries;
}
