// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class CharRange {
    public CharRange(int a0, int a1, int a2) {
    }
}
