// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface DocumentHandler {
    void attach(ElementBase a0);

    void detachPart(ElementBase a0, String a1);

    ElementBase findPart(String a0);

    Section findSection(String a0);

    void flush();

    Bookmark getBookmark(String a0);

    Document2 getDocument();

    int getInputLimit();

    int getOutputLimit();

    ElementCursor getParams();

    byte[] getResource(String a0);

    void init(boolean a0, app.io.CipherParams a1);

    boolean isEncrypt();

    boolean isMissing(String a0);

    String normalizeName(String a0);

    byte[] processBlock(int a0, byte[] a1);

    void putEntry(String a0, Bookmark a1);

    void setEncrypt(boolean a0);

    document.model.DocumentHandler.StringBuilders StringBuilders = null;

    public static class StringBuilders {
        public StringBuilder of(String a0) {
            return null;
        }
    }

    void writeHtml(ElementBase a0);
}
