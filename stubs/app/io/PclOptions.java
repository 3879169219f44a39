// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PclOptions extends document.model.ExportOptions {
    public Object context;

    public Object embedFonts;

    public Object fallbackFont;

    public StringMap fontMappings;

    public PclOptions(int a0, byte a1) {
    }

    public RenderingOptions renderingOptions;
}
