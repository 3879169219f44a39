// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class TrailerInfo {
    public PdfXrefWriter first;

    public Object fourth;

    public PdfCatalog second;

    public Object third;

    public TrailerInfo(Object a0) {
    }
}
