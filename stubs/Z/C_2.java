// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class C_2 {
    public java.util.ArrayList n;
}
