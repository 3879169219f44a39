/*
 * Mutable holder of layout values: block and floating flags, float side, a style run, size and
 * horizontal margins.
 */
package document.model;

public final class LayoutState2 {
    public boolean isBlock;
    public boolean floating;
    public StyleRun area;
    public FloatSide floatSide;
    public int width;
    public int height;
    public int marginLeft;
    public int marginRight;
}
