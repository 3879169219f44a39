// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class BerVector {
    public int elementCount;

    public BerVector() {
    }

    public BerVector(int a0) {
    }

    public void add(Object a0) {
    }

    public Object get(int a0) {
        return null;
    }
}
