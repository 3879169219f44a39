// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Matcher2 {
    public int getKey(int a0) {
        return 0;
    }

    public Object getOr(int a0, int a1) {
        return null;
    }

    public Integer getValue(int a0) {
        return null;
    }

    public int size;
}
