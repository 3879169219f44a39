// Stand-in for a missing part of the document engine: a render result for a shape's text.
package shapes;

public class ShapeText extends document.RenderResult {
    public ShapeText(int a0, Object a1, Object a2, String a3) {
    }

    public int getFontStyle() {
        return 0;
    }

    public String getFontName() {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }
}
