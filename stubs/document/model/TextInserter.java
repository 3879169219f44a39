// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextInserter {
    public void moveTo(Object a0) {
    }

    public TextInserter(Document2 a0) {
    }

    public static <T> T write(String a0, boolean a1) {
        return null;
    }
}
