// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SimpleCpRange extends CpRange {
    public SimpleCpRange(int a0, int a1, int a2) {
    }
}
