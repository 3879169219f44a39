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

    public static class RendererValue {
        public document.model.BlockRenderer.RendererValue.ListState getListState() {
            return null;
        }

        public static class ListState {
            public FieldNode source;
        }
    }

    public static class RendererValue2 {
        public document.model.BlockRenderer.RendererValue2.ListStateValue getListState() {
            return null;
        }

        public static class ListStateValue {
        }
    }

    public static class RendererValue3 {
        public document.model.BlockRenderer.RendererValue3.ListStateValue2 getListState() {
            return null;
        }

        public static class ListStateValue2 {
        }
    }

    public static class RendererValue4 {
        public document.model.BlockRenderer.RendererValue4.ListStateValue3 getListState() {
            return null;
        }

        public static class ListStateValue3 {
        }
    }

    public static class RendererValue5 {
        public document.model.BlockRenderer.RendererValue5.ListStateValue4 getListState() {
            return null;
        }

        public static class ListStateValue4 {
        }
    }

    public static class RendererValue6 {
        public document.model.BlockRenderer.RendererValue6.ListStateValue5 getListState() {
            return null;
        }

        public static class ListStateValue5 {
        }
    }

    public static class RendererValue7 {
        public document.model.BlockRenderer.RendererValue7.ListStateValue6 getListState() {
            return null;
        }

        public static class ListStateValue6 {
        }
    }

    public static class RendererValue8 {
        public document.model.BlockRenderer.RendererValue8.ListStateValue7 getListState() {
            return null;
        }

        public static class ListStateValue7 {
        }
    }

    public static class RendererValue9 {
        public document.model.BlockRenderer.RendererValue9.ListStateValue8 getListState() {
            return null;
        }

        public static class ListStateValue8 {
        }
    }

    public Object renderInline(Object a0) {
        return null;
    }
}
