// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineScanner {
    public boolean advance(app.io.TextLine a0) {
        return false;
    }

    public int count;

    public int getLength() {
        return 0;
    }

    public int getType() {
        return 0;
    }
}
