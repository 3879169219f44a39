// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class W_2 {
    public String R;

    public T1_2 x;
}
