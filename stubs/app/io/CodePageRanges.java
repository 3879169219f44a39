// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CodePageRanges {
    public Object range1;

    public Object range2;
}
