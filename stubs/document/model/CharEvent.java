// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharEvent {
    public char getChar() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public LayoutNodeBase getNode() {
        return null;
    }

    public Style getStyle() {
        return null;
    }
}
