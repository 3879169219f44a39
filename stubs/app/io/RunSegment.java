// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RunSegment extends Segment {
    public void append(Piece a0) {
    }

    public java.util.ArrayList items;
}
