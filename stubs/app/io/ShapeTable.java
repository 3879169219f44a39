// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShapeTable {
    public ShapeTable(int a0) {
    }

    public char get(int a0) {
        return 0;
    }

    public void put(char a0, int a1) {
    }
}
