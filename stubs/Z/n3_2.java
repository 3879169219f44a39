// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class n3_2 {
    public HK a(int a0) {
        return null;
    }
}
