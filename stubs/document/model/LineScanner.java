// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineScanner {
    public int count;

    public int getLength() {
        return 0;
    }

    public int getType() {
        return 0;
    }
}
