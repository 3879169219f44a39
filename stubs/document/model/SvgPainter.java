// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SvgPainter {
    public FontResolver fontResolver;

    public void addFragment(app.io.Invoke a0) {
    }

    public document.model.Utils.Path2 currentState() {
        return null;
    }

    public document.model.Utils.Guard resolveClip(String a0) {
        return null;
    }

    public void restore() {
    }

    public void save(boolean a0) {
    }
}
