// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BorderFormat {
    public Style getNegativeStyle() {
        return null;
    }

    public Style getPositiveStyle() {
        return null;
    }

    public float width;
}
