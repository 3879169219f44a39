// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Footnote {
    public String customMark;

    public static class FirstParagraph {
        public boolean firstChild;
    }

    public document.model.Footnote.FirstParagraph getFirstParagraph() {
        return null;
    }

    public boolean isAuto;

    public NodeProperties properties;

    public void setReferenceMark(String a0) {
    }
}
