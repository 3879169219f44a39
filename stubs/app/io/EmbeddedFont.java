// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class EmbeddedFont {
    public FontProgram fontProgram;

    public Object mappings;
}
