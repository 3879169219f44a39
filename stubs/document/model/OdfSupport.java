// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OdfSupport {
    public static <T> T formatOf(support.SeekableStream a0) {
        return null;
    }

    public static boolean isEncrypted(support.SeekableStream a0) {
        return false;
    }

    public static document.model.OdfSupport.MIME_TYPES MIME_TYPES;

    public static class MIME_TYPES {
        public int indexOf(String a0) {
            return 0;
        }
    }
}
