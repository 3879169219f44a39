// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class O2_2 {
    public O2_2(document.PrintTask a0, int a1) {
    }
}
