// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PointValue extends ContentPart2 {
    public PointValue(int a0, Object a1, double a2) {
    }
}
