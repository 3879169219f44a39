// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineNode {
    public static class FlagsValue {
        public boolean keepTogether;
    }

    public <T> T getFirstNode() {
        return null;
    }

    public document.model.LineNode.FlagsValue getFlags() {
        return null;
    }

    public InlineNode getLastNode() {
        return null;
    }

    public <T> T getParagraph() {
        return null;
    }

    public boolean isRightToLeft() {
        return false;
    }

    public LineNode previous;

    public Object visualFirst;

    public Object visualLast;
}
