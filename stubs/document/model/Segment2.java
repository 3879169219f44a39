// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Segment2 {
    public int alignment;

    public document.model.Container.BodyValue body;

    public long getLength() {
        return 0;
    }

    public boolean scanAt(int a0, String a1) {
        return false;
    }

    public String toText() {
        return null;
    }
}
