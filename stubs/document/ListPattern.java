// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ListPattern {
    public boolean bullet;

    public boolean enabled;

    public boolean isFirst(String a0) {
        return false;
    }

    public int kind;

    public Pair match(String a0) {
        return null;
    }

    public boolean nestable;

    public <T> T next(String a0) {
        return null;
    }
}
