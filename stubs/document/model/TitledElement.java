// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TitledElement {
    public int getLayoutMode() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public boolean isVisible() {
        return false;
    }
}
