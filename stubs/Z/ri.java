// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class ri {
    public long a;

    public long[] b;
}
