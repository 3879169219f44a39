// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LocaleInfo {
    public static app.io.Utils.ByteState DEFAULT;

    public LocaleInfo(String a0, int a1) {
    }
}
