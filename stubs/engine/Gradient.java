// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Gradient extends Brush {
    public document.model.LayoutBase.Data data;

    public Object extra;

    public document.model.StyleBase.ShapeValue shape;

    public Gradient(Object a0, String a1) {
    }
}
