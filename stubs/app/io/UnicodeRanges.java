// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class UnicodeRanges {
    public Object range1;

    public Object range2;

    public Object range3;

    public Object range4;
}
