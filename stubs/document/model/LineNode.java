// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineNode {
    public static class FlagsValue {
        public Object keepTogether;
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

    public LayoutNodeBase previous;

    public Object visualFirst;

    public Object visualLast;
}
