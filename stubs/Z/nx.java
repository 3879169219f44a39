// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class nx {
    public boolean hasNext() {
        return false;
    }

    public <T> T next() {
        return null;
    }

    public nx(p a0) {
    }
}
