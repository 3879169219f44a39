// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CodeState {
    public boolean active;

    public document.model.EscapeSink.BufferValue buffer;

    public boolean dirty;

    public FontFace first;

    public int maxBits;

    public int mode;

    public int second;

    public int third;
}
