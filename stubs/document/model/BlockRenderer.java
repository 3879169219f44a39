// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockRenderer extends GraphNode {
    public Object appendText(String a0, boolean a1) {
        return null;
    }

    public TextBuffer buffer;

    public int counter;

    public int countLines() {
        return 0;
    }

    public Object endMarker;

    public Object endPos;

    public void fillLinePrefixes() {
    }

    public Object[] getChars() {
        return null;
    }

    public document.model.BlockRenderer.PendingLines getPendingLines() {
        return null;
    }

    public boolean hasEndMarker() {
        return false;
    }

    public boolean hasListMarker() {
        return false;
    }

    public Object headingInfo;

    public boolean indented;

    public Object inlineWriter;

    public Object insertPos;

    public boolean isHeading() {
        return false;
    }

    public boolean isOrdered() {
        return false;
    }

    public Object isSetext;

    public boolean isSpecial() {
        return false;
    }

    public FieldNode listItem;

    public String listNumberPrefix(int a0, int a1) {
        return null;
    }

    public ShapeNode2 node;

    public StringBuilder output;

    public BlockRenderer parent;

    public int pending;

    public static class PendingLines {
        public int size() {
            return 0;
        }
    }

    public Object renderBlock() {
        return null;
    }

    public Object renderInline(Object a0) {
        return null;
    }
}
