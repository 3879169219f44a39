// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PsOptions extends document.model.ExportOptions {
    public Object colorMode;

    public Object jpegQuality;

    public PsOptions(int a0, byte a1) {
    }

    public RenderingOptions renderingOptions;
}
