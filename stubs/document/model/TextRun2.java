// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextRun2 extends Selector {
    public Element createEditor() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public boolean isBlank() {
        return false;
    }

    public boolean isBreakable() {
        return false;
    }

    public boolean isText() {
        return false;
    }

    public Object limit;

    public boolean matchesNext(Delimiter a0) {
        return false;
    }

    public Delimiter previous;

    public int start;

    public String tagName;

    public TextRun2(AttributeTest a0, String a1) {
    }

    public TextRun2(Parent a0, int a1, int a2) {
    }
}
