// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockRenderer extends GraphNode {
    public Object appendText(String a0, boolean a1) {
        return null;
    }

    public document.model.EscapeSink.BufferValue buffer;

    public static class Chars {
        public double length;
    }

    public int counter;

    public int countLines() {
        return 0;
    }

    public Object endMarker;

    public Object endPos;

    public void fillLinePrefixes() {
    }

    public document.model.BlockRenderer.Chars getChars() {
        return null;
    }

    public document.model.BlockRenderer.PendingLines getPendingLines() {
        return null;
    }

    public boolean hasEndMarker() {
        return false;
    }

    public Object hasListMarker() {
        return null;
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

    public document.model.StyleBase.NodeValue node;

    public StringBuilder output;

    public GraphNode parent;

    public int pending;

    public static class PendingLines {
        public <T> T size() {
            return null;
        }
    }

    public Object renderBlock() {
        return null;
    }

    public document.model.BlockRenderer.RendererValue renderer;

    public static class RendererValue {
        public document.model.BlockRenderer.RendererValue.ListState getListState() {
            return null;
        }

        public static class ListState {
            public FieldBlock source;
        }
    }

    public Object renderInline(Object a0) {
        return null;
    }
}
