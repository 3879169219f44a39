// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PclContext extends document.model.ParseContext {
    public Object fontMappings;

    public Object graphicsState;

    public document.model.ExportOptions options;

    public ByteWriter output;

    public PclContext(int a0, boolean a1) {
    }

    public PackageReader resources;
}
