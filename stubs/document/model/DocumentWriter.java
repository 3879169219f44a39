// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentWriter extends document.model.NodeStyle.Borders {
    public boolean allEmpty() {
        return false;
    }

    public Object auxiliary;

    public BorderLine bottom;

    public Line buildLayout(ContentItem a0) {
        return null;
    }

    public EdgeKind computeEdgeKind() {
        return null;
    }

    public Object context;

    public Object context2;

    public <T> T createNode(Object a0) {
        return null;
    }

    public document.model.XmlPartParser.CurrentNode currentNode() {
        return null;
    }

    public DocumentWriter() {
    }

    public DocumentWriter(ElementStyle a0) {
    }

    public DocumentWriter(Object a0, Object a1, Object a2) {
    }

    public Bound end;

    public Constraint findByType(int a0) {
        return null;
    }

    public static DocumentWriter fromCursor(ElementStyle a0) {
        return null;
    }

    public static String getTagName(Object a0) {
        return null;
    }

    public static boolean hasImage(BlockNode a0) {
        return false;
    }

    public Object headItem;

    public Object headSpring;

    public document.model.DocumentWriter.HtmlWriterValue htmlWriter;

    public static class HtmlWriterValue {
        public Object current;

        public void openElement(int a0, String a1) {
        }
    }

    public boolean isAnyVisible() {
        return false;
    }

    public static boolean isFlowBreaking(ElementBase a0) {
        return false;
    }

    public Object layer;

    public BorderLine left;

    public float measureDistance() {
        return 0;
    }

    public float measureSpan() {
        return 0;
    }

    public void merge(Object a0) {
    }

    public Object reader;

    public BorderLine right;

    public Bound start;

    public BlockList styles;

    public Object tailItem;

    public Object tailSpring;

    public BorderLine top;

    public java.util.ArrayList buildTextRuns(Object a0, String a1, boolean a2) {
        return null;
    }
}
