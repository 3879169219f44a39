// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class CurvePoints {
    public <T> T get(int a0, int a1) {
        return null;
    }

    public int getCount() {
        return 0;
    }
}
