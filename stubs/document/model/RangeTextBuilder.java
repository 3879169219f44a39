// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeTextBuilder {
    public static <T> T build(Box a0, AxisFlags a1) {
        return null;
    }
}
