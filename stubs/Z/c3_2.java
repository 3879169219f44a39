// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class c3_2 {
    public boolean a;

    public <T> T n(int a0, int a1) {
        return null;
    }

    public b3_2 R(int a0) {
        return null;
    }
}
