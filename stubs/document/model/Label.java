// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Label extends LayoutRecord {
    public Label() {
    }

    public Label(float a0, Marker3 a1, int a2) {
    }
}
