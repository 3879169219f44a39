// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CodeState {
    public boolean active;

    public byte[] buffer;

    public boolean dirty;

    public byte[] first;

    public int maxBits;

    public int mode;

    public byte[] second;

    public byte[] third;
}
