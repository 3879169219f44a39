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

    public boolean moveNext(Object a0, boolean a1, boolean a2, boolean a3, boolean a4, boolean a5, Object a6) {
        return false;
    }

    public int size;
}
