// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PartWriter {
    public PackageContext context;

    public PartWriter() {
    }

    public PartWriter(FontRef a0, boolean a1, float a2, globalization.PdfPipeline a3) {
    }

    public PartWriter(Object a0, globalization.PackageBuilder a1) {
    }
}
