// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphFormat extends LayoutStep {
    public ElementProps attributes;

    public <T> T getOrDefault(int a0, int a1) {
        return null;
    }

    public document.model.ParagraphFormat.RevisionValue getRevision() {
        return null;
    }

    public boolean hasRevision() {
        return false;
    }

    public Object highlight;

    public ParagraphFormat(int a0, StyleSheet a1) {
    }

    public String remove(int a0) {
        return null;
    }

    public static class RevisionValue {
        public Object previousFormat;
    }

    public void set(int a0, Object a1) {
    }
}
