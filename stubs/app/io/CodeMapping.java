// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CodeMapping {
    public int code;

    public int glyph;
}
