// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class D9 {
    public int b;

    public String c;

    public int d;

    public D9(int a0) {
    }

    public D9(int a0, int a1, String a2, int a3) {
    }

    public int getType() {
        return 0;
    }
}
