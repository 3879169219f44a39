// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Drawable {
    public void refresh() {
    }

    public void setEnabled(boolean a0) {
    }

    public void setOpacity(float a0) {
    }
}
