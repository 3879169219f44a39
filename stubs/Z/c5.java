// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class c5 {
    public p8 a;
}
