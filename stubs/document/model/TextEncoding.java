// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextEncoding {
    public static class ForCodePage {
        public byte[] encode(String a0) {
            return null;
        }
    }

    public static document.model.TextEncoding.ForCodePage forCodePage(int a0) {
        return null;
    }
}
