// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class r7 {
    public java.util.ArrayList b;

    public r7(D9 a0, Object a1) {
    }
}
