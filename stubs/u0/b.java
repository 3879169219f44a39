// Stand-in for a missing part of the document engine: only what its callers use.
package u0;

public class b {
    public Object b_3;
    public Object c;

    public b() {
    }

    public b(java.security.Signature a0) {
    }
}
