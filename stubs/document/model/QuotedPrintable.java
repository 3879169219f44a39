// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class QuotedPrintable {
    public static void decodeInto(app.io.MemoryStream a0, String a1, int a2, int a3) {
    }

    public static app.io.NameIndex KEYWORDS;
}
