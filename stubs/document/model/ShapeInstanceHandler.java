// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeInstanceHandler extends ElementResult {
    public boolean absoluteX;

    public boolean absoluteY;

    public int endX;

    public int endY;

    public int fillKind;

    public Object fillValue;

    public int maxX;

    public int maxY;

    public int minX;

    public int minY;

    public ElementBase owner;

    public ShapeInstanceHandler(Object a0, int a1) {
    }

    public int startX;

    public int startY;
}
