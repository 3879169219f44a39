// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class l_2 {
    public l_2(document.PrintTask a0, int a1) {
    }
}
