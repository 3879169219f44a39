// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CipherHolder {
    public int dataSize;

    public long end;

    public BitField flags;

    public engine.PathRenderer.Header header;

    public int length;

    public RawSource source;

    public parser.ParserState state;

    public int type;
}
