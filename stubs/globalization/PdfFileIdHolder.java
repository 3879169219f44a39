// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfFileIdHolder {
    public Object changingId;

    public Object permanentId;
}
