// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OleState {
    public WriterContext context;

    public PackageEntry document;

    public static document.model.OleState.MANIFEST_KEYS MANIFEST_KEYS;

    public static class MANIFEST_KEYS {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public String mimeType;

    public String odfObj;

    public void writeElement(String a0, String a1, Object a2) {
    }
}
