// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DrawingRenderer {
    public void addAnchor(String a0, boolean a1, boolean a2) {
    }

    public void addLink(String a0, String a1, String a2, boolean a3, boolean a4) {
    }

    public void applyPictures(Cursor3 a0, app.io.MarkupGroup a1) {
    }

    public void applyTransform(app.io.Child a0, Cursor3 a1) {
    }

    public void begin(String a0, boolean a1, boolean a2) {
    }

    public int end() {
        return 0;
    }

    public void flush() {
    }

    public app.io.Matrix2 getPageTransform(Cursor3 a0, boolean a1) {
        return null;
    }

    public Object getSource() {
        return null;
    }

    public Object properties;

    public app.io.Child render(app.context.RenderArgs a0) {
        return null;
    }

    public Object shape;

    public DrawingRenderer(AbstractShape a0) {
    }
}
