// Stand-in for a missing part of the document engine: only what its callers use.
package u3;

public class a_2 {
    public T2.n a;
    public T2.e_2 b;

    public a_2(T2.n a0) {
    }

    public a_2(T2.n a0, T2.T_2 a1) {
    }
}
