// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CipherHolder {
    public int dataSize;

    public int end;

    public Object flags;

    public engine.PathRenderer.Header header;

    public int length;

    public document.model.ValueSource source;

    public parser.ParserState state;

    public int type;
}
