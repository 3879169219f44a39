// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class GlyphEntry {
    public Object charCode;

    public int glyphIndex;
}
