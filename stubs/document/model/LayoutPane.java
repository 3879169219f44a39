// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutPane extends Node2 {
    public TreeElement treeElement;

    public app.io.Path2 path;

    public void addChild(LayoutPane a0) {
    }

    public void addChild(Object a0) {
    }

    public void addNode(TextNode a0) {
    }

    public app.io.Bounds2 adjust(float a0, float a1) {
        return null;
    }

    public float anchor;

    public void append(LayoutPane a0) {
    }

    public void applyPadding() {
    }

    public void arrange() {
    }

    public Object baseline;

    public app.io.Bounds2 bounds;

    public boolean canBreak() {
        return false;
    }

    public boolean canHaveChildren() {
        return false;
    }

    public java.util.ArrayList<LayoutPane> children;

    public document.model.Indent.Columns columns;

    public Object contentTop;

    public document.model.ShapeInfo.Extent extent;

    public document.model.ElementResult.FrameValue frame;

    public document.model.ShapeInfo.Extent getExtent() {
        return null;
    }

    public float getBaseline() {
        return 0;
    }

    public Object getCanvas() {
        return null;
    }

    public app.io.FontMetricsInfo getFontMetrics() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public document.LayoutMetricsHolder getMetrics() {
        return null;
    }

    public LayoutBase getOwner() {
        return null;
    }

    public document.model.LayoutPane.TokenValue getToken() {
        return null;
    }

    public float getTopEdge() {
        return 0;
    }

    public boolean hasFixedSize() {
        return false;
    }

    public boolean hasKind(int a0) {
        return false;
    }

    public boolean hasPartType(int a0, int a1) {
        return false;
    }

    public boolean hasPartType(int a0) {
        return false;
    }

    public float height;

    public void include(LayoutPane a0) {
    }

    public int index;

    public boolean isEmptyLayout() {
        return false;
    }

    public float labelOffset;

    public void layout() {
    }

    public void layoutAbove() {
    }

    public void layoutBelow() {
    }

    public void layoutChildren() {
    }

    public void layoutColumns() {
    }

    public LayoutPane() {
    }

    public LayoutPane(Object a0, Object a1) {
    }

    public void layoutPositions() {
    }

    public Object leadOffset;

    public void measure() {
    }

    public Scale metrics;

    public float offset;

    public void onLoaded() {
    }

    public GraphNode parent;

    public LayoutPane parentPane;

    public boolean pinned;

    public Object place(LayoutPane a0, float a1, float a2) {
        return null;
    }

    public void place(float a0, float a1) {
    }

    public void placeAt(LayoutPane a0, float a1, float a2) {
    }

    public void placeColumn(LayoutPane a0) {
    }

    public Object position;

    public void positionChildren() {
    }

    public void prepare() {
    }

    public Object preserveSpace;

    public NodeProperties properties;

    public document.model.LayoutPane.RecordValue2 record;

    public RecordStream recordStream;

    public static class RecordValue2 {
        public Object declarations;
    }

    public void refreshBounds() {
    }

    public void reset() {
    }

    public java.util.ArrayList rows;

    public float span;

    public double startOffset;

    public RecordStream stream;

    public ElementStyle style;

    public static class TextOwner {
        public String getText() {
            return null;
        }
    }

    public document.model.LayoutPane.TextOwner textOwner;

    public document.model.LayoutPane.TokenValue token;

    public static class TokenValue {
        public document.model.MarkerLayout.Symbol symbol;
    }

    public float top;

    public app.io.TransformState transform;

    public void updateBounds() {
    }

    public RecordStream writer;

    public TreeElement node;

    public TreeElement element;

    public TreeElement findChild(int[] a0) {
        return null;
    }

    public static Object matchPart(TreeElement a0, int[] a1) {
        return null;
    }

    public ChartProperties props;
}
