// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ByteStateAdapter extends parser.ParserState implements StreamState {
    public ByteStateAdapter(Object a0) {
    }

    public ByteState color;

    public ByteState state;
}
