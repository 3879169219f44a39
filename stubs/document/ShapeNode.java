// Stand-in for a missing part of the document engine: a drawing shape read from or written to escher records
// (the import join had named the chart diagram node document.model.ShapeNode).
package document;

public class ShapeNode extends Shape {
    public ShapeNode(Object a0, byte a1) {
    }

    public TextArea[] getTextAreas() {
        return null;
    }

    public boolean isChart() {
        return false;
    }

    public boolean isPicture() {
        return false;
    }

    public boolean isSmartArt() {
        return false;
    }

    public boolean isTopLevel() {
        return false;
    }
}
