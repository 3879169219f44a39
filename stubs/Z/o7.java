// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class o7 {
    public boolean a;

    public boolean a(boolean a0) {
        return false;
    }

    public int k;

    public b3_2 n;

    public java.util.ArrayList o;
}
