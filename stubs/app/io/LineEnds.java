// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LineEnds {
    public Object end;

    public int kind;

    public Object start;
}
