// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XpsOptions extends document.model.ExportOptions {
    public Object colorMode;

    public PackageSettings createSettings() {
        return null;
    }

    public Object[] generator;

    public Object imageCompression;

    public int jpegQuality;

    public Object metadata;

    public String outputName;

    public RenderingOptions renderingOptions;

    public XpsOptions(int a0, byte a1) {
    }
}
