// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Coordinate {
    public boolean flagged;

    public int index;

    public Coordinate(int a0, boolean a1) {
    }

    public int value;
}
