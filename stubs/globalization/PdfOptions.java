// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfOptions extends app.io.PackageReader.OptionsValue {
    public Object alternateMode;

    public Object buffer;

    public document.model.ParseContext context;

    public Object fontRef;

    public PdfOptions(int a0, byte a1) {
    }

    public Object quality;

    public Object toSize() {
        return null;
    }
}
